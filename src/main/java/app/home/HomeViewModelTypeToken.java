package app.home;

import org.kodein.di.TypeReference;

public final class HomeViewModelTypeToken extends TypeReference<HomeViewModel> {
}
