package h.a0.a.b.quiz;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.bindings.NoArgBindingKodein;

public final class AnswerAdapterFactory extends Lambda<AnswerAdapter> implements Function1<NoArgBindingKodein<? extends Object>, AnswerAdapter> {

    public static final AnswerAdapterFactory instance;

    public AnswerAdapterFactory() {
        super(1);
    }

    @Override
    public final AnswerAdapter invoke(NoArgBindingKodein<? extends Object> receiver) {
        // The receiver is never read; every call returns a new, unshared adapter.
        return new AnswerAdapter();
    }

    static {
        instance = new AnswerAdapterFactory();
    }
}
