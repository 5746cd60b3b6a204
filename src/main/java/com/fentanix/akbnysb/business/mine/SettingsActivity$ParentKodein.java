package com.fentanix.akbnysb.business.mine;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;

public final class SettingsActivity$ParentKodein extends Lambda<Kodein> implements Function0<Kodein> {
    public final Lazy $kodeinLazy;

    @Override
    public final Kodein invoke() {
        return (Kodein) this.$kodeinLazy.getValue();
    }

    public SettingsActivity$ParentKodein(Lazy kodeinLazy) {
        super(0);
        this.$kodeinLazy = kodeinLazy;
    }
}
