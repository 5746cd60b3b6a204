package app.vip;

import android.app.Application;

import org.kodein.di.TypeReference;

/**
 * Application type looked up in ViewModelFactoryA before VipViewModelFactory is built.
 */
public final class ApplicationRefA extends TypeReference<Application> {
}
