package app.network.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.TimeUnit;

import o.c.a.j0;
import o.c.a.m0.l_2;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory extends Lambda<OkHttpClient> implements Function1<l_2<? extends Object>, OkHttpClient> {
    public static final OkHttpClientFactory instance = new OkHttpClientFactory();

    public OkHttpClientFactory() {
        super(1);
    }

    @Override
    public final OkHttpClient invoke(l_2<? extends Object> receiver) {
        OkHttpClient.Builder clientBuilder = receiver.a().a(j0.a(new ClientBuilderToken()), null);
        clientBuilder.a(10, TimeUnit.SECONDS);
        clientBuilder.b(10, TimeUnit.SECONDS);
        clientBuilder.a(receiver.a().a(j0.a(new ClientLogInterceptorToken()), "http_client_module_interceptor_log_tag"));
        clientBuilder.a(receiver.a().a(j0.a(new ClientAuthInterceptorToken()), "http_client_module_interceptor_auth_tag"));
        clientBuilder.b(receiver.a().a(j0.a(new ClientStethoInterceptorToken()), "http_client_module_interceptor_stetho_tag"));
        clientBuilder.sslSocketFactory(receiver.a().a(j0.a(new ClientSslSocketFactoryToken()), null));
        clientBuilder.hostnameVerifier(DefaultHostnameVerifier.instance);
        return clientBuilder.a();
    }
}
