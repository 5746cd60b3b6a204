package app.vip;

import o.c.a.f0;

/**
 * Type key under which VipAdapter is bound, passed to j0.a.
 */
public final class CompositeRefC extends f0<VipAdapter> {
}
