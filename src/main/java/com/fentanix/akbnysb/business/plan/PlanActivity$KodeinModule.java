package com.fentanix.akbnysb.business.plan;

import app.plan.PlanModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Copy;
import org.kodein.di.Kodein;

/**
 * Configures the page container: it first extends the parent with all its bindings copied, then
 * imports the plan module.
 */
public final class PlanActivity$KodeinModule extends Lambda implements Function1 {
    public final Function0 parentKodein;
    public final Copy copy;

    public PlanActivity$KodeinModule(Function0 parentKodein, Copy copy) {
        super(1);
        this.parentKodein = parentKodein;
        this.copy = copy;
    }

    public final void configureKodein(Kodein.MainBuilder $this$retainedKodein) {
        Intrinsics.checkParameterIsNotNull($this$retainedKodein, "$this$retainedKodein");
        // Extending comes first so bindings from the plan module can depend on the parent's
        // bindings.
        $this$retainedKodein.extend((Kodein) parentKodein.invoke(), false, copy);
        $this$retainedKodein.importAll(new Kodein.Module[]{PlanModule.getModule()}, false);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        configureKodein((Kodein.MainBuilder) builder);
        return Unit.INSTANCE;
    }
}
