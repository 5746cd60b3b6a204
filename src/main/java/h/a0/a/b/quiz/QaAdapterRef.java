package h.a0.a.b.quiz;

import o.c.a.f0;

/**
 * Carries QaAdapter for the factory binding; keep it matching QaAdapterToken.
 */
public final class QaAdapterRef extends f0<QaAdapter> {
}
