package app.network.di;

import app.main.network.api.ApiService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import o.c.a.j0;
import o.c.a.m0.l_2;

import retrofit2.Retrofit;

public final class ApiServiceFactory extends Lambda<ApiService> implements Function1<l_2<? extends Object>, ApiService> {
    public static final ApiServiceFactory instance = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(1);
    }

    @Override
    public final ApiService invoke(l_2<? extends Object> receiver) {
        return ((Retrofit) receiver.a().a(j0.a(new ServiceRetrofitToken()), null)).create(ApiService.class);
    }
}
