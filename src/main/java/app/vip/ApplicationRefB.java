package app.vip;

import android.app.Application;

import o.c.a.f0;

/**
 * Application type looked up in ViewModelFactoryB before VipViewModelFactory is built.
 */
public final class ApplicationRefB extends f0<Application> {
}
