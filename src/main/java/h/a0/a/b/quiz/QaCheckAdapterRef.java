package h.a0.a.b.quiz;

import o.c.a.f0;

/**
 * Carries QaCheckAdapter for the factory binding; keep it matching QaCheckAdapterToken.
 */
public final class QaCheckAdapterRef extends f0<QaCheckAdapter> {
}
