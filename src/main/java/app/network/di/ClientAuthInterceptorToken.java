/*
 * Captures Interceptor for looking up the auth-tagged interceptor when building clients.
 */
package app.network.di;

import org.kodein.di.TypeReference;

import okhttp3.Interceptor;

public final class ClientAuthInterceptorToken extends TypeReference<Interceptor> {
}
