package app.network.di;

import o.c.a.n_2;

public final class HttpClientModuleKt {
    // Module holding the Retrofit, OkHttp, interceptor and SSL bindings
    public static final n_2.h_2 httpClientModule = new n_2.h_2("httpClientModule", false, null, HttpClientModuleConfig.instance, 6, null);

    public static final n_2.h_2 getHttpClientModule() {
        return httpClientModule;
    }
}
