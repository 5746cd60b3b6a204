package h.a0.a.b.quiz;

import org.kodein.di.TypeReference;

/**
 * Carries QaViewModel for the factory binding; keep it matching QaViewModelToken.
 */
public final class QaViewModelRef extends TypeReference<QaViewModel> {
}
