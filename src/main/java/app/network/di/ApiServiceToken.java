/*
 * Captures ApiService as the key the service singleton is bound under.
 */
package app.network.di;

import app.net.ApiService;

import org.kodein.di.TypeReference;

public final class ApiServiceToken extends TypeReference<ApiService> {
}
