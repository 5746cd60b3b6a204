package app.home;

import app.net.ApiService;

import o.c.a.f0;

public final class HomeApiServiceToken extends f0<ApiService> {
}
