/*
 * Links a ViewPager2 to a DslTabLayout through ViewPager2Delegate, so that selecting a tab
 * switches the page. Factory.attach builds the binder and does not return it.
 */
package app.misc.util;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate2.ViewPager2Delegate;

public class TabPageBinder extends ViewPager2Delegate {

    public static final Factory factory = new Factory();

    public TabPageBinder(ViewPager2 viewPager, DslTabLayout dslTabLayout) {
        super(viewPager, dslTabLayout);
    }

    @Override
    public void onSetCurrentItem(int fromIndex, int toIndex) {
        // Passing false turns off smooth scrolling, so a jump across several pages lands on the
        // target directly.
        getViewPager().setCurrentItem(toIndex, false);
    }

    public static final class Factory {
        public Factory() {
        }

        public final void attach(ViewPager2 viewPager, DslTabLayout dslTabLayout) {
            new TabPageBinder(viewPager, dslTabLayout);
        }
    }
}
