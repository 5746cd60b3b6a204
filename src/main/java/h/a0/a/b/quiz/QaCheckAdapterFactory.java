package h.a0.a.b.quiz;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.bindings.NoArgBindingKodein;

public final class QaCheckAdapterFactory extends Lambda<QaCheckAdapter> implements Function1<NoArgBindingKodein<? extends Object>, QaCheckAdapter> {

    public static final QaCheckAdapterFactory instance;

    public QaCheckAdapterFactory() {
        super(1);
    }

    @Override
    public final QaCheckAdapter invoke(NoArgBindingKodein<? extends Object> receiver) {
        // The receiver is never read; every call returns a new, unshared QaCheckAdapter.
        return new QaCheckAdapter();
    }

    static {
        instance = new QaCheckAdapterFactory();
    }
}
