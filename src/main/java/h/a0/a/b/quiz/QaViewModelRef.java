package h.a0.a.b.quiz;

import o.c.a.f0;

/**
 * Carries QaViewModel for the factory binding; keep it matching QaViewModelToken.
 */
public final class QaViewModelRef extends f0<QaViewModel> {
}
