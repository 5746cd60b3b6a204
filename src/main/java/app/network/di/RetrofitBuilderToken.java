package app.network.di;

import o.c.a.f0;

import retrofit2.Retrofit;

public final class RetrofitBuilderToken extends f0<Retrofit.Builder> {
}
