/*
 * Captures StethoInterceptor as the created type of the Stetho-tagged binding.
 */
package app.network.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import org.kodein.di.TypeReference;

public final class StethoInterceptorDefaultToken extends TypeReference<StethoInterceptor> {
}
