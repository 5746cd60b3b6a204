package app.misc.util;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

public class TabPageBinder extends h.c.a.r.a {

    public static final Factory factory = new Factory();

    public TabPageBinder(ViewPager2 viewPager, DslTabLayout dslTabLayout) {
        super(viewPager, dslTabLayout);
    }

    @Override
    public void a(int fromIndex, int toIndex) {
        // This jumps to toIndex without smooth scrolling, and fromIndex is unused.
        b().setCurrentItem(toIndex, false);
    }

    public static final class Factory {
        public Factory() {
        }

        public final void attach(ViewPager2 viewPager, DslTabLayout dslTabLayout) {
            // The binder is discarded, so only what the constructor sets up persists.
            new TabPageBinder(viewPager, dslTabLayout);
        }
    }
}
