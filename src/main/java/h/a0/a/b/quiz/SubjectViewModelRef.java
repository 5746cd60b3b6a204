package h.a0.a.b.quiz;

import o.c.a.f0;

/**
 * Carries SubjectViewModel for the factory binding; keep it matching SubjectViewModelToken.
 */
public final class SubjectViewModelRef extends f0<SubjectViewModel> {
}
