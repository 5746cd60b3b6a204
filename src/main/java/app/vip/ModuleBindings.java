package app.vip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;
import org.kodein.di.TypeToken;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.Provider;
import org.kodein.di.bindings.Scope;
import org.kodein.di.bindings.Singleton;

import org.kodein.di.android.x.AndroidLifecycleScope;

/**
 * Bindings of the VIP module: view models as lifecycle-scoped singletons, adapters as providers.
 */
public final class ModuleBindings extends Lambda implements Function1 {
    /**
     * Single shared instance that VipModules passes as the module's binding block.
     */
    public final static ModuleBindings INSTANCE = new ModuleBindings();

    public ModuleBindings() {
        super(1);
    }

    /**
     * Registers six bindings. Each lifecycle binding pairs a provider ref with a factory whose
     * receiver type matches it: Fragment with FragmentVipViewModelFactory, AppCompatActivity with the other three.
     */
    public final void bindViewModels(Kodein.Builder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Fragment-scoped VipViewModel, built by FragmentVipViewModelFactory.
        Kodein.Builder.TypeBinder vipFragmentBinding = receiver.Bind(TypesKt.TT(new FragmentVipViewModelToken()), null, null);
        AndroidLifecycleScope.multiItem vipFragmentLifecycleScope = AndroidLifecycleScope.multiItem;
        TypeToken vipFragmentOwnerType = TypesKt.TT(new FragmentRef());
        Kodein.BindBuilder.WithScope.Impl vipFragmentLifecycleBinding = new Kodein.BindBuilder.WithScope.Impl(vipFragmentOwnerType,vipFragmentLifecycleScope);
        FragmentVipViewModelFactory vipFragmentFactory = FragmentVipViewModelFactory.INSTANCE;
        Scope vipFragmentScope = vipFragmentLifecycleBinding.getScope();
        TypeToken vipFragmentContextType=vipFragmentLifecycleBinding.getContextType();
        vipFragmentBinding.with(new Singleton(vipFragmentScope,vipFragmentContextType,TypesKt.TT(new FragmentVipViewModelRef()),null,true,vipFragmentFactory));

        // VipViewModel is bound a second time here, scoped by the AppCompatActivity from
        // ActivityVipViewModelContextRef rather than the Fragment above.
        Kodein.Builder.TypeBinder vipActivityBinding=receiver.Bind(TypesKt.TT(new ActivityVipViewModelToken()), null, null);
        AndroidLifecycleScope.multiItem vipActivityLifecycleScope=AndroidLifecycleScope.multiItem;
        TypeToken vipActivityOwnerType=TypesKt.TT(new ActivityVipViewModelContextRef());
        Kodein.BindBuilder.WithScope.Impl vipActivityLifecycleBinding=new Kodein.BindBuilder.WithScope.Impl(vipActivityOwnerType,vipActivityLifecycleScope);
        ActivityVipViewModelFactory vipActivityFactory=ActivityVipViewModelFactory.INSTANCE;
        Scope vipActivityScope=vipActivityLifecycleBinding.getScope();
        TypeToken vipActivityContextType=vipActivityLifecycleBinding.getContextType();
        vipActivityBinding.with(new Singleton(vipActivityScope,vipActivityContextType,TypesKt.TT(new ActivityVipViewModelRef()),null,true,vipActivityFactory));

        Kodein.Builder.TypeBinder vipDetailBinding=receiver.Bind(TypesKt.TT(new VipDetailViewModelToken()), null, null);
        AndroidLifecycleScope.multiItem vipDetailLifecycleScope=AndroidLifecycleScope.multiItem;
        TypeToken vipDetailActivityType=TypesKt.TT(new VipDetailViewModelContextRef());
        Kodein.BindBuilder.WithScope.Impl vipDetailLifecycleBinding=new Kodein.BindBuilder.WithScope.Impl(vipDetailActivityType,vipDetailLifecycleScope);
        VipDetailViewModelFactory vipDetailFactory=VipDetailViewModelFactory.INSTANCE;
        Scope vipDetailScope=vipDetailLifecycleBinding.getScope();
        TypeToken vipDetailContextType=vipDetailLifecycleBinding.getContextType();
        vipDetailBinding.with(new Singleton(vipDetailScope,vipDetailContextType,TypesKt.TT(new VipDetailViewModelRef()),null,true,vipDetailFactory));

        Kodein.Builder.TypeBinder complaintBinding=receiver.Bind(TypesKt.TT(new ComplaintViewModelToken()), null, null);
        AndroidLifecycleScope.multiItem complaintLifecycleScope=AndroidLifecycleScope.multiItem;
        TypeToken complaintActivityType=TypesKt.TT(new ComplaintViewModelContextRef());
        Kodein.BindBuilder.WithScope.Impl complaintLifecycleBinding=new Kodein.BindBuilder.WithScope.Impl(complaintActivityType,complaintLifecycleScope);
        ComplaintViewModelFactory complaintFactory=ComplaintViewModelFactory.INSTANCE;
        Scope complaintScope=complaintLifecycleBinding.getScope();
        TypeToken complaintContextType=complaintLifecycleBinding.getContextType();
        complaintBinding.with(new Singleton(complaintScope,complaintContextType,TypesKt.TT(new ComplaintViewModelRef()),null,true,complaintFactory));

        // The two adapter bindings use no lifecycle scope; they take the context provider from
        // receiver.getContextType().
        Kodein.Builder.TypeBinder vipAdapterBinding=receiver.Bind(TypesKt.TT(new VipAdapterToken()), null, null);
        VipAdapterFactory vipAdapterFactory=VipAdapterFactory.INSTANCE;
        TypeToken vipAdapterContextType=receiver.getContextType();
        TypeToken vipAdapterType=TypesKt.TT(new VipAdapterRef());
        vipAdapterBinding.with(new Provider(vipAdapterContextType,vipAdapterType,vipAdapterFactory));

        Kodein.Builder.TypeBinder stringAdapterBinding=receiver.Bind(TypesKt.TT(new StringAdapterToken()), null, null);
        StringAdapterFactory stringAdapterFactory=StringAdapterFactory.INSTANCE;
        TypeToken stringAdapterContextType=receiver.getContextType();
        TypeToken stringAdapterType=TypesKt.TT(new StringAdapterRef());
        stringAdapterBinding.with(new Provider(stringAdapterContextType,stringAdapterType,stringAdapterFactory));

    }

    @Override
    public Object invoke(Object builder) {
        // Any argument that is not a Kodein.Builder fails here with ClassCastException.
        bindViewModels((Kodein.Builder) builder);
        return Unit.INSTANCE;
    }
}
