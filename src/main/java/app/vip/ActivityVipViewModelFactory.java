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
 * Builds the same way as FragmentVipViewModelFactory, but the receiver is bounded to AppCompatActivity rather than
 * Fragment.
 */
public final class ActivityVipViewModelFactory extends Lambda<VipViewModel> implements Function1<NoArgSimpleBindingKodein<? extends AppCompatActivity>, VipViewModel> {
    public final static ActivityVipViewModelFactory INSTANCE=new ActivityVipViewModelFactory();

    public ActivityVipViewModelFactory() {
        super(1);
    }

    @Override
    public final VipViewModel invoke(NoArgSimpleBindingKodein<? extends AppCompatActivity> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        ViewModelStoreOwner context=receiver.getContext();
        // The Application is looked up through ActivityVipViewModelApplicationRef, this factory's own type ref.
        Application application = receiver.getDkodein().Instance(TypesKt.TT(new ActivityVipViewModelApplicationRef()), null);
        VipViewModel.VipViewModelFactory factory=new VipViewModel.VipViewModelFactory(application);
        return new ViewModelProvider(context,factory).get(VipViewModel.class);
    }
}
