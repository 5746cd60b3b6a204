package app.vip;

import o.c.a.f0;

/**
 * Type key for the g.b.k.d-scoped VipViewModel binding, passed to j0.a.
 */
public final class ViewModelRefB extends f0<VipViewModel> {
}
