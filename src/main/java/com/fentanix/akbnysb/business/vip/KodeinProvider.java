/*
 * Wraps a lazily created Kodein container as a no-argument function, so each invoke returns the
 * value the Lazy holds, creating it on the first call.
 */
package com.fentanix.akbnysb.business.vip;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;

public final class KodeinProvider extends Lambda<Kodein> implements Function0<Kodein> {
    public final Lazy kodeinLazy;

    @Override
    public final Kodein invoke() {
        return (Kodein) this.kodeinLazy.getValue();
    }

    public KodeinProvider(Lazy kodeinLazy) {
        super(0);
        this.kodeinLazy = kodeinLazy;
    }
}
