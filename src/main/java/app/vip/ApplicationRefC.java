package app.vip;

import android.app.Application;

import o.c.a.f0;

/**
 * Application type looked up in DialogFactory before its view model factory is built.
 */
public final class ApplicationRefC extends f0<Application> {
}
