package app.network.di;

import javax.net.ssl.SSLSocketFactory;

import o.c.a.f0;

public final class SslSocketFactoryDefaultToken extends f0<SSLSocketFactory> {
}
