/*
 * Singleton creator for the OkHttpClient: takes a fresh builder, sets timeouts, adds the tagged
 * interceptors and socket factory from the container, then builds the client.
 */
package app.network.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.TimeUnit;

import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory extends Lambda<OkHttpClient> implements Function1<NoArgSimpleBindingKodein<? extends Object>, OkHttpClient> {
    public static final OkHttpClientFactory instance = new OkHttpClientFactory();

    public OkHttpClientFactory() {
        super(1);
    }

    @Override
    public final OkHttpClient invoke(NoArgSimpleBindingKodein<? extends Object> receiver) {
        OkHttpClient.Builder clientBuilder = receiver.getDkodein().Instance(TypesKt.TT(new ClientBuilderToken()), null);
        // Connecting and each read are limited to 10 seconds; a read that stalls longer fails with
        // a timeout.
        clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        clientBuilder.readTimeout(10, TimeUnit.SECONDS);
        // Application interceptors run in the order added, so the log interceptor wraps the
        // auth-tagged one and sees each request before it runs.
        clientBuilder.addInterceptor(receiver.getDkodein().Instance(TypesKt.TT(new ClientLogInterceptorToken()), "http_client_module_interceptor_log_tag"));
        clientBuilder.addInterceptor(receiver.getDkodein().Instance(TypesKt.TT(new ClientAuthInterceptorToken()), "http_client_module_interceptor_auth_tag"));
        // As a network interceptor Stetho sees requests as sent on the wire, including headers
        // OkHttp adds, and is skipped for responses served from cache.
        clientBuilder.addNetworkInterceptor(receiver.getDkodein().Instance(TypesKt.TT(new ClientStethoInterceptorToken()), "http_client_module_interceptor_stetho_tag"));
        clientBuilder.sslSocketFactory(receiver.getDkodein().Instance(TypesKt.TT(new ClientSslSocketFactoryToken()), null));
        clientBuilder.hostnameVerifier(DefaultHostnameVerifier.instance);
        return clientBuilder.build();
    }
}
