package app.vip;

import o.c.a.f0;

/**
 * g.b.k.d provider for the second VipViewModel binding, paired with ViewModelFactoryB.
 */
public final class ActivityRefB extends f0<g.b.k.d> {
}
