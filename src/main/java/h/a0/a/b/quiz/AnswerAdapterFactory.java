package h.a0.a.b.quiz;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import o.c.a.m0.i_2;

public final class AnswerAdapterFactory extends Lambda<AnswerAdapter> implements Function1<i_2<? extends Object>, AnswerAdapter> {

    public static final AnswerAdapterFactory instance;

    public AnswerAdapterFactory() {
        super(1);
    }

    @Override
    public final AnswerAdapter invoke(i_2<? extends Object> receiver) {
        // The receiver is never read; every call returns a new, unshared adapter.
        return new AnswerAdapter();
    }

    static {
        instance = new AnswerAdapterFactory();
    }
}
