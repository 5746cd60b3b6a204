/*
 * Captures Retrofit.Builder for fetching a fresh builder while assembling Retrofit.
 */
package app.network.di;

import org.kodein.di.TypeReference;

import retrofit2.Retrofit;

public final class ServiceRetrofitBuilderToken extends TypeReference<Retrofit.Builder> {
}
