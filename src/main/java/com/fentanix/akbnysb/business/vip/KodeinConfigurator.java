package com.fentanix.akbnysb.business.vip;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import o.c.a.h_2;
import o.c.a.n_2;

public final class KodeinConfigurator extends Lambda implements Function1 {
    public final Function0 provider;
    public final h_2 scope;

    /**
     * Builds the retained container in two steps. It first extends the container from provider
     * with the given scope, then imports the VIP module. The parent is resolved only at this
     * point.
     */
    public final void configure(n_2.g_2 builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$this$retainedKodein");
        n_2.g_2.a.a(builder, (n_2) this.provider.invoke(), false, this.scope, 2, (Object) null);
        n_2.b.a.a(builder, VipModules.getVipModule(), false, 2, (Object) null);
    }

    /**
     * Function1 entry point. It casts the argument to the builder and returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        configure((n_2.g_2) obj);
        return Unit.INSTANCE;
    }

    public KodeinConfigurator(Function0 provider, h_2 scope) {
        super(1);
        this.provider = provider;
        this.scope = scope;
    }
}
