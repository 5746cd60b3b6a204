package h.a0.a.b.quiz;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.bindings.NoArgBindingKodein;

public final class QaAdapterFactory extends Lambda<QaAdapter> implements Function1<NoArgBindingKodein<? extends Object>, QaAdapter> {

    public static final QaAdapterFactory instance;

    public QaAdapterFactory() {
        super(1);
    }

    @Override
    public final QaAdapter invoke(NoArgBindingKodein<? extends Object> receiver) {
        // The receiver is never read; every call returns a new adapter.
        return new QaAdapter();
    }

    static {
        instance = new QaAdapterFactory();
    }
}
