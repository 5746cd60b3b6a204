package h.a0.a.b.quiz;

import android.app.Application;

import o.c.a.f0;

/**
 * Carries Application; QaViewModelFactory looks up the Application with it.
 */
public final class ApplicationToken extends f0<Application> {
}
