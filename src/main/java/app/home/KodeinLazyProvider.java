/*
 * Adapts a Lazy Kodein to a Function0, so the parent container is resolved only on the first
 * invoke, and later calls return the same cached value.
 */
package app.home;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;

public final class KodeinLazyProvider extends Lambda<Kodein> implements Function0<Kodein> {
    public final Lazy delegate;

    @Override
    public final Kodein invoke() {
        return (Kodein) this.delegate.getValue();
    }

    public KodeinLazyProvider(Lazy delegate) {
        super(0);
        this.delegate = delegate;
    }
}
