package app.home;

import android.app.Application;

import com.fentanix.akbnysb.models.Banner;
import com.fentanix.akbnysb.models.OrderNum;
import com.fentanix.akbnysb.models.PlanNum;

import app.helper.AppConfig;

import base.BaseViewModel;
import base.LoadStatus;

import g.o.a0;
import g.o.u;
import g.o.y;

import h.e.a.b.l_2;
import h.e.a.b.o_2;

import j.c0.g_2;
import j.z.d.j_2;
import j.z.d.n_2;
import j.z.d.s;

import java.net.URI;
import java.util.List;

import o.b.l.h_2;
import o.c.a.j0;
import o.c.a.p;

public final class HomeViewModel extends BaseViewModel {
    public static final g_2[] $$delegatedProperties;

    public final u<List<Banner>> liveBanners;

    public final u<OrderNum> liveOrders;

    public final u<PlanNum> livePlans;

    public o.b.f.b socket;

    static {
        g_2[] properties = new g_2[1];
        n_2 apiServiceProperty = new n_2(s.a(HomeViewModel.class), "apiService", "getApiService()Lcom/fentanix/akbnysb/net/ApiService;");
        s.a(apiServiceProperty);
        properties[0] = apiServiceProperty;
        $$delegatedProperties = properties;
    }

    public final u<List<Banner>> getLiveBanners() {
        return liveBanners;
    }

    public final u<OrderNum> getLiveOrders() {
        return liveOrders;
    }

    public final u<PlanNum> getLivePlans() {
        return livePlans;
    }

    public final o.b.f.b getSocket() {
        return socket;
    }

    @Override
    public void f() {
        o.b.f.b client = this.socket;
        if (client != null) {
            client.h();
        }

        super.f();
    }

    public HomeViewModel(Application app) {
        super(app);

        p.a(this, j0.a(new HomeApiServiceToken()), null).a(this,
                $$delegatedProperties[0]);
        this.liveBanners = new u<>();
        this.liveOrders = new u<>();
        this.livePlans = new u<>();

        new LoadStatus();

        URI serverUri = URI.create("http://push.example:7790");
        // Pushes live order and intervention plan counts
        this.socket = new o.b.f.b(serverUri) {
            @Override
            public void a(int code, String reason, boolean remote) {
                o_2.a(new Object[]{"WebSocket Close..."});
            }

            @Override
            public void a(Exception ex) {
                o_2.a(new Object[]{"WebSocket Error --->" + ex});
            }

            @Override
            public void a(String message) {
                o_2.a(new Object[]{"WebSocket Message --->" + message});

                try {
                    String members = l_2.a(message, "data");
                    Object operateRecord;
                    u target;
                    if (j_2.a((Object) l_2.a(members, "code"), (Object) "order")) {
                        operateRecord = (OrderNum) h.e.a.b.j_2.a(members, OrderNum.class);
                        target = HomeViewModel.this.getLiveOrders();
                    } else {
                        if (!j_2.a((Object) l_2.a(members, "code"), (Object) "interventionPlan")) {
                            return;
                        }

                        operateRecord = (PlanNum) h.e.a.b.j_2.a(members, PlanNum.class);
                        target = HomeViewModel.this.getLivePlans();
                    }

                    target.a(operateRecord);
                } catch (Throwable e) {
                    o_2.b(new Object[]{"WebSocket 数据解析异常"});
                }

            }

            @Override
            public void a(h_2 handshake) {
                o_2.a(new Object[]{"WebSocket Open..."});
                o.b.f.b client = HomeViewModel.this.getSocket();
                if (client != null) {
                    client.b("app_user_" + AppConfig.AppPrefs.getUserId());
                }

            }
        };
        o.b.f.b client = this.socket;
        if (client != null) {
            client.j();
        }

    }

    public static final class HomeViewModelFactory extends a0.c {

        public final Application application;

        @Override
        public <T extends y> T a(Class<T> modelClass) {
            j_2.b(modelClass, "modelClass");
            return (T) new HomeViewModel(this.application);
        }

        public HomeViewModelFactory(Application app) {
            super();
            this.application = app;
        }
    }
}
