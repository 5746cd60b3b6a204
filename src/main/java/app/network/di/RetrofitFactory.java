package app.network.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import o.c.a.j0;
import o.c.a.m0.l_2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class RetrofitFactory extends Lambda<Retrofit> implements Function1<l_2<? extends Object>, Retrofit> {
    public static final RetrofitFactory instance = new RetrofitFactory();

    public RetrofitFactory() {
        super(1);
    }

    @Override
    public final Retrofit invoke(l_2<? extends Object> receiver) {
        return ((Retrofit.Builder) receiver.a().a(j0.a(new ServiceRetrofitBuilderToken()), null))
            .baseUrl("http://api.example:8890")
            .client(receiver.a().a(j0.a(new ServiceOkHttpClientToken()), null))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    }
}
