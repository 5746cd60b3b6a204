package app.network.di;

import o.c.a.f0;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorToken extends f0<HttpLoggingInterceptor> {
}
