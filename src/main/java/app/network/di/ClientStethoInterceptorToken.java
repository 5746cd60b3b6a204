package app.network.di;

import o.c.a.f0;

import okhttp3.Interceptor;

public final class ClientStethoInterceptorToken extends f0<Interceptor> {
}
