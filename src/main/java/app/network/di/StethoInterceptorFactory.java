/*
 * Kodein creator for the Stetho-tagged binding, returning a new StethoInterceptor; as a singleton
 * it runs once per scope.
 */
package app.network.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.bindings.NoArgSimpleBindingKodein;

public final class StethoInterceptorFactory extends Lambda<StethoInterceptor> implements Function1<NoArgSimpleBindingKodein<? extends Object>, StethoInterceptor> {
    public static final StethoInterceptorFactory instance = new StethoInterceptorFactory();

    public StethoInterceptorFactory() {
        super(1);
    }

    @Override
    public final StethoInterceptor invoke(NoArgSimpleBindingKodein<? extends Object> receiver) {
        // OkHttpClientFactory registers this as a network interceptor, not an application one.
        return new StethoInterceptor();
    }
}
