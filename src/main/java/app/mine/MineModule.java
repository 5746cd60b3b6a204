package app.mine;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import o.c.a.f0;
import o.c.a.h0;
import o.c.a.j0;
import o.c.a.m0.q;
import o.c.a.m0.x;
import o.c.a.n_2;

import org.kodein.di.android.x.AndroidLifecycleScope;

public final class MineModule {
    /**
     * Named "MINE_KODEIN_MODULE". MineFragment imports it into its own container.
     */
    public static final n_2.h_2 module = new n_2.h_2("MINE_KODEIN_MODULE", false, null, MineModule.ModuleInit.instance, 6, null);

    public static final n_2.h_2 getModule() {
        return MineModule.module;
    }

    /**
     * Keys the binding. CreatedViewModelTypeToken names the type the creator returns. Both refer
     * to MineViewModel.
     */
    public static final class ViewModelTypeToken extends f0<MineViewModel> {
        public ViewModelTypeToken() {
        }
    }

    public static final class FragmentTypeToken extends f0<Fragment> {
        public FragmentTypeToken() {
        }
    }

    public static final class CreatedViewModelTypeToken extends f0<MineViewModel> {
        public CreatedViewModelTypeToken() {
        }
    }

    public static final class ModuleInit extends Lambda implements Function1<n_2.b, Unit> {
        public static final MineModule.ModuleInit instance = new MineModule.ModuleInit();

        public ModuleInit() {
            super(1);
        }

        // Binds the view model as a singleton scoped to the fragment's lifecycle
        public final void bindModule(n_2.b $receiver) {
            n_2.b.c binding = $receiver.a(j0.a(new MineModule.ViewModelTypeToken()), null, null);
            AndroidLifecycleScope.a scope = AndroidLifecycleScope.c;
            h0 fragmentType = j0.a(new MineModule.FragmentTypeToken());
            n_2.a.b.a_2 scopedBuilder = new n_2.a.b.a_2<>(fragmentType, scope);
            MineModule.ViewModelCreator creator = MineModule.ViewModelCreator.instance;
            q bindingScope = scopedBuilder.b();
            h0 contextType = scopedBuilder.a();
            h0 createdType = j0.a(new MineModule.CreatedViewModelTypeToken());
            binding.a(new x<>(bindingScope, contextType, createdType, null, true, creator));
        }

        @Override
        public Unit invoke(n_2.b builder) {
            bindModule(builder);
            return Unit.INSTANCE;
        }
    }

    /**
     * Goes through ViewModelProvider with the fragment's context as ViewModelStoreOwner. A later
     * resolution against the same store returns the stored MineViewModel instead of building a new
     * one.
     */
    public static final class ViewModelCreator extends Lambda implements Function1<o.c.a.m0.l_2<? extends Fragment>, MineViewModel> {
        public static final ViewModelCreator instance = new ViewModelCreator();

        public ViewModelCreator() {
            super(1);
        }

        @Override
        public final MineViewModel invoke(o.c.a.m0.l_2<? extends Fragment> $receiver) {
            ViewModelStoreOwner modelContext = $receiver.getContext();
            // Application is not bound in this module. The container importing it must already
            // provide Application, or this lookup fails.
            Application application = $receiver.a().a(j0.a(new MineModule.ViewModelCreator.ApplicationTypeToken()), null);
            MineViewModel.Factory factory = new MineViewModel.Factory(application);
            return new ViewModelProvider(modelContext, factory).get(MineViewModel.class);
        }

        public static final class ApplicationTypeToken extends f0<Application> {
            public ApplicationTypeToken() {
            }
        }
    }

}
