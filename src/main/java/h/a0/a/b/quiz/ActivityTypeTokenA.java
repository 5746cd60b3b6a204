package h.a0.a.b.quiz;

import o.c.a.f0;

/**
 * Carries g.b.k.d, the context type of the QaViewModel lifecycle scope.
 */
public final class ActivityTypeTokenA extends f0<g.b.k.d> {
}
