/*
 * Type token for resolving ApiService from Kodein inside HomeViewModel.
 */
package app.home;

import app.net.ApiService;

import org.kodein.di.TypeReference;

public final class HomeApiServiceToken extends TypeReference<ApiService> {
}
