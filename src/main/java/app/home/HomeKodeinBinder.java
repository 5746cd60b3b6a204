/*
 * Fills the home Kodein module with one binding: HomeViewModel as a singleton scoped to a
 * Fragment's Android lifecycle and created by HomeViewModelCreator. Kodein calls invoke with the
 * module builder, and configure fills it.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;
import org.kodein.di.TypeToken;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.Scope;
import org.kodein.di.bindings.Singleton;

import org.kodein.di.android.x.AndroidLifecycleScope;

public final class HomeKodeinBinder extends Lambda implements Function1 {
    @Override
    public Object invoke(Object builder) {
        this.configure((Kodein.Builder) builder);
        return Unit.INSTANCE;
    }

    public final void configure(Kodein.Builder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Kodein.Builder.TypeBinder binding = receiver.Bind(TypesKt.TT(new HomeViewModelBindingToken()), null, null);
        AndroidLifecycleScope.multiItem lifecycleScope = AndroidLifecycleScope.multiItem;
        TypeToken fragmentType = TypesKt.TT(new FragmentTypeToken());
        // Fragment is the context type, and AndroidLifecycleScope.multiItem can keep a separate
        // entry for each Fragment context.
        Kodein.BindBuilder.WithScope.Impl scopedBuilder = new Kodein.BindBuilder.WithScope.Impl<>(fragmentType, lifecycleScope);
        HomeViewModelCreator creator = HomeViewModelCreator.INSTANCE;
        Scope scope = scopedBuilder.getScope();
        TypeToken contextType = scopedBuilder.getContextType();
        TypeToken viewModelType = TypesKt.TT(new HomeViewModelTypeToken());
        // Scoped singleton bound to the fragment's lifecycle
        binding.with(new Singleton<>(scope, contextType, viewModelType, null, true, creator));
    }

    public static final HomeKodeinBinder INSTANCE = new HomeKodeinBinder();

    public HomeKodeinBinder() {
        super(1);
    }
}
