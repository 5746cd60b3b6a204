package h.a0.a.b.quiz;

import o.c.a.f0;

/**
 * Body is empty; the QaViewModel type argument is all it carries.
 */
public final class QaViewModelToken extends f0<QaViewModel> {
}
