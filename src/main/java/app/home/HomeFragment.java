/*
 * Home screen fragment that shows a banner carousel, order counts and intervention plan counts,
 * each fed by a LiveData on HomeViewModel. It builds its own lazy Kodein container, which extends
 * the closest parent container and imports the home module, and it resolves the view model from
 * that container on first use. Views are found through an id-keyed cache that onDestroyView
 * empties. The view model opens a push socket when it is created, so onResume asks it to reconnect
 * only on resumes after the first.
 */
package app.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.helper.AppConfig;
import app.helper.LoginManager;

import base.BaseFragment;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.models.OrderNum;
import com.fentanix.akbnysb.models.PlanNum;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.BarUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.List;

import org.java_websocket.client.WebSocketClient;
import org.kodein.di.Copy;
import org.kodein.di.Kodein;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.LazyKodein;
import org.kodein.di.TypesKt;
import org.kodein.di.android.KodeinPropertyDelegateProvider;
import org.kodein.di.android.x.ClosestKt;

public final class HomeFragment extends BaseFragment {
    /**
     * Property references for the Kodein delegates, where index 0 is kodein and index 1 is
     * viewModel. The static block fills them before the constructor reads index 1.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Resolves HomeViewModel from this fragment's Kodein the first time getViewModel is called.
     */
    public final Lazy viewModelDelegate;
    /**
     * Starts as the banner_urls string array from resources and is refilled with server images
     * once banners arrive.
     */
    public final Lazy bannerUrls;
    /**
     * Stays true until the first onResume, so the connection made by the view model's constructor
     * is not reconnected straight away.
     */
    public boolean firstResume;
    /**
     * Maps a view id to its View, and is created on the first lookup.
     */
    public HashMap viewCache;

    public final LazyKodein kodeinLazy;

