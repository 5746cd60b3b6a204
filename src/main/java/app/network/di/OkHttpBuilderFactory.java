package app.network.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import o.c.a.m0.i_2;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderFactory extends Lambda<OkHttpClient.Builder> implements Function1<i_2<? extends Object>, OkHttpClient.Builder> {
    public static final OkHttpBuilderFactory instance = new OkHttpBuilderFactory();

    public OkHttpBuilderFactory() {
        super(1);
    }

    @Override
    public final OkHttpClient.Builder invoke(i_2<? extends Object> receiver) {
        return new OkHttpClient.Builder();
    }
}
