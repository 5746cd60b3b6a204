package app.network.di;

import app.main.network.api.ApiService;

import o.c.a.f0;

public final class ApiServiceToken extends f0<ApiService> {
}