    public final HomeViewModel getViewModel() {
        Lazy delegate = this.viewModelDelegate;
        return (HomeViewModel) delegate.getValue();
    }

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl kodeinProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeFragment.class), "kodein", "getKodein()Lorg/kodein/di/LazyKodein;");
        Reflection.property1(kodeinProperty);
        properties[0] = kodeinProperty;
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeFragment.class), "viewModel", "getViewModel()Lcom/fentanix/akbnysb/business/home/HomeViewModel;");
        Reflection.property1(viewModelProperty);
        properties[1] = viewModelProperty;
        delegatedProperties = properties;
    }

    @Override
    public void observeData() {
        this.getViewModel().getLiveBanners().observe(this, new Observer<List<com.fentanix.akbnysb.models.Banner>>() {
            @Override
            public final void onChanged(List<com.fentanix.akbnysb.models.Banner> it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // An empty list keeps the current URLs on screen, which at first are the resource
                // defaults.
                if (!it.isEmpty()) {
                    getBannerUrls().clear();
                    for (com.fentanix.akbnysb.models.Banner item : it) {
                        // Plain concatenation with no separator: a base of img/ and an img of
                        // a.png give img/a.png.
                        getBannerUrls().add((new StringBuilder()).append(AppConfig.AppPrefs.getImageBaseUrl()).append(item.getImg()).toString());
                    }

                    Banner banner = (Banner) HomeFragment.this.findCachedView(R.id.banner);
                    Intrinsics.checkExpressionValueIsNotNull(banner, "banner");
                    banner.getAdapter().notifyDataSetChanged();
                }

            }
        });
        this.getViewModel().getLiveOrders().observe(this, new Observer<OrderNum>() {
            @Override
            public final void onChanged(OrderNum it) {
                TextView undoView = (TextView) HomeFragment.this.findCachedView(R.id.undo_order_tv);
                Intrinsics.checkExpressionValueIsNotNull(undoView, "undo_order_tv");
                StringBuilder undoText = new StringBuilder();
                Integer waitReceiveNum = it.getWaitReceiveNum();
                // A null count shows as 0, followed by a fixed suffix character; a waitReceiveNum
                // of 3 shows as 3 plus that suffix.
                undoView.setText(undoText.append(waitReceiveNum != null ? waitReceiveNum.intValue() : 0).append('单').toString());
                TextView doneView = (TextView) HomeFragment.this.findCachedView(R.id.done_order_tv);
                Intrinsics.checkExpressionValueIsNotNull(doneView, "done_order_tv");
                StringBuilder doneText = new StringBuilder();
                Integer receivedNum = it.getReceivedNum();
                doneView.setText(doneText.append(receivedNum != null ? receivedNum.intValue() : 0).append('单').toString());
            }
        });
        this.getViewModel().getLivePlans().observe(this, new Observer<PlanNum>() {
            @Override
            public final void onChanged(PlanNum it) {
                TextView undoView = (TextView) HomeFragment.this.findCachedView(R.id.plan_undo_tv);
                Intrinsics.checkExpressionValueIsNotNull(undoView, "plan_undo_tv");
                StringBuilder undoText = new StringBuilder();
                Integer undoNum = it.getUndoNum();
                // The same rule holds for all three plan counts: null becomes 0 before the suffix
                // character is appended.
                undoView.setText(undoText.append(undoNum != null ? undoNum.intValue() : 0).append('人').toString());
                TextView lowView = (TextView) HomeFragment.this.findCachedView(R.id.plan_low_tv);
                Intrinsics.checkExpressionValueIsNotNull(lowView, "plan_low_tv");
                StringBuilder lowText = new StringBuilder();
                Integer lowNum = it.getLowNum();
                lowView.setText(lowText.append(lowNum != null ? lowNum.intValue() : 0).append('人').toString());
                TextView middleView = (TextView) HomeFragment.this.findCachedView(R.id.plan_middle_tv);
                Intrinsics.checkExpressionValueIsNotNull(middleView, "plan_middle_tv");
                StringBuilder middleText = new StringBuilder();
                Integer middleNum = it.getMiddleNum();
                middleView.setText(middleText.append(middleNum != null ? middleNum.intValue() : 0).append('人').toString());
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Pushes the cl container down by the status bar height so the content starts below the
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight((FrameLayout) this.findCachedView(R.id.cl));
        Banner banner = (Banner) this.findCachedView(R.id.banner);
        // Lets the carousel follow the view lifecycle, which ends at onDestroyView, rather than
        // the fragment's longer one.
        banner.addBannerLifecycleObserver(this.getViewLifecycleOwner());
        banner.setAdapter(new HomeBannerAdapter(this.getBannerUrls(), this));
        banner.setOnBannerListener(new OnBannerListener<Object>() {
            @Override
            public final void OnBannerClick(Object data, int position) {
                List<com.fentanix.akbnysb.models.Banner> banners = getViewModel().getLiveBanners().getValue();
                // Proceeds only when the view model holds a non-empty banner list, so clicks do
                // nothing while the carousel still shows the resource defaults. The position
                // indexes the server list, which matches the URL list built from it in
                // observeData.
                if ((banners != null && !banners.isEmpty() ? 0 : 1) == 0) {
                    com.fentanix.akbnysb.models.Banner it = banners.get(position);
                    String name = it.getName();
                    String title;
                    if (name == null) {
                        title = "";
                    } else {
                        title = name;
                    }

                    String url = it.getUrl();
                    String link;
                    if (url == null) {
                        link = "";
                    } else {
                        link = url;
                    }

                    // A missing name or url becomes an empty string before the page is opened.
                    LoginManager.INSTANCE.openWebPage(title, link);
                }

            }
        });
        ((TextView) this.findCachedView(R.id.tv_more_intervention)).setOnClickListener(InterventionDefaultClick.INSTANCE);
        ((LinearLayout) this.findCachedView(R.id.plan_undo_ll)).setOnClickListener(InterventionUndoClick.INSTANCE);
        ((LinearLayout) this.findCachedView(R.id.plan_low_ll)).setOnClickListener(InterventionLowClick.INSTANCE);
        ((LinearLayout) this.findCachedView(R.id.plan_middle_ll)).setOnClickListener(InterventionMiddleClick.INSTANCE);
        ((TextView) this.findCachedView(R.id.more_order_tv)).setOnClickListener(OrderListClick.INSTANCE);
        ((LinearLayout) this.findCachedView(R.id.order_undo_ll)).setOnClickListener(OrderUndoClick.INSTANCE);
        ((LinearLayout) this.findCachedView(R.id.order_do_ll)).setOnClickListener(OrderDoneClick.INSTANCE);
    }

    @Override
    public LazyKodein getKodein() {
        LazyKodein kodein = this.kodeinLazy;
        // Reading the lazy value through its property builds the container on the first call; the
        // same LazyKodein is returned either way.
        kodein.getValue(this, delegatedProperties[0]);
        return kodein;
    }

    /**
     * Returns null without caching when the fragment has no view yet. A null from findViewById is
     * stored but reads as absent, so a missing id is looked up again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        } else {
            return view;
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public HomeFragment() {
        super(R.layout.fragment_home);
        KodeinPropertyDelegateProvider<Object> closestKodein = ClosestKt.closestKodein(this);
        Copy.NonCached copy = Copy.NonCached.INSTANCE;
        // The parent container is resolved lazily, and KodeinLazyProvider unwraps it only when the
        // home container is first built.
        Lazy<Kodein> parentKodein = closestKodein.provideDelegate(this, null);
        KodeinLazyProvider provider = new KodeinLazyProvider(parentKodein);
        // Extends the closest parent container and adds the home module
        this.kodeinLazy = Kodein.Companion.lazy(false, new KodeinConfigurator(provider, copy));
        // Needs delegatedProperties[1], which the static block sets before any instance exists.
        this.viewModelDelegate = KodeinAwareKt.Instance(this, TypesKt.TT(new HomeViewModelToken()), null).provideDelegate(this, delegatedProperties[1]);
        final class BannerUrlsLoader extends Lambda<List<String>> implements Function0<List<String>> {
            public BannerUrlsLoader() {
                super(0);
            }

            @Override
            public final List<String> invoke() {
                String[] stringArray = HomeFragment.this.getResources().getStringArray(R.array.banner_urls);
                Intrinsics.checkExpressionValueIsNotNull(stringArray, "resources.getStringArray(R.array.banner_urls)");
                return ArraysKt.toMutableList(stringArray);
            }
        }
        // Deferred until first read, because getResources needs an attached fragment and the
        // constructor runs before attachment.
        this.bannerUrls = LazyKt.lazy(new BannerUrlsLoader());
        this.firstResume = true;
    }

    public final List<String> getBannerUrls() {
        return (List) this.bannerUrls.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run after the view is destroyed, or a recreated view hierarchy would get the old,
        // detached views from the cache.
        this.clearViewCache();
    }

    @Override
    public void onResume() {
        // Requests light status bar mode (dark icons) on every resume.
        BarUtils.setStatusBarLightMode(this.requireActivity(), true);
        // Skipped on the first resume because the view model's constructor already called connect.
        // Later resumes reconnect the socket if one exists.
        if (!this.firstResume) {
            WebSocketClient socket = this.getViewModel().getSocket();
            if (socket != null) {
                socket.reconnect();
            }
        }

        this.firstResume = false;
        super.onResume();
    }
}
