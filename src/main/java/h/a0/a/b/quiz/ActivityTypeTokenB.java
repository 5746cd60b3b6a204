package h.a0.a.b.quiz;

import o.c.a.f0;

/**
 * Carries g.b.k.d, the context type of the SubjectViewModel lifecycle scope.
 */
public final class ActivityTypeTokenB extends f0<g.b.k.d> {
}
