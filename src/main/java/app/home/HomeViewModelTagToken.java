package app.home;

import org.kodein.di.TypeReference;

public final class HomeViewModelTagToken extends TypeReference<HomeViewModel> {
}
