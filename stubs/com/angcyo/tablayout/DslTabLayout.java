// Stand-in for DslTabLayout (not served here): only the members this project calls.
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A horizontal row whose child views are the tabs. Tapping a child selects it; the selected child
 * is marked with {@link View#setSelected}. The first layout selects tab 0 if nothing is selected
 * yet, and tells the listener (fromIndex -1, fromUser false).
 */
public class DslTabLayout extends LinearLayout {

    private final DslTabLayoutConfig tabLayoutConfig = new DslTabLayoutConfig();
    private ViewPagerDelegate viewPagerDelegate;
    private int currentItemIndex = -1;
    private boolean defaultSelectPosted;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    public DslTabLayoutConfig getTabLayoutConfig() {
        return tabLayoutConfig;
    }

    /** Runs the block on this layout's config, e.g. to set onSelectIndexChange. */
    public void configTabLayoutConfig(Function1<? super DslTabLayoutConfig, Unit> config) {
        config.invoke(tabLayoutConfig);
    }

    public void setupViewPager(ViewPagerDelegate delegate) {
        viewPagerDelegate = delegate;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, true, false);
    }

    public void setCurrentItem(int index, boolean notify, boolean fromUser) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        int fromIndex = currentItemIndex;
        boolean reselect = fromIndex == index;
        if (reselect && !fromUser) {
            return;
        }
        currentItemIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (notify && tabLayoutConfig.getOnSelectIndexChange() != null) {
            tabLayoutConfig.getOnSelectIndexChange().invoke(fromIndex, Collections.singletonList(index), reselect, fromUser);
        }
        if (!reselect && viewPagerDelegate != null) {
            viewPagerDelegate.onSetCurrentItem(fromIndex, index);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(indexOfChild(v), true, true);
            }
        });
        child.setSelected(indexOfChild(child) == currentItemIndex);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!defaultSelectPosted && currentItemIndex < 0 && getChildCount() > 0) {
            defaultSelectPosted = true;
            // Posted, so the listener's view changes run outside this layout pass.
            post(new Runnable() {
                @Override
                public void run() {
                    if (currentItemIndex < 0) {
                        setCurrentItem(0, true, false);
                    }
                }
            });
        }
    }
}
