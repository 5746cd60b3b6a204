package app.network.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import o.c.a.h0;
import o.c.a.j0;
import o.c.a.m0.q;
import o.c.a.m0.x;
import o.c.a.n_2;

public final class ServiceModuleConfig extends Lambda implements Function1 {
    public static final ServiceModuleConfig instance = new ServiceModuleConfig();

    public ServiceModuleConfig() {
        super(1);
    }

    // Binds the API service as a singleton
    public final void configure(n_2.b builder) {
        n_2.b.c apiServiceBinder = builder.a(j0.a(new ApiServiceToken()), null, null);
        ApiServiceFactory apiServiceFactory = ApiServiceFactory.instance;
        q apiServiceScope = builder.b();
        h0 apiServiceContext = builder.a();
        h0 apiServiceType = j0.a(new ApiServiceDefaultToken());
        apiServiceBinder.a(new x<>(apiServiceScope, apiServiceContext, apiServiceType, null, true, apiServiceFactory));
    }

    @Override
    public Object invoke(Object argument) {
        configure((n_2.b) argument);
        return Unit.INSTANCE;
    }
}
