package h.a0.a.b.quiz;

import org.kodein.di.TypeReference;

/**
 * Carries QaResultViewModel for the factory binding; keep it matching QaResultViewModelToken.
 */
public final class QaResultViewModelRef extends TypeReference<QaResultViewModel> {
}
