/*
 * Kodein module body for the service layer; its one binding uses ApiServiceFactory, which resolves
 * the Retrofit binding registered by HttpClientModuleConfig, so both modules must be in one
 * container before ApiService is first retrieved.
 */
package app.network.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;
import org.kodein.di.TypeToken;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.Scope;
import org.kodein.di.bindings.Singleton;

public final class ServiceModuleConfig extends Lambda implements Function1 {
    public static final ServiceModuleConfig instance = new ServiceModuleConfig();

    public ServiceModuleConfig() {
        super(1);
    }

    // Binds the API service as a singleton
    public final void configure(Kodein.Builder builder) {
        Kodein.Builder.TypeBinder apiServiceBinder = builder.Bind(TypesKt.TT(new ApiServiceToken()), null, null);
        ApiServiceFactory apiServiceFactory = ApiServiceFactory.instance;
        Scope apiServiceScope = builder.getScope();
        TypeToken apiServiceContext = builder.getContextType();
        TypeToken apiServiceType = TypesKt.TT(new ApiServiceDefaultToken());
        // Created on first retrieval within the builder's scope, then reused for later lookups.
        apiServiceBinder.with(new Singleton<>(apiServiceScope, apiServiceContext, apiServiceType, null, true, apiServiceFactory));
    }

    @Override
    public Object invoke(Object argument) {
        // A non-builder argument fails the cast; Unit.INSTANCE satisfies Function1's return.
        configure((Kodein.Builder) argument);
        return Unit.INSTANCE;
    }
}
