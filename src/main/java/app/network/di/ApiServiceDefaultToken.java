/*
 * Captures ApiService as the created type of the service singleton binding.
 */
package app.network.di;

import app.net.ApiService;

import org.kodein.di.TypeReference;

public final class ApiServiceDefaultToken extends TypeReference<ApiService> {
}
