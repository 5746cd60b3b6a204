package app.vip;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;

/**
 * The receiver is bounded to AppCompatActivity, matching VipDetailViewModelContextRef in the VipDetailViewModel binding.
 */
public final class VipDetailViewModelFactory extends Lambda<VipDetailViewModel> implements Function1<NoArgSimpleBindingKodein<? extends AppCompatActivity>, VipDetailViewModel> {
    public final static VipDetailViewModelFactory INSTANCE = new VipDetailViewModelFactory();

    public VipDetailViewModelFactory() {
        super(1);
    }

    @Override
    public final VipDetailViewModel invoke(NoArgSimpleBindingKodein<? extends AppCompatActivity> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        ViewModelStoreOwner context = receiver.getContext();
        // The container's Application feeds VipDetailViewModel.ViewModelFactory, which ViewModelProvider uses
        // with the receiver's context.
        Application application = receiver.getDkodein().Instance(TypesKt.TT(new VipDetailViewModelApplicationRef()), null);
        VipDetailViewModel.ViewModelFactory factory = new VipDetailViewModel.ViewModelFactory(application);
        return new ViewModelProvider(context, factory).get(VipDetailViewModel.class);
    }
}
