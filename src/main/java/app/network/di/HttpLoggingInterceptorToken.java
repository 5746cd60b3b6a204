/*
 * Captures HttpLoggingInterceptor as the created type of the log-tagged interceptor binding.
 */
package app.network.di;

import org.kodein.di.TypeReference;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorToken extends TypeReference<HttpLoggingInterceptor> {
}
