package app.network.di;

import org.kodein.di.Kodein;

public final class ServiceModule {
    // Module holding the Retrofit-backed API service binding
    public static final Kodein.Module serviceModule = new Kodein.Module("serviceModule", false, "", ServiceModuleConfig.instance);

    public static final Kodein.Module getServiceModule() {
        return serviceModule;
    }
}
