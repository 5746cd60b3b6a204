package com.fentanix.akbnysb.business.login;

import j.d;
import j.z.c.a;
import j.z.d.k_2;

import o.c.a.n_2;

/**
 * Zero-argument function that returns the given delegate's value on each call.
 */
public final class KodeinProvider extends k_2<n_2> implements a<n_2> {

    public final d provider;

    @Override
    public final n_2 invoke() {
        return (n_2) provider.getValue();
    }

    public KodeinProvider(d kodeinLazy) {
        super(0);
        this.provider = kodeinLazy;

    }
}
