package app.vip;

import org.kodein.di.TypeReference;

/**
 * ComplaintViewModel type given to Singleton together with ComplaintViewModelFactory.
 */
public final class ComplaintViewModelRef extends TypeReference<ComplaintViewModel> {
}
