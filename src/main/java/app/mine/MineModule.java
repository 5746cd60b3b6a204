package app.mine;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;
import org.kodein.di.TypeReference;
import org.kodein.di.TypeToken;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;
import org.kodein.di.bindings.Scope;
import org.kodein.di.bindings.Singleton;

import org.kodein.di.android.x.AndroidLifecycleScope;

public final class MineModule {
    /**
     * Named "MINE_KODEIN_MODULE". MineFragment imports it into its own container.
     */
    public static final Kodein.Module module = new Kodein.Module("MINE_KODEIN_MODULE", false, "", MineModule.ModuleInit.instance);

    public static final Kodein.Module getModule() {
        return MineModule.module;
    }

    /**
     * Keys the binding. CreatedViewModelTypeToken names the type the creator returns. Both refer
     * to MineViewModel.
     */
    public static final class ViewModelTypeToken extends TypeReference<MineViewModel> {
        public ViewModelTypeToken() {
        }
    }

    public static final class FragmentTypeToken extends TypeReference<Fragment> {
        public FragmentTypeToken() {
        }
    }

    public static final class CreatedViewModelTypeToken extends TypeReference<MineViewModel> {
        public CreatedViewModelTypeToken() {
        }
    }

    public static final class ModuleInit extends Lambda<Unit> implements Function1<Kodein.Builder, Unit> {
        public static final MineModule.ModuleInit instance = new MineModule.ModuleInit();

        public ModuleInit() {
            super(1);
        }

        // Binds the view model as a singleton scoped to the fragment's lifecycle
        public final void bindModule(Kodein.Builder receiver) {
            Kodein.Builder.TypeBinder binding = receiver.Bind(TypesKt.TT(new MineModule.ViewModelTypeToken()), null, null);
            AndroidLifecycleScope.multiItem scope = AndroidLifecycleScope.multiItem;
            TypeToken fragmentType = TypesKt.TT(new MineModule.FragmentTypeToken());
            Kodein.BindBuilder.WithScope.Impl scopedBuilder = new Kodein.BindBuilder.WithScope.Impl<>(fragmentType, scope);
            MineModule.ViewModelCreator creator = MineModule.ViewModelCreator.instance;
            Scope bindingScope = scopedBuilder.getScope();
            TypeToken contextType = scopedBuilder.getContextType();
            TypeToken createdType = TypesKt.TT(new MineModule.CreatedViewModelTypeToken());
            binding.with(new Singleton<>(bindingScope, contextType, createdType, null, true, creator));
        }

        @Override
        public Unit invoke(Kodein.Builder builder) {
            bindModule(builder);
            return Unit.INSTANCE;
        }
    }

    /**
     * Goes through ViewModelProvider with the fragment's context as ViewModelStoreOwner. A later
     * resolution against the same store returns the stored MineViewModel instead of building a new
     * one.
     */
    public static final class ViewModelCreator extends Lambda<MineViewModel> implements Function1<NoArgSimpleBindingKodein<? extends Fragment>, MineViewModel> {
        public static final ViewModelCreator instance = new ViewModelCreator();

        public ViewModelCreator() {
            super(1);
        }

        @Override
        public final MineViewModel invoke(NoArgSimpleBindingKodein<? extends Fragment> receiver) {
            ViewModelStoreOwner modelContext = receiver.getContext();
            // Application is not bound in this module. The container importing it must already
            // provide Application, or this lookup fails.
            Application application = receiver.getDkodein().Instance(TypesKt.TT(new MineModule.ViewModelCreator.ApplicationTypeToken()), null);
            MineViewModel.Factory factory = new MineViewModel.Factory(application);
            return new ViewModelProvider(modelContext, factory).get(MineViewModel.class);
        }

        public static final class ApplicationTypeToken extends TypeReference<Application> {
            public ApplicationTypeToken() {
            }
        }
    }

}
