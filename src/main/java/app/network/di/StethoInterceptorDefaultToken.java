package app.network.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import o.c.a.f0;

public final class StethoInterceptorDefaultToken extends f0<StethoInterceptor> {
}
