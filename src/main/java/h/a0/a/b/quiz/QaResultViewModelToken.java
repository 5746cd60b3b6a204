package h.a0.a.b.quiz;

import org.kodein.di.TypeReference;

/**
 * Body is empty; the QaResultViewModel type argument is all it carries.
 */
public final class QaResultViewModelToken extends TypeReference<QaResultViewModel> {
}
