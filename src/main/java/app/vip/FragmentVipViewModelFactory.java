package app.vip;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;

/**
 * The receiver is bounded to Fragment, so this factory fits only the FragmentRef-scoped binding.
 */
public final class FragmentVipViewModelFactory extends Lambda<VipViewModel> implements Function1<NoArgSimpleBindingKodein<? extends Fragment>, VipViewModel> {
    public final static FragmentVipViewModelFactory INSTANCE = new FragmentVipViewModelFactory();

    public FragmentVipViewModelFactory() {
        super(1);
    }

    @Override
    public final VipViewModel invoke(NoArgSimpleBindingKodein<? extends Fragment> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        ViewModelStoreOwner context=receiver.getContext();
        // The Application comes from the container through FragmentVipViewModelApplicationRef and then feeds
        // VipViewModelFactory.
        Application application = receiver.getDkodein().Instance(TypesKt.TT(new FragmentVipViewModelApplicationRef()), null);
        VipViewModel.VipViewModelFactory factory=new VipViewModel.VipViewModelFactory(application);
        return new ViewModelProvider(context,factory).get(VipViewModel.class);
    }

}
