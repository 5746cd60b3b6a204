/*
 * Captures AppInterceptor as the created type of the auth-tagged binding.
 */
package app.network.di;

import app.net.AppInterceptor;

import org.kodein.di.TypeReference;

public final class AppInterceptorToken extends TypeReference<AppInterceptor> {
}
