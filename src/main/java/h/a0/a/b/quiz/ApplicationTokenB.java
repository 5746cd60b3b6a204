package h.a0.a.b.quiz;

import android.app.Application;

import org.kodein.di.TypeReference;

/**
 * Same type as ApplicationToken; SubjectViewModelFactory uses this one instead.
 */
public final class ApplicationTokenB extends TypeReference<Application> {
}
