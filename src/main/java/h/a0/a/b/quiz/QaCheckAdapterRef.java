package h.a0.a.b.quiz;

import org.kodein.di.TypeReference;

/**
 * Carries QaCheckAdapter for the factory binding; keep it matching QaCheckAdapterToken.
 */
public final class QaCheckAdapterRef extends TypeReference<QaCheckAdapter> {
}
