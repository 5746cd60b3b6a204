package app.vip;

import o.c.a.f0;

/**
 * Type key under which StringAdapter is bound, passed to j0.a.
 */
public final class CompositeRefB extends f0<StringAdapter> {
}
