package h.a0.a.b.quiz;

import org.kodein.di.TypeReference;

/**
 * Carries QaResultViewModel for the factory binding; keep it matching SubjectViewModelToken.
 */
public final class SubjectViewModelRef extends TypeReference<QaResultViewModel> {
}
