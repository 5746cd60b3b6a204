/*
 * Type token that names HomeViewModel as the bound type in the home Kodein module.
 */
package app.home;

import org.kodein.di.TypeReference;

public final class HomeViewModelBindingToken extends TypeReference<HomeViewModel> {
}
