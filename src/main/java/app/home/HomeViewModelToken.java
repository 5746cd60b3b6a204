/*
 * Type token that HomeFragment uses to request HomeViewModel from its Kodein.
 */
package app.home;

import org.kodein.di.TypeReference;

public final class HomeViewModelToken extends TypeReference<HomeViewModel> {
}
