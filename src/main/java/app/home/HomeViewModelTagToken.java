package app.home;

import o.c.a.f0;

public final class HomeViewModelTagToken extends f0<HomeViewModel> {
}
