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
 * The receiver is bounded to AppCompatActivity, matching ComplaintViewModelContextRef in the ComplaintViewModel binding.
 */
public final class ComplaintViewModelFactory extends Lambda<ComplaintViewModel> implements Function1<NoArgSimpleBindingKodein<? extends AppCompatActivity>, ComplaintViewModel> {
    public final static ComplaintViewModelFactory INSTANCE = new ComplaintViewModelFactory();

    public ComplaintViewModelFactory() {
        super(1);
    }

    @Override
    public final ComplaintViewModel invoke(NoArgSimpleBindingKodein<? extends AppCompatActivity> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        ViewModelStoreOwner context=receiver.getContext();
        // The container's Application feeds ComplaintViewModel.ViewModelFactory, which ViewModelProvider uses with
        // the receiver's context.
        Application application = receiver.getDkodein().Instance(TypesKt.TT(new ComplaintViewModelApplicationRef()), null);
        ComplaintViewModel.ViewModelFactory factory=new ComplaintViewModel.ViewModelFactory(application);
        return new ViewModelProvider(context, factory).get(ComplaintViewModel.class);
    }
}
