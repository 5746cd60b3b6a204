package h.a0.a.b.quiz;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import o.c.a.m0.i_2;

public final class QaCheckAdapterFactory extends Lambda<QaCheckAdapter> implements Function1<i_2<? extends Object>, QaCheckAdapter> {

    public static final QaCheckAdapterFactory instance;

    public QaCheckAdapterFactory() {
        super(1);
    }

    @Override
    public final QaCheckAdapter invoke(i_2<? extends Object> receiver) {
        // The receiver is never read; every call returns a new, unshared QaCheckAdapter.
        return new QaCheckAdapter();
    }

    static {
        instance = new QaCheckAdapterFactory();
    }
}
