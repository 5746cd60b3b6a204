package app.vip;

import o.c.a.f0;

/**
 * VipViewModel type given to x in the Fragment-scoped binding.
 */
public final class ViewModelRefC extends f0<VipViewModel> {
}
