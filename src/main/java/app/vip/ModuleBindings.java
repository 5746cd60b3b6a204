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
        Kodein.Builder.TypeBinder bindingA = receiver.Bind(TypesKt.TT(new FragmentVipViewModelToken()), null, null);
        AndroidLifecycleScope.multiItem lifecycleScopeA = AndroidLifecycleScope.multiItem;
        TypeToken fragmentTypeA = TypesKt.TT(new FragmentRef());
        Kodein.BindBuilder.WithScope.Impl lifecycleBindingA = new Kodein.BindBuilder.WithScope.Impl(fragmentTypeA,lifecycleScopeA);
        FragmentVipViewModelFactory factoryA = FragmentVipViewModelFactory.INSTANCE;
        Scope scopeA = lifecycleBindingA.getScope();
        TypeToken contextTypeA=lifecycleBindingA.getContextType();
        bindingA.with(new Singleton(scopeA,contextTypeA,TypesKt.TT(new FragmentVipViewModelRef()),null,true,factoryA));

        // VipViewModel is bound a second time here, scoped by the AppCompatActivity from
        // ActivityVipViewModelContextRef rather than the Fragment above.
        Kodein.Builder.TypeBinder bindingB=receiver.Bind(TypesKt.TT(new ActivityVipViewModelToken()), null, null);
        AndroidLifecycleScope.multiItem lifecycleScopeB=AndroidLifecycleScope.multiItem;
        TypeToken activityTypeB=TypesKt.TT(new ActivityVipViewModelContextRef());
        Kodein.BindBuilder.WithScope.Impl lifecycleBindingB=new Kodein.BindBuilder.WithScope.Impl(activityTypeB,lifecycleScopeB);
        ActivityVipViewModelFactory factoryB=ActivityVipViewModelFactory.INSTANCE;
        Scope scopeB=lifecycleBindingB.getScope();
        TypeToken contextTypeB=lifecycleBindingB.getContextType();
        bindingB.with(new Singleton(scopeB,contextTypeB,TypesKt.TT(new ActivityVipViewModelRef()),null,true,factoryB));

        Kodein.Builder.TypeBinder bindingC=receiver.Bind(TypesKt.TT(new VipDetailViewModelToken()), null, null);
        AndroidLifecycleScope.multiItem lifecycleScopeC=AndroidLifecycleScope.multiItem;
        TypeToken activityTypeC=TypesKt.TT(new VipDetailViewModelContextRef());
        Kodein.BindBuilder.WithScope.Impl lifecycleBindingC=new Kodein.BindBuilder.WithScope.Impl(activityTypeC,lifecycleScopeC);
        VipDetailViewModelFactory factoryC=VipDetailViewModelFactory.INSTANCE;
        Scope scopeC=lifecycleBindingC.getScope();
        TypeToken contextTypeC=lifecycleBindingC.getContextType();
        bindingC.with(new Singleton(scopeC,contextTypeC,TypesKt.TT(new VipDetailViewModelRef()),null,true,factoryC));

        Kodein.Builder.TypeBinder bindingD=receiver.Bind(TypesKt.TT(new ComplaintViewModelToken()), null, null);
        AndroidLifecycleScope.multiItem lifecycleScopeD=AndroidLifecycleScope.multiItem;
        TypeToken activityTypeD=TypesKt.TT(new ComplaintViewModelContextRef());
        Kodein.BindBuilder.WithScope.Impl lifecycleBindingD=new Kodein.BindBuilder.WithScope.Impl(activityTypeD,lifecycleScopeD);
        ComplaintViewModelFactory factoryD=ComplaintViewModelFactory.INSTANCE;
        Scope scopeD=lifecycleBindingD.getScope();
        TypeToken contextTypeD=lifecycleBindingD.getContextType();
        bindingD.with(new Singleton(scopeD,contextTypeD,TypesKt.TT(new ComplaintViewModelRef()),null,true,factoryD));

        // The two adapter bindings use no lifecycle scope; they take the context provider from
        // receiver.getContextType().
        Kodein.Builder.TypeBinder bindingE=receiver.Bind(TypesKt.TT(new VipAdapterToken()), null, null);
        VipAdapterFactory factoryE=VipAdapterFactory.INSTANCE;
        TypeToken contextTypeE=receiver.getContextType();
        TypeToken adapterTypeE=TypesKt.TT(new VipAdapterRef());
        bindingE.with(new Provider(contextTypeE,adapterTypeE,factoryE));

        Kodein.Builder.TypeBinder bindingF=receiver.Bind(TypesKt.TT(new StringAdapterToken()), null, null);
        StringAdapterFactory factoryF=StringAdapterFactory.INSTANCE;
        TypeToken contextTypeF=receiver.getContextType();
        TypeToken adapterTypeF=TypesKt.TT(new StringAdapterRef());
        bindingF.with(new Provider(contextTypeF,adapterTypeF,factoryF));

    }

    @Override
    public Object invoke(Object p1) {
        // Any argument that is not a Kodein.Builder fails here with ClassCastException.
        bindViewModels((Kodein.Builder) p1);
        return Unit.INSTANCE;
    }
}
