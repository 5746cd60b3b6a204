/*
 * Adapts a Lazy Kodein into a no-argument function. invoke reads kodeinLazy.getValue(), so the
 * first call initializes the value and later calls get the cached instance.
 */
package com.fentanix.akbnysb.business.plan;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;

public final class KodeinLazyProvider extends Lambda<Kodein> implements Function0<Kodein> {
    public final Lazy kodeinLazy;

    public KodeinLazyProvider(Lazy kodeinLazy) {
        super(0);
        this.kodeinLazy = kodeinLazy;
    }

    @Override
    public final Kodein invoke() {
        return (Kodein) kodeinLazy.getValue();
    }
}
