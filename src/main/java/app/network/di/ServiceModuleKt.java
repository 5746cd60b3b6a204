package app.network.di;

import o.c.a.n_2;

public final class ServiceModuleKt {
    // Module holding the Retrofit-backed API service binding
    public static final n_2.h_2 serviceModule = new n_2.h_2("serviceModule", false, null, ServiceModuleConfig.instance, 6, null);

    public static final n_2.h_2 getServiceModule() {
        return serviceModule;
    }
}
