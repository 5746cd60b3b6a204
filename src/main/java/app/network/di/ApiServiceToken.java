package app.network.di;

import app.main.network.api.ApiService;

import org.kodein.di.TypeReference;

public final class ApiServiceToken extends TypeReference<ApiService> {
}
