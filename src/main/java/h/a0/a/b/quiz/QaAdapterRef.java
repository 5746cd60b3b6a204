package h.a0.a.b.quiz;

import org.kodein.di.TypeReference;

/**
 * Carries QaAdapter for the factory binding; keep it matching QaAdapterToken.
 */
public final class QaAdapterRef extends TypeReference<QaAdapter> {
}
