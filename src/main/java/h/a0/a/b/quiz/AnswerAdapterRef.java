package h.a0.a.b.quiz;

import o.c.a.f0;

/**
 * Carries AnswerAdapter for the factory binding; keep it matching AnswerAdapterToken.
 */
public final class AnswerAdapterRef extends f0<AnswerAdapter> {
}
