package app.network.di;

import o.c.a.f0;

import okhttp3.OkHttpClient;

public final class ServiceOkHttpClientToken extends f0<OkHttpClient> {
}
