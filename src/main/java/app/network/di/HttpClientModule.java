package app.network.di;

import org.kodein.di.Kodein;

public final class HttpClientModule {
    // Module holding the Retrofit, OkHttp, interceptor and SSL bindings
    public static final Kodein.Module httpClientModule = new Kodein.Module("httpClientModule", false, "", HttpClientModuleConfig.instance);

    public static final Kodein.Module getHttpClientModule() {
        return httpClientModule;
    }
}
