/*
 * Captures OkHttpClient.Builder as the created type of the builder provider binding.
 */
package app.network.di;

import org.kodein.di.TypeReference;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderDefaultToken extends TypeReference<OkHttpClient.Builder> {
}
