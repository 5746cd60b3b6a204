package app.chat;

import app.net.ApiService;

import o.c.a.f0;

public final class ApiServiceToken extends f0<ApiService> {
}
