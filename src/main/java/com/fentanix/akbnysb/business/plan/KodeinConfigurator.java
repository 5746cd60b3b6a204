/*
 * Configures a retained Kodein container as a one-argument Kotlin function. invoke casts its
 * argument to a Kodein.MainBuilder and passes it to configure. configure extends the builder with
 * the parent container from kodeinLazyProvider, using the given copy mode, then imports
 * PlanModule's module. invoke returns Unit.
 */
package com.fentanix.akbnysb.business.plan;

import app.plan.PlanModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Copy;
import org.kodein.di.Kodein;

public final class KodeinConfigurator extends Lambda implements Function1 {
    public final Function0 kodeinLazyProvider;
    public final Copy copy;

    public KodeinConfigurator(Function0 kodeinLazyProvider, Copy copy) {
        super(1);
        this.kodeinLazyProvider = kodeinLazyProvider;
        this.copy = copy;
    }

    public final void configure(Kodein.MainBuilder builder) {
        // copy bindings from parent
        builder.extend((Kodein) kodeinLazyProvider.invoke(), false, copy);
        // import local module
        builder.importAll(new Kodein.Module[]{PlanModule.getModule()}, false);
    }

    @Override
    public Object invoke(Object builder) {
        // The cast throws ClassCastException for any argument that is not a Kodein.MainBuilder.
        configure((Kodein.MainBuilder) builder);
        return Unit.INSTANCE;
    }
}
