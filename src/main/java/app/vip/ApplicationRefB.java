package app.vip;

import android.app.Application;

import org.kodein.di.TypeReference;

/**
 * Application type looked up in ViewModelFactoryB before VipViewModelFactory is built.
 */
public final class ApplicationRefB extends TypeReference<Application> {
}
