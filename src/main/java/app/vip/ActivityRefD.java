package app.vip;

import o.c.a.f0;

/**
 * g.b.k.d provider for the FeedbackViewModel binding, paired with ActivityFactory.
 */
public final class ActivityRefD extends f0<g.b.k.d>{
}
