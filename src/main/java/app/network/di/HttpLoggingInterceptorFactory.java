/*
 * Kodein creator for the log-tagged interceptor: a new HttpLoggingInterceptor with its level set
 * to NONE.
 */
package app.network.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.bindings.NoArgSimpleBindingKodein;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorFactory extends Lambda<HttpLoggingInterceptor> implements Function1<NoArgSimpleBindingKodein<? extends Object>, HttpLoggingInterceptor> {
    public static final HttpLoggingInterceptorFactory instance = new HttpLoggingInterceptorFactory();

    public HttpLoggingInterceptorFactory() {
        super(1);
    }

    @Override
    public final HttpLoggingInterceptor invoke(NoArgSimpleBindingKodein<? extends Object> receiver) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // At NONE calls pass through with nothing logged; BASIC, HEADERS or BODY would print
        // request lines, headers, or full bodies as well.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }
}
