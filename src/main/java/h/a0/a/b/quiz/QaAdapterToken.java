package h.a0.a.b.quiz;

import org.kodein.di.TypeReference;

/**
 * Body is empty; the QaAdapter type argument is all it carries.
 */
public final class QaAdapterToken extends TypeReference<QaAdapter> {
}
