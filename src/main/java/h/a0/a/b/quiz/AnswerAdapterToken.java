package h.a0.a.b.quiz;

import o.c.a.f0;

/**
 * Body is empty; the AnswerAdapter type argument is all it carries.
 */
public final class AnswerAdapterToken extends f0<AnswerAdapter> {
}
