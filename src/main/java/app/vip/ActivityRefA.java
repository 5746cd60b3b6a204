package app.vip;

import o.c.a.f0;

/**
 * Type key under which FeedbackViewModel is bound, passed to j0.a.
 */
public final class ActivityRefA extends f0<FeedbackViewModel> {
}
