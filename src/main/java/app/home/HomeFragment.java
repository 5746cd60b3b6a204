package app.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.helper.AppConfig;
import app.helper.BannerTracker;

import base.BaseFragment;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.models.OrderNum;
import com.fentanix.akbnysb.models.PlanNum;

import g.o.v;

import j.z.d.j_2;
import j.z.d.k_2;
import j.z.d.n_2;
import j.z.d.s;

import java.util.HashMap;
import java.util.List;

import o.c.a.h_2;
import o.c.a.j0;
import o.c.a.p;
import o.c.a.z;

public final class HomeFragment extends BaseFragment {
    public static final j.c0.g_2[] $$delegatedProperties;
    public final j.d viewModelDelegate;
    public final j.d bannerUrls;
    public boolean firstResume;
    public HashMap viewCache;

    public final z kodeinLazy;

    public final HomeViewModel getViewModel() {
        j.d delegate = this.viewModelDelegate;
        j.c0.g_2 property = $$delegatedProperties[1];
        return (HomeViewModel) delegate.getValue();
    }

    static {
        j.c0.g_2[] properties = new j.c0.g_2[2];
        n_2 kodeinProperty = new n_2(s.a(HomeFragment.class), "kodein", "getKodein()Lorg/kodein/di/LazyKodein;");
        s.a(kodeinProperty);
        properties[0] = kodeinProperty;
        n_2 viewModelProperty = new n_2(s.a(HomeFragment.class), "viewModel", "getViewModel()Lcom/fentanix/akbnysb/business/home/HomeViewModel;");
        s.a(viewModelProperty);
        properties[1] = viewModelProperty;
        $$delegatedProperties = properties;
    }

    @Override
    public void observeData() {
        this.getViewModel().getLiveBanners().a(this, new v<List<com.fentanix.akbnysb.models.Banner>>() {
            @Override
            public final void a(List<com.fentanix.akbnysb.models.Banner> it) {
                j_2.a(it, "it");
                if (!it.isEmpty()) {
                    HomeFragment.bannerUrlsOf(HomeFragment.this).clear();
                    for (com.fentanix.akbnysb.models.Banner item : it) {
                        HomeFragment.bannerUrlsOf(HomeFragment.this).add((new StringBuilder()).append(AppConfig.AppPrefs.getImageBaseUrl()).append(item.getImg()).toString());
                    }

                    Banner banner = (Banner) HomeFragment.this.findCachedView(R.id.banner);
                    j_2.a(banner, "banner");
                    banner.getAdapter().notifyDataSetChanged();
                }

            }
        });
        this.getViewModel().getLiveOrders().a(this, new v<OrderNum>() {
            @Override
            public final void a(OrderNum it) {
                TextView undoView = (TextView) HomeFragment.this.findCachedView(R.id.undo_order_tv);
                j_2.a(undoView, "undo_order_tv");
                StringBuilder undoText = new StringBuilder();
                Integer waitReceiveNum = it.getWaitReceiveNum();
                undoView.setText(undoText.append(waitReceiveNum != null ? waitReceiveNum.intValue() : 0).append('单').toString());
                TextView doneView = (TextView) HomeFragment.this.findCachedView(R.id.done_order_tv);
                j_2.a(doneView, "done_order_tv");
                StringBuilder doneText = new StringBuilder();
                Integer receivedNum = it.getReceivedNum();
                doneView.setText(doneText.append(receivedNum != null ? receivedNum.intValue() : 0).append('单').toString());
            }
        });
        this.getViewModel().getLivePlans().a(this, new v<PlanNum>() {
            @Override
            public final void a(PlanNum it) {
                TextView undoView = (TextView) HomeFragment.this.findCachedView(R.id.plan_undo_tv);
                j_2.a(undoView, "plan_undo_tv");
                StringBuilder undoText = new StringBuilder();
                Integer undoNum = it.getUndoNum();
                undoView.setText(undoText.append(undoNum != null ? undoNum.intValue() : 0).append('人').toString());
                TextView lowView = (TextView) HomeFragment.this.findCachedView(R.id.plan_low_tv);
                j_2.a(lowView, "plan_low_tv");
                StringBuilder lowText = new StringBuilder();
                Integer lowNum = it.getLowNum();
                lowView.setText(lowText.append(lowNum != null ? lowNum.intValue() : 0).append('人').toString());
                TextView middleView = (TextView) HomeFragment.this.findCachedView(R.id.plan_middle_tv);
                j_2.a(middleView, "plan_middle_tv");
                StringBuilder middleText = new StringBuilder();
                Integer middleNum = it.getMiddleNum();
                middleView.setText(middleText.append(middleNum != null ? middleNum.intValue() : 0).append('人').toString());
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        h.e.a.b.e_2.a((FrameLayout) this.findCachedView(R.id.cl));
        Banner banner = (Banner) this.findCachedView(R.id.banner);
        banner.addBannerLifecycleObserver(this.getViewLifecycleOwner());
        banner.setAdapter(new HomeBannerAdapter(this.getBannerUrls(), this));
        banner.setOnBannerListener(new OnBannerListener<Object>() {
            @Override
            public final void OnBannerClick(Object data, int position) {
                List<com.fentanix.akbnysb.models.Banner> banners = (List) HomeFragment.viewModelOf(HomeFragment.this).getLiveBanners().a();
                if ((banners != null && !banners.isEmpty() ? 0 : 1) == 0) {
                    com.fentanix.akbnysb.models.Banner it = banners.get(position);
                    BannerTracker tracker = BannerTracker.INSTANCE;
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

                    tracker.open(title, link);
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
    public z d() {
        z kodein = this.kodeinLazy;
        kodein.a(this, $$delegatedProperties[0]);
        return kodein;
    }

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
        super(2131558518);
        o.c.a.l0.c<Object> context = o.c.a.l0.h.a.a(this);
        h_2.b scopeType = h_2.b.a;
        j.d<o.c.a.n_2> parentKodein = context.a(this, null);
        KodeinLazyProvider provider = new KodeinLazyProvider(parentKodein);
        // Extends the closest parent container and adds the home module
        this.kodeinLazy = o.c.a.n_2.f0.b(false, new KodeinConfigurator(provider, scopeType));
        this.viewModelDelegate = p.a(this, j0.a(new HomeViewModelToken()), null).a(this, $$delegatedProperties[1]);
        final class BannerUrlsLoader extends k_2<List<String>> implements j.z.c.a<List<String>> {
            public BannerUrlsLoader() {
                super(0);
            }

            @Override
            public final List<String> invoke() {
                String[] stringArray = HomeFragment.this.getResources().getStringArray(2130903040);
                j_2.a(stringArray, "resources.getStringArray(R.array.banner_urls)");
                return j.u.e_2.g(stringArray);
            }
        }
        this.bannerUrls = j.f_2.a(new BannerUrlsLoader());
        this.firstResume = true;
    }

    public final List<String> getBannerUrls() {
        return (List) this.bannerUrls.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onResume() {
        h.e.a.b.e_2.a(this.requireActivity(), true);
        if (!this.firstResume) {
            o.b.f.b socket = this.getViewModel().getSocket();
            if (socket != null) {
                socket.n();
            }
        }

        this.firstResume = false;
        super.onResume();
    }

    public static final List bannerUrlsOf(HomeFragment fragment) {
        return fragment.getBannerUrls();
    }

    public static final HomeViewModel viewModelOf(HomeFragment fragment) {
        return fragment.getViewModel();
    }
}
