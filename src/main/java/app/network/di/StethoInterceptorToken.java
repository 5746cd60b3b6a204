/*
 * Captures Interceptor as the key bound with the Stetho tag.
 */
package app.network.di;

import org.kodein.di.TypeReference;

import okhttp3.Interceptor;

public final class StethoInterceptorToken extends TypeReference<Interceptor> {
}
