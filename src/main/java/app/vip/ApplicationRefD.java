package app.vip;

import android.app.Application;

import o.c.a.f0;

/**
 * Application type looked up in ActivityFactory before its view model factory is built.
 */
public final class ApplicationRefD extends f0<Application> {
}
