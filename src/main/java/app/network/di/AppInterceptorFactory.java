package app.network.di;

import app.main.network.api.AppInterceptor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import o.c.a.m0.l_2;

public final class AppInterceptorFactory extends Lambda<AppInterceptor> implements Function1<l_2<? extends Object>, AppInterceptor> {
    public static final AppInterceptorFactory instance = new AppInterceptorFactory();

    public AppInterceptorFactory() {
        super(1);
    }

    @Override
    public final AppInterceptor invoke(l_2<? extends Object> receiver) {
        return new AppInterceptor();
    }
}
