package com.fentanix.akbnysb.business.plan;

import app.plan.PlanModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import o.c.a.h_2;
import o.c.a.n_2;

/**
 * Builds this screen's container by adding the parent's bindings first and then PlanModule's
 * bindings.
 */
public final class KodeinConfigurator extends Lambda implements Function1 {
    public final Function0 kodeinLazyProvider;
    public final h_2 copy;

    public KodeinConfigurator(Function0 kodeinLazyProvider, h_2 copy) {
        super(1);
        this.kodeinLazyProvider = kodeinLazyProvider;
        this.copy = copy;
    }

    /**
     * The order is fixed: the parent is extended before PlanModule is imported, so the module's
     * bindings are added after the parent's.
     */
    public final void configure(n_2.g_2 builder) {
        // copy bindings from parent
        n_2.g_2.a.a(builder, (n_2) kodeinLazyProvider.invoke(), false, copy, 2, null);
        // import local module
        n_2.b.a.a(builder, PlanModule.create(), false, 2, null);
    }

    @Override
    public Object invoke(Object builder) {
        // Callback entry point used by the builder. It always returns Unit.
        configure((n_2.g_2) builder);
        return Unit.INSTANCE;
    }
}
