package h.a0.a.b.quiz;

import android.app.Application;

import org.kodein.di.TypeReference;

/**
 * Carries Application; QaViewModelFactory looks up the Application with it.
 */
public final class ApplicationToken extends TypeReference<Application> {
}
