package app.vip;

import o.c.a.f0;

/**
 * g.b.k.d provider for the VipDetailViewModel binding, paired with DialogFactory.
 */
public final class ActivityRefC extends f0<g.b.k.d> {
}
