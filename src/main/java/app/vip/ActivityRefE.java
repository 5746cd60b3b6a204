package app.vip;

import o.c.a.f0;

/**
 * FeedbackViewModel type given to x together with ActivityFactory.
 */
public final class ActivityRefE extends f0<FeedbackViewModel> {
}
