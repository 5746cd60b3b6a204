package h.a0.a.b.quiz;

import org.kodein.di.TypeReference;

/**
 * Carries AnswerAdapter for the factory binding; keep it matching AnswerAdapterToken.
 */
public final class AnswerAdapterRef extends TypeReference<AnswerAdapter> {
}
