package h.a0.a.b.quiz;

import o.c.a.f0;

/**
 * Body is empty; the QaCheckAdapter type argument is all it carries.
 */
public final class QaCheckAdapterToken extends f0<QaCheckAdapter> {
}
