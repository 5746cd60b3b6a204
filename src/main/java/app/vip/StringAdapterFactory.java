package app.vip;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.bindings.NoArgBindingKodein;

public final class StringAdapterFactory extends Lambda<StringAdapter> implements Function1<NoArgBindingKodein<? extends Object>, StringAdapter> {
    public final static StringAdapterFactory INSTANCE=new StringAdapterFactory();

    public StringAdapterFactory() {
        super(1);
    }

    @Override
    public final StringAdapter invoke(NoArgBindingKodein<? extends Object> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return new StringAdapter();
    }
}
