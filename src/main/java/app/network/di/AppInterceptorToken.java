package app.network.di;

import app.main.network.api.AppInterceptor;

import org.kodein.di.TypeReference;

public final class AppInterceptorToken extends TypeReference<AppInterceptor> {
}
