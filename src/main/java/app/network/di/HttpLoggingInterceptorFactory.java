package app.network.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import o.c.a.m0.l_2;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorFactory extends Lambda<HttpLoggingInterceptor> implements Function1<l_2<? extends Object>, HttpLoggingInterceptor> {
    public static final HttpLoggingInterceptorFactory instance = new HttpLoggingInterceptorFactory();

    public HttpLoggingInterceptorFactory() {
        super(1);
    }

    @Override
    public final HttpLoggingInterceptor invoke(l_2<? extends Object> receiver) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.a(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }
}
