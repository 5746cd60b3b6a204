package app.home;

import o.c.a.n_2;

public final class HomeDiModule {
    public static final n_2.h_2 module = new n_2.h_2("HOME_KODEIN_MODULE", false, null, HomeKodeinBinder.INSTANCE, 6, null);

    public static final n_2.h_2 getModule() {
        return module;
    }
}
