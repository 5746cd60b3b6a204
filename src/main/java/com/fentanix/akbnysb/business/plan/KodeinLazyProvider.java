package com.fentanix.akbnysb.business.plan;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import o.c.a.n_2;

/**
 * Holds off reading the parent lazy until invoke, so the parent is resolved only when the
 * configurator runs.
 */
public final class KodeinLazyProvider extends Lambda<n_2> implements Function0<n_2> {
    public final Lazy kodeinLazy;

    public KodeinLazyProvider(Lazy kodeinLazy) {
        super(0);
        this.kodeinLazy = kodeinLazy;
    }

    @Override
    public final n_2 invoke() {
        return (n_2) kodeinLazy.getValue();
    }
}
