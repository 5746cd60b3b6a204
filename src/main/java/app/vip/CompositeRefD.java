package app.vip;

import o.c.a.f0;

/**
 * VipAdapter type given to o.c.a.m0.n_2 beside StatelessFactoryC.
 */
public final class CompositeRefD extends f0<VipAdapter> {
}
