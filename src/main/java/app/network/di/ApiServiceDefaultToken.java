package app.network.di;

import app.main.network.api.ApiService;

import org.kodein.di.TypeReference;

public final class ApiServiceDefaultToken extends TypeReference<ApiService> {
}
