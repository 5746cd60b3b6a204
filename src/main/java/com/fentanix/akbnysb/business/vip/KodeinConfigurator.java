package com.fentanix.akbnysb.business.vip;

import app.vip.VipModules;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Copy;
import org.kodein.di.Kodein;

public final class KodeinConfigurator extends Lambda implements Function1 {
    public final Function0 provider;
    public final Copy copy;

    /**
     * Builds the retained container in two steps. It first extends the container from provider
     * with the given copy mode, then imports the VIP module. The parent is resolved only at this
     * point.
     */
    public final void configure(Kodein.MainBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$this$retainedKodein");
        builder.extend((Kodein) this.provider.invoke(), false, this.copy);
        builder.importAll(new Kodein.Module[]{VipModules.getVipModule()}, false);
    }

    /**
     * Function1 entry point. It casts the argument to the builder and returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        configure((Kodein.MainBuilder) obj);
        return Unit.INSTANCE;
    }

    public KodeinConfigurator(Function0 provider, Copy copy) {
        super(1);
        this.provider = provider;
        this.copy = copy;
    }
}
