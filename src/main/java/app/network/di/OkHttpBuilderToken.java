/*
 * Captures OkHttpClient.Builder as the untagged key of the builder provider.
 */
package app.network.di;

import org.kodein.di.TypeReference;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderToken extends TypeReference<OkHttpClient.Builder> {
}
