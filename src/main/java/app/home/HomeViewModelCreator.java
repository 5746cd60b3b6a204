/*
 * Kodein creator for the home binding. It takes the Fragment context as the ViewModelStoreOwner,
 * fetches the Application from Kodein, and asks ViewModelProvider for HomeViewModel through a
 * factory built from that Application.
 */
package app.home;

import android.app.Application;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;

public final class HomeViewModelCreator extends Lambda<HomeViewModel> implements Function1<NoArgSimpleBindingKodein<? extends Fragment>, HomeViewModel> {
    @Override
    public final HomeViewModel invoke(NoArgSimpleBindingKodein<? extends Fragment> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        ViewModelStoreOwner context = receiver.getContext();
        Application application = receiver.getDkodein().Instance(TypesKt.TT(new ApplicationTypeToken()), null);
        HomeViewModel.HomeViewModelFactory factory = new HomeViewModel.HomeViewModelFactory(application);
        // ViewModelProvider returns the instance already held in the fragment's ViewModelStore if
        // there is one; the factory runs only when none is stored.
        return new ViewModelProvider(context, factory).get(HomeViewModel.class);
    }

    public static final HomeViewModelCreator INSTANCE = new HomeViewModelCreator();

    public HomeViewModelCreator() {
        super(1);
    }
}
