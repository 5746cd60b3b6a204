package app.chat;

import android.app.Application;

import app.helper.IMManager;

import base.BaseViewModel;

import g.o.a0;
import g.o.v;
import g.o.y;

import j.c0.g_2;
import j.z.d.j_2;
import j.z.d.n_2;
import j.z.d.s;

import o.c.a.j0;
import o.c.a.p;

public final class StateViewModel extends BaseViewModel {
    public static final g_2[] $$delegatedProperties;

    public final g.o.s<Boolean> stateFlag;

    public StateViewModel(Application app) {
        super(app);
        p.a(this, j0.a(new ApiServiceToken()), null).a(this, $$delegatedProperties[0]);
        this.stateFlag = new g.o.s<>();
        // Mirrors the manager's state into this view model's own live data
        this.stateFlag.a(IMManager.Companion.getInstance().getLoginState(), new v<Boolean>() {
            @Override
            public final void a(Boolean it) {
                StateViewModel.this.getStateFlag().a(it);
            }
        });
    }

    public final g.o.s<Boolean> getStateFlag() {
        return this.stateFlag;
    }

    static {
        g_2[] properties = new g_2[1];
        n_2 apiServiceProperty = new n_2(s.a(StateViewModel.class), "apiService", "getApiService()Lcom/fentanix/akbnysb/net/ApiService;");
        s.a(apiServiceProperty);
        properties[0] = apiServiceProperty;
        $$delegatedProperties = properties;
    }

    public static final class StateViewModelFactory extends a0.c {
        public final Application application;

        @Override
        public <T extends y> T a(Class<T> modelClass) {
            j_2.b(modelClass, "modelClass");
            return (T) new StateViewModel(this.application);
        }

        public StateViewModelFactory(Application app) {
            super();
            this.application = app;
        }
    }
}
