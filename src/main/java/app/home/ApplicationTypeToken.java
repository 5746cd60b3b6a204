package app.home;

import android.app.Application;

import o.c.a.f0;

public final class ApplicationTypeToken extends f0<Application> {
}
