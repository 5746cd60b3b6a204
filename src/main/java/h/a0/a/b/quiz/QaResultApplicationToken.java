package h.a0.a.b.quiz;

import android.app.Application;

import org.kodein.di.TypeReference;

/**
 * Same type as ApplicationToken; QaResultViewModelFactory uses this one instead.
 */
public final class QaResultApplicationToken extends TypeReference<Application> {
}
