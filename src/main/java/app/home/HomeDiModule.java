/*
 * Holds the Kodein module for the home screen, whose bindings HomeKodeinBinder registers and which
 * KodeinConfigurator imports.
 */
package app.home;

import org.kodein.di.Kodein;

public final class HomeDiModule {
    public static final Kodein.Module module = new Kodein.Module("HOME_KODEIN_MODULE", false, "", HomeKodeinBinder.INSTANCE);

    public static final Kodein.Module getModule() {
        return module;
    }
}
