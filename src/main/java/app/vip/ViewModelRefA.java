package app.vip;

import o.c.a.f0;

/**
 * Type key for the Fragment-scoped VipViewModel binding, passed to j0.a.
 */
public final class ViewModelRefA extends f0<VipViewModel> {
}
