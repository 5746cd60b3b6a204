package h.a0.a.b.quiz;

import org.kodein.di.TypeReference;

/**
 * Body is empty; the AnswerAdapter type argument is all it carries.
 */
public final class AnswerAdapterToken extends TypeReference<AnswerAdapter> {
}
