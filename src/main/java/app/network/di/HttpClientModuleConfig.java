package app.network.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import o.c.a.h0;
import o.c.a.j0;
import o.c.a.m0.q;
import o.c.a.m0.x;
import o.c.a.n_2;

public final class HttpClientModuleConfig extends Lambda implements Function1 {
    public static final HttpClientModuleConfig instance = new HttpClientModuleConfig();

    public HttpClientModuleConfig() {
        super(1);
    }

    // Builders are bound as providers, everything else as singletons
    public final void configure(n_2.b builder) {
        n_2.b.c retrofitBuilderBinder = builder.a(j0.a(new RetrofitBuilderToken()), null, null);
        RetrofitBuilderFactory retrofitBuilderFactory = RetrofitBuilderFactory.instance;
        h0 retrofitBuilderContext = builder.a();
        h0 retrofitBuilderType = j0.a(new RetrofitBuilderDefaultToken());
        retrofitBuilderBinder.a(new o.c.a.m0.n_2<>(retrofitBuilderContext, retrofitBuilderType, retrofitBuilderFactory));
        n_2.b.c okHttpBuilderBinder = builder.a(j0.a(new OkHttpBuilderToken()), null, null);
        OkHttpBuilderFactory okHttpBuilderFactory = OkHttpBuilderFactory.instance;
        h0 okHttpBuilderContext = builder.a();
        h0 okHttpBuilderType = j0.a(new OkHttpBuilderDefaultToken());
        okHttpBuilderBinder.a(new o.c.a.m0.n_2<>(okHttpBuilderContext, okHttpBuilderType, okHttpBuilderFactory));
        n_2.b.c retrofitBinder = builder.a(j0.a(new RetrofitToken()), null, null);
        RetrofitFactory retrofitFactory = RetrofitFactory.instance;
        q retrofitScope = builder.b();
        h0 retrofitContext = builder.a();
        h0 retrofitType = j0.a(new RetrofitDefaultToken());
        retrofitBinder.a(new x<>(retrofitScope, retrofitContext, retrofitType, null, true, retrofitFactory));
        n_2.b.c logInterceptorBinder = builder.a(j0.a(new LogInterceptorToken()), "http_client_module_interceptor_log_tag", null);
        HttpLoggingInterceptorFactory httpLoggingInterceptorFactory = HttpLoggingInterceptorFactory.instance;
        q logInterceptorScope = builder.b();
        h0 logInterceptorContext = builder.a();
        h0 logInterceptorType = j0.a(new HttpLoggingInterceptorToken());
        logInterceptorBinder.a(new x<>(logInterceptorScope, logInterceptorContext, logInterceptorType, null, true, httpLoggingInterceptorFactory));
        n_2.b.c stethoInterceptorBinder = builder.a(j0.a(new StethoInterceptorToken()), "http_client_module_interceptor_stetho_tag", null);
        StethoInterceptorFactory stethoInterceptorFactory = StethoInterceptorFactory.instance;
        q stethoInterceptorScope = builder.b();
        h0 stethoInterceptorContext = builder.a();
        h0 stethoInterceptorType = j0.a(new StethoInterceptorDefaultToken());
        stethoInterceptorBinder.a(new x<>(stethoInterceptorScope, stethoInterceptorContext, stethoInterceptorType, null, true, stethoInterceptorFactory));
        n_2.b.c authInterceptorBinder = builder.a(j0.a(new AuthInterceptorToken()), "http_client_module_interceptor_auth_tag", null);
        AppInterceptorFactory appInterceptorFactory = AppInterceptorFactory.instance;
        q authInterceptorScope = builder.b();
        h0 authInterceptorContext = builder.a();
        h0 authInterceptorType = j0.a(new AppInterceptorToken());
        authInterceptorBinder.a(new x<>(authInterceptorScope, authInterceptorContext, authInterceptorType, null, true, appInterceptorFactory));
        n_2.b.c sslSocketFactoryBinder = builder.a(j0.a(new SslSocketFactoryToken()), null, null);
        SslSocketFactoryProvider sslSocketFactoryProvider = SslSocketFactoryProvider.instance;
        q sslSocketFactoryScope = builder.b();
        h0 sslSocketFactoryContext = builder.a();
        h0 sslSocketFactoryType = j0.a(new SslSocketFactoryDefaultToken());
        sslSocketFactoryBinder.a(new x<>(sslSocketFactoryScope, sslSocketFactoryContext, sslSocketFactoryType, null, true, sslSocketFactoryProvider));
        n_2.b.c okHttpClientBinder = builder.a(j0.a(new OkHttpClientToken()), null, null);
        OkHttpClientFactory okHttpClientFactory = OkHttpClientFactory.instance;
        q okHttpClientScope = builder.b();
        h0 okHttpClientContext = builder.a();
        h0 okHttpClientType = j0.a(new OkHttpClientDefaultToken());
        okHttpClientBinder.a(new x<>(okHttpClientScope, okHttpClientContext, okHttpClientType, null, true, okHttpClientFactory));
    }

    @Override
    public Object invoke(Object argument) {
        configure((n_2.b) argument);
        return Unit.INSTANCE;
    }
}
