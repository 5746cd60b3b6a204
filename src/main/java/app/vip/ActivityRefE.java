package app.vip;

import org.kodein.di.TypeReference;

/**
 * ComplaintViewModel type given to Singleton together with ActivityFactory.
 */
public final class ActivityRefE extends TypeReference<ComplaintViewModel> {
}
