package h.a0.a.b.quiz;

import o.c.a.f0;

/**
 * Body is empty; the SubjectViewModel type argument is all it carries.
 */
public final class SubjectViewModelToken extends f0<SubjectViewModel> {
}
