package h.a0.a.b.quiz;

import android.app.Application;

import o.c.a.f0;

/**
 * Same type as ApplicationToken; SubjectViewModelFactory uses this one instead.
 */
public final class ApplicationTokenB extends f0<Application> {
}
