package app.vip;

import o.c.a.f0;

/**
 * Type key under which VipDetailViewModel is bound, passed to j0.a.
 */
public final class DialogRefA extends f0<VipDetailViewModel> {
}
