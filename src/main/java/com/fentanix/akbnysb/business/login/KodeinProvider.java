/*
 * Zero-argument function that returns the Kodein held by a Lazy, so the parent container is
 * resolved only when KodeinConfig invokes it during building.
 */
package com.fentanix.akbnysb.business.login;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;

public final class KodeinProvider extends Lambda<Kodein> implements Function0<Kodein> {

    public final Lazy kodeinLazy;

    @Override
    public final Kodein invoke() {
        return (Kodein) kodeinLazy.getValue();
    }

    public KodeinProvider(Lazy kodeinLazy) {
        super(0);
        this.kodeinLazy = kodeinLazy;

    }
}
