package app.vip;

import o.c.a.f0;

/**
 * VipViewModel type given to x in the g.b.k.d-scoped binding.
 */
public final class ViewModelRefD extends f0<VipViewModel> {
}
