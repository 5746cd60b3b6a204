package app.vip;

import org.kodein.di.TypeReference;

/**
 * FeedbackViewModel type given to Singleton together with ActivityFactory.
 */
public final class ActivityRefE extends TypeReference<FeedbackViewModel> {
}
