package app.vip;

import android.app.Application;

import o.c.a.f0;

/**
 * Application type looked up in ViewModelFactoryA before VipViewModelFactory is built.
 */
public final class ApplicationRefA extends f0<Application> {
}
