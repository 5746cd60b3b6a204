// Stand-in for DslTabLayout's ViewPagerDelegate (not served here): only the members this project calls.
package com.angcyo.tablayout;

/** What a {@link DslTabLayout} drives when a tab is selected. */
public interface ViewPagerDelegate {

    int onGetCurrentItem();

    void onSetCurrentItem(int fromIndex, int toIndex);
}
