package h.a0.a.b.quiz;

import org.kodein.di.TypeReference;

/**
 * Body is empty; the SubjectViewModel type argument is all it carries.
 */
public final class SubjectViewModelToken extends TypeReference<SubjectViewModel> {
}
