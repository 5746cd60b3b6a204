package app.vip;

import android.app.Application;

import org.kodein.di.TypeReference;

/**
 * Application type looked up in ComplaintViewModelFactory before its view model factory is built.
 */
public final class ComplaintViewModelApplicationRef extends TypeReference<Application> {
}
