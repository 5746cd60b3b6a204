package app.home;

import o.c.a.f0;

public final class HomeViewModelBindingToken extends f0<HomeViewModel> {
}
