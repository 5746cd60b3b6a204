package app.vip;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.bindings.NoArgBindingKodein;

public final class VipAdapterFactory extends Lambda<VipAdapter> implements Function1<NoArgBindingKodein<? extends Object>, VipAdapter> {
    public final static VipAdapterFactory INSTANCE=new VipAdapterFactory();

    public VipAdapterFactory() {
        super(1);
    }

    @Override
    public final VipAdapter invoke(NoArgBindingKodein<? extends Object> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return new VipAdapter();
    }
}
