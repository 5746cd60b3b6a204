package app.network.di;

import app.main.network.api.ApiService;

import o.c.a.f0;

public final class ApiServiceDefaultToken extends f0<ApiService> {
}
