package app.network.di;

import app.main.network.api.AppInterceptor;

import o.c.a.f0;

public final class AppInterceptorToken extends f0<AppInterceptor> {
}
