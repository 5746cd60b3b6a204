package app.vip;

import android.app.Application;

import org.kodein.di.TypeReference;

/**
 * Application type looked up in ActivityFactory before its view model factory is built.
 */
public final class ApplicationRefD extends TypeReference<Application> {
}
