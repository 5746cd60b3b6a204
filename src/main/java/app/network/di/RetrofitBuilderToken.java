/*
 * Captures Retrofit.Builder as the untagged key of the builder provider.
 */
package app.network.di;

import org.kodein.di.TypeReference;

import retrofit2.Retrofit;

public final class RetrofitBuilderToken extends TypeReference<Retrofit.Builder> {
}
