package h.a0.a.b.quiz;

import o.c.a.f0;

/**
 * Body is empty; the QaAdapter type argument is all it carries.
 */
public final class QaAdapterToken extends f0<QaAdapter> {
}
