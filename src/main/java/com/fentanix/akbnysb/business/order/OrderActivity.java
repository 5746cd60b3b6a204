/*
 * Shows purchase records as one page per tab. Each child view of the tab layout becomes a list
 * page whose status is that tab's tag, and every page also gets the vip_id and time_point extras
 * from the launching intent. The three extras are read lazily, at most once each, through Lazy
 * delegates, and views are looked up through a per-activity cache. initView builds the pager and
 * its adapter, and loadData then moves the pager to the page named by the index extra.
 */
package com.fentanix.akbnysb.business.order;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.common.base.BaseActivity;
import app.shared.core.feature.order.OrderListFragment;
import app.misc.util.TabPageBinder;

import com.angcyo.tablayout.DslTabLayout;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.widget.CustomToolBar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 购买记录页，每个标签对应一种订单状态
 */
public final class OrderActivity extends BaseActivity {

    /**
     * Created on first use by findCachedView, with view ids as keys.
     */
    public HashMap viewCache;
    public final Lazy vipIdDelegate;
    public final Lazy timePointDelegate;
    /**
     * Holds a boxed Integer from the intent's index extra, which is 0 when the extra is absent;
     * getCurrentItem unboxes it.
     */
    public final Lazy indexDelegate;

    public OrderActivity() {
        super(R.layout.activity_order);
        final class VipIdInitializer extends Lambda<String> implements Function0<String> {
            public VipIdInitializer() {
                super(0);
            }

            @Override
            public final String invoke() {
                return OrderActivity.this.getIntent().getStringExtra("vip_id");
            }
        }
        this.vipIdDelegate = LazyKt.lazy(new VipIdInitializer());
        final class TimePointInitializer extends Lambda<Serializable> implements Function0<Serializable> {
            public TimePointInitializer() {
                super(0);
            }

            @Override
            public final Serializable invoke() {
                return OrderActivity.this.getIntent().getSerializableExtra("time_point");
            }
        }
        this.timePointDelegate = LazyKt.lazy(new TimePointInitializer());
        final class IndexInitializer extends Lambda implements Function0 {
            public IndexInitializer() {
                super(0);
            }

            public final int readIndex() {
                return OrderActivity.this.getIntent().getIntExtra("index", 0);
            }

            @Override
            public Object invoke() {
                return readIndex();
            }
        }
        this.indexDelegate = LazyKt.lazy(new IndexInitializer());
    }

    /**
     * Calls findViewById only on a cache miss. A missing view is stored as null, which reads back
     * the same as no entry, so it is searched for again on every call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final String getVipId() {
        return (String) this.vipIdDelegate.getValue();
    }

    public final Serializable getTimePoint() {
        return (Serializable) this.timePointDelegate.getValue();
    }

    public final int getCurrentItem() {
        return ((Number) this.indexDelegate.getValue()).intValue();
    }

    @Override // BaseActivity
    public void initView(Bundle savedInstanceState) {
        // The toolbar title is replaced only when a vip_id extra was passed; otherwise the title
        // is left as it is.
        if (getVipId() != null) {
            ((CustomToolBar) findCachedView(R.id.tool_bar)).setTitleText("购买记录");
        }
        ArrayList<Fragment> pageFragments = new ArrayList<>();
        DslTabLayout dslTabLayout = (DslTabLayout) findCachedView(R.id.tabLayout);
        // Throws at once if the layout has no tabLayout view, instead of failing later inside the
        // loop.
        Intrinsics.checkExpressionValueIsNotNull(dslTabLayout, "tabLayout");
        int childCount = dslTabLayout.getChildCount();
        // Builds one page per tab child, in the same order. With three tabs, three fragments are
        // built and getItemCount returns 3, so tab i and page i share a position.
        for (int i = 0; i < childCount; i++) {
            View tab = dslTabLayout.getChildAt(i);
            OrderListFragment fragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            Intrinsics.checkExpressionValueIsNotNull(tab, "childAt");
            Object tag = tab.getTag();
            // A tab without a String tag gives a null status argument instead of a
            // ClassCastException.
            if (!(tag instanceof String)) {
                tag = null;
            }
            bundle.putString("status", (String) tag);
            bundle.putString("vip_id", getVipId());
            bundle.putSerializable("time_point", getTimePoint());
            fragment.setArguments(bundle);
            pageFragments.add(fragment);
        }
        ViewPager2 vp2 = (ViewPager2) findCachedView(R.id.vp2);
        Intrinsics.checkExpressionValueIsNotNull(vp2, "vp2");
        // Swiping is turned off, so the page changes only through calls on the pager, such as
        // setCurrentItem in loadData.
        vp2.setUserInputEnabled(false);
        vp2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // A new fragment with the prebuilt one's arguments: the pager destroys a page it
                // drops, and a destroyed fragment keeps its cleared view model.
                Fragment fragment = new OrderListFragment();
                // pageFragments is used here only as a store of arguments for each position.
                fragment.setArguments(pageFragments.get(position).getArguments());
                return fragment;
            }

            @Override
            public int getItemCount() {
                return pageFragments.size();
            }
        });
        TabPageBinder.factory.attach(vp2, dslTabLayout);
    }

    @Override // BaseActivity
    public void loadData() {
        ViewPager2 vp2 = (ViewPager2) findCachedView(R.id.vp2);
        Intrinsics.checkExpressionValueIsNotNull(vp2, "vp2");
        // Opens on the page from the index extra, 0 by default. ViewPager2 clamps an out-of-range
        // value into 0 to item count minus 1.
        vp2.setCurrentItem(getCurrentItem());
    }
}
