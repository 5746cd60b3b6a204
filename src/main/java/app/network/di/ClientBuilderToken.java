/*
 * Captures OkHttpClient.Builder for fetching a fresh builder inside the client factory.
 */
package app.network.di;

import org.kodein.di.TypeReference;

import okhttp3.OkHttpClient;

public final class ClientBuilderToken extends TypeReference<OkHttpClient.Builder> {
}
