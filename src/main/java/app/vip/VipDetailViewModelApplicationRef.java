package app.vip;

import android.app.Application;

import org.kodein.di.TypeReference;

/**
 * Application type looked up in VipDetailViewModelFactory before its view model factory is built.
 */
public final class VipDetailViewModelApplicationRef extends TypeReference<Application> {
}
