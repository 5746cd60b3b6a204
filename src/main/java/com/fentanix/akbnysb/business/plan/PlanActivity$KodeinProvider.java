package com.fentanix.akbnysb.business.plan;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;

/**
 * Defers reading the closest parent container until the retained container is configured.
 */
public final class PlanActivity$KodeinProvider extends Lambda<Kodein> implements Function0<Kodein> {
    public final Lazy parentKodein;

    public PlanActivity$KodeinProvider(Lazy parentKodein) {
        super(0);
        this.parentKodein = parentKodein;
    }

    @Override
    public final Kodein invoke() {
        return (Kodein) this.parentKodein.getValue();
    }
}
