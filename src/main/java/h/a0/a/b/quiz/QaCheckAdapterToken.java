package h.a0.a.b.quiz;

import org.kodein.di.TypeReference;

/**
 * Body is empty; the QaCheckAdapter type argument is all it carries.
 */
public final class QaCheckAdapterToken extends TypeReference<QaCheckAdapter> {
}
