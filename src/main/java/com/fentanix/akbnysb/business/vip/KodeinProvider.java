package com.fentanix.akbnysb.business.vip;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import o.c.a.n_2;

/**
 * Defers the parent container until invoked. Every call returns the one value cached by the
 * wrapped Lazy.
 */
public final class KodeinProvider extends Lambda<n_2> implements Function0<n_2> {
    public final Lazy kodeinLazy;

    @Override
    public final n_2 invoke() {
        return (n_2) this.kodeinLazy.getValue();
    }

    public KodeinProvider(Lazy kodeinLazy) {
        super(0);
        this.kodeinLazy = kodeinLazy;
    }
}
