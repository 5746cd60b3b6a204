/*
 * Kodein module body that registers the HTTP stack: fresh OkHttp and Retrofit builders, three
 * interceptors told apart by tags, an SSL socket factory, the OkHttp client and the Retrofit
 * instance. Each binding pairs a key token with a created-type token and a factory lambda;
 * creators run at retrieval time, not here, so bindings may refer to one another regardless of
 * their order below. The client factory and the Retrofit factory look these bindings up by type
 * and tag, so tag strings here and there must match exactly.
 */
package app.network.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;
import org.kodein.di.TypeToken;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.Provider;
import org.kodein.di.bindings.Scope;
import org.kodein.di.bindings.Singleton;

public final class HttpClientModuleConfig extends Lambda implements Function1 {
    /**
     * Single shared instance; configure keeps no state between calls.
     */
    public static final HttpClientModuleConfig instance = new HttpClientModuleConfig();

    public HttpClientModuleConfig() {
        super(1);
    }

    // Builders are bound as providers, everything else as singletons
    public final void configure(Kodein.Builder builder) {
        // Bind takes the key type, an optional tag and an override flag; a null tag makes this the
        // untagged Retrofit.Builder binding, and a null flag leaves override policy to the
        // container.
        Kodein.Builder.TypeBinder retrofitBuilderBinder = builder.Bind(TypesKt.TT(new RetrofitBuilderToken()), null, null);
        RetrofitBuilderFactory retrofitBuilderFactory = RetrofitBuilderFactory.instance;
        TypeToken retrofitBuilderContext = builder.getContextType();
        TypeToken retrofitBuilderType = TypesKt.TT(new RetrofitBuilderDefaultToken());
        // A Provider runs its creator on every retrieval, so each run of the client or Retrofit
        // factory configures its own builder instead of one shared, already-configured instance.
        retrofitBuilderBinder.with(new Provider<>(retrofitBuilderContext, retrofitBuilderType, retrofitBuilderFactory));
        Kodein.Builder.TypeBinder okHttpBuilderBinder = builder.Bind(TypesKt.TT(new OkHttpBuilderToken()), null, null);
        OkHttpBuilderFactory okHttpBuilderFactory = OkHttpBuilderFactory.instance;
        TypeToken okHttpBuilderContext = builder.getContextType();
        TypeToken okHttpBuilderType = TypesKt.TT(new OkHttpBuilderDefaultToken());
        okHttpBuilderBinder.with(new Provider<>(okHttpBuilderContext, okHttpBuilderType, okHttpBuilderFactory));
        Kodein.Builder.TypeBinder retrofitBinder = builder.Bind(TypesKt.TT(new RetrofitToken()), null, null);
        RetrofitFactory retrofitFactory = RetrofitFactory.instance;
        Scope retrofitScope = builder.getScope();
        TypeToken retrofitContext = builder.getContextType();
        TypeToken retrofitType = TypesKt.TT(new RetrofitDefaultToken());
        // Singleton: the creator runs on first retrieval within the builder's scope and the result
        // is reused; the null reference maker keeps the default reference and the true flag
        // synchronises concurrent first creation.
        retrofitBinder.with(new Singleton<>(retrofitScope, retrofitContext, retrofitType, null, true, retrofitFactory));
        // This tag must equal the one OkHttpClientFactory passes in its lookup; the three
        // Interceptor-keyed bindings differ only by tag, so the tags also keep them from
        // colliding.
        Kodein.Builder.TypeBinder logInterceptorBinder = builder.Bind(TypesKt.TT(new LogInterceptorToken()), "http_client_module_interceptor_log_tag", null);
        HttpLoggingInterceptorFactory httpLoggingInterceptorFactory = HttpLoggingInterceptorFactory.instance;
        Scope logInterceptorScope = builder.getScope();
        TypeToken logInterceptorContext = builder.getContextType();
        TypeToken logInterceptorType = TypesKt.TT(new HttpLoggingInterceptorToken());
        logInterceptorBinder.with(new Singleton<>(logInterceptorScope, logInterceptorContext, logInterceptorType, null, true, httpLoggingInterceptorFactory));
        Kodein.Builder.TypeBinder stethoInterceptorBinder = builder.Bind(TypesKt.TT(new StethoInterceptorToken()), "http_client_module_interceptor_stetho_tag", null);
        StethoInterceptorFactory stethoInterceptorFactory = StethoInterceptorFactory.instance;
        Scope stethoInterceptorScope = builder.getScope();
        TypeToken stethoInterceptorContext = builder.getContextType();
        TypeToken stethoInterceptorType = TypesKt.TT(new StethoInterceptorDefaultToken());
        stethoInterceptorBinder.with(new Singleton<>(stethoInterceptorScope, stethoInterceptorContext, stethoInterceptorType, null, true, stethoInterceptorFactory));
        // Under the auth tag the bound interceptor is an AppInterceptor made by
        // AppInterceptorFactory.
        Kodein.Builder.TypeBinder authInterceptorBinder = builder.Bind(TypesKt.TT(new AuthInterceptorToken()), "http_client_module_interceptor_auth_tag", null);
        AppInterceptorFactory appInterceptorFactory = AppInterceptorFactory.instance;
        Scope authInterceptorScope = builder.getScope();
        TypeToken authInterceptorContext = builder.getContextType();
        TypeToken authInterceptorType = TypesKt.TT(new AppInterceptorToken());
        authInterceptorBinder.with(new Singleton<>(authInterceptorScope, authInterceptorContext, authInterceptorType, null, true, appInterceptorFactory));
        Kodein.Builder.TypeBinder sslSocketFactoryBinder = builder.Bind(TypesKt.TT(new SslSocketFactoryToken()), null, null);
        SslSocketFactoryProvider sslSocketFactoryProvider = SslSocketFactoryProvider.instance;
        Scope sslSocketFactoryScope = builder.getScope();
        TypeToken sslSocketFactoryContext = builder.getContextType();
        TypeToken sslSocketFactoryType = TypesKt.TT(new SslSocketFactoryDefaultToken());
        sslSocketFactoryBinder.with(new Singleton<>(sslSocketFactoryScope, sslSocketFactoryContext, sslSocketFactoryType, null, true, sslSocketFactoryProvider));
        // The client creator pulls the OkHttp builder, the three tagged interceptors and the
        // socket factory, so all of them must be bound before the first OkHttpClient retrieval.
        Kodein.Builder.TypeBinder okHttpClientBinder = builder.Bind(TypesKt.TT(new OkHttpClientToken()), null, null);
        OkHttpClientFactory okHttpClientFactory = OkHttpClientFactory.instance;
        Scope okHttpClientScope = builder.getScope();
        TypeToken okHttpClientContext = builder.getContextType();
        TypeToken okHttpClientType = TypesKt.TT(new OkHttpClientDefaultToken());
        okHttpClientBinder.with(new Singleton<>(okHttpClientScope, okHttpClientContext, okHttpClientType, null, true, okHttpClientFactory));
    }

    @Override
    public Object invoke(Object argument) {
        // A non-builder argument fails this cast with ClassCastException; Unit.INSTANCE is
        // returned because Function1 must yield a value.
        configure((Kodein.Builder) argument);
        return Unit.INSTANCE;
    }
}
