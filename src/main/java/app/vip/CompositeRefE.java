package app.vip;

import o.c.a.f0;

/**
 * StringAdapter type given to o.c.a.m0.n_2 beside StatelessFactoryB.
 */
public final class CompositeRefE extends f0<StringAdapter> {
}
