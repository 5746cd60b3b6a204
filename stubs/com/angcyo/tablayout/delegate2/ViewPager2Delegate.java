// Stand-in for DslTabLayout's ViewPager2Delegate (not served here): only the members this project calls.
package com.angcyo.tablayout.delegate2;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.ViewPagerDelegate;

/** Binds a tab layout and a ViewPager2 both ways: a selected tab moves the pager, a page selects its tab. */
public class ViewPager2Delegate extends ViewPager2.OnPageChangeCallback implements ViewPagerDelegate {

    private final ViewPager2 viewPager;
    private final DslTabLayout dslTabLayout;

    public ViewPager2Delegate(ViewPager2 viewPager, DslTabLayout dslTabLayout) {
        this.viewPager = viewPager;
        this.dslTabLayout = dslTabLayout;
        viewPager.registerOnPageChangeCallback(this);
        if (dslTabLayout != null) {
            dslTabLayout.setupViewPager(this);
        }
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public DslTabLayout getDslTabLayout() {
        return dslTabLayout;
    }

    @Override
    public int onGetCurrentItem() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void onSetCurrentItem(int fromIndex, int toIndex) {
        // Neighbouring pages scroll smoothly, farther ones jump.
        viewPager.setCurrentItem(toIndex, Math.abs(toIndex - fromIndex) <= 1);
    }

    @Override
    public void onPageSelected(int position) {
        if (dslTabLayout != null) {
            dslTabLayout.setCurrentItem(position, true, false);
        }
    }
}
