package app.home;

import o.c.a.f0;

public final class HomeViewModelToken extends f0<HomeViewModel> {
}
