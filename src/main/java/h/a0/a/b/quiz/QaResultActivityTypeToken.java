package h.a0.a.b.quiz;

import androidx.appcompat.app.AppCompatActivity;

import org.kodein.di.TypeReference;

/**
 * Carries AppCompatActivity, the context type of the QaResultViewModel lifecycle scope.
 */
public final class QaResultActivityTypeToken extends TypeReference<AppCompatActivity> {
}
