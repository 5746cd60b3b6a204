package h.a0.a.b.quiz;

import org.kodein.di.TypeReference;

/**
 * Body is empty; the QaViewModel type argument is all it carries.
 */
public final class QaViewModelToken extends TypeReference<QaViewModel> {
}
