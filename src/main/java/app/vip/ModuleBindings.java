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
     * receiver type matches it: Fragment with ViewModelFactoryA, AppCompatActivity with the other three.
     */
    public final void bindViewModels(Kodein.Builder $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // Fragment-scoped VipViewModel, built by ViewModelFactoryA.
        Kodein.Builder.TypeBinder bindingA = $receiver.Bind(TypesKt.TT(new ViewModelRefA()), null, null);
        AndroidLifecycleScope.multiItem lifecycleScopeA = AndroidLifecycleScope.multiItem;
        TypeToken fragmentProviderA = TypesKt.TT(new FragmentRef());
        Kodein.BindBuilder.WithScope.Impl lifecycleBindingA = new Kodein.BindBuilder.WithScope.Impl(fragmentProviderA,lifecycleScopeA);
        ViewModelFactoryA factoryA = ViewModelFactoryA.INSTANCE;
        Scope contextA = lifecycleBindingA.getScope();
        TypeToken scopeProviderA=lifecycleBindingA.getContextType();
        bindingA.with(new Singleton(contextA,scopeProviderA,TypesKt.TT(new ViewModelRefC()),null,true,factoryA));

        // VipViewModel is bound a second time here, scoped by the AppCompatActivity from ActivityRefB rather
        // than the Fragment above.
        Kodein.Builder.TypeBinder bindingB=$receiver.Bind(TypesKt.TT(new ViewModelRefB()), null, null);
        AndroidLifecycleScope.multiItem lifecycleScopeB=AndroidLifecycleScope.multiItem;
        TypeToken activityProviderB=TypesKt.TT(new ActivityRefB());
        Kodein.BindBuilder.WithScope.Impl lifecycleBindingB=new Kodein.BindBuilder.WithScope.Impl(activityProviderB,lifecycleScopeB);
        ViewModelFactoryB factoryB=ViewModelFactoryB.INSTANCE;
        Scope contextB=lifecycleBindingB.getScope();
        TypeToken scopeProviderB=lifecycleBindingB.getContextType();
        bindingB.with(new Singleton(contextB,scopeProviderB,TypesKt.TT(new ViewModelRefD()),null,true,factoryB));

        Kodein.Builder.TypeBinder bindingC=$receiver.Bind(TypesKt.TT(new DialogRefA()), null, null);
        AndroidLifecycleScope.multiItem lifecycleScopeC=AndroidLifecycleScope.multiItem;
        TypeToken activityProviderC=TypesKt.TT(new ActivityRefC());
        Kodein.BindBuilder.WithScope.Impl lifecycleBindingC=new Kodein.BindBuilder.WithScope.Impl(activityProviderC,lifecycleScopeC);
        DialogFactory factoryC=DialogFactory.INSTANCE;
        Scope contextC=lifecycleBindingC.getScope();
        TypeToken scopeProviderC=lifecycleBindingC.getContextType();
        bindingC.with(new Singleton(contextC,scopeProviderC,TypesKt.TT(new DialogRefB()),null,true,factoryC));

        Kodein.Builder.TypeBinder bindingD=$receiver.Bind(TypesKt.TT(new ActivityRefA()), null, null);
        AndroidLifecycleScope.multiItem lifecycleScopeD=AndroidLifecycleScope.multiItem;
        TypeToken activityProviderD=TypesKt.TT(new ActivityRefD());
        Kodein.BindBuilder.WithScope.Impl lifecycleBindingD=new Kodein.BindBuilder.WithScope.Impl(activityProviderD,lifecycleScopeD);
        ActivityFactory factoryD=ActivityFactory.INSTANCE;
        Scope contextD=lifecycleBindingD.getScope();
        TypeToken scopeProviderD=lifecycleBindingD.getContextType();
        bindingD.with(new Singleton(contextD,scopeProviderD,TypesKt.TT(new ActivityRefE()),null,true,factoryD));

        // The two adapter bindings use no lifecycle scope; they take the context provider from
        // $receiver.getContextType().
        Kodein.Builder.TypeBinder bindingE=$receiver.Bind(TypesKt.TT(new CompositeRefC()), null, null);
        StatelessFactoryC factoryE=StatelessFactoryC.INSTANCE;
        TypeToken contextProviderE=$receiver.getContextType();
        TypeToken providerE=TypesKt.TT(new CompositeRefD());
        bindingE.with(new Provider(contextProviderE,providerE,factoryE));

        Kodein.Builder.TypeBinder bindingF=$receiver.Bind(TypesKt.TT(new CompositeRefB()), null, null);
        StatelessFactoryB factoryF=StatelessFactoryB.INSTANCE;
        TypeToken contextProviderF=$receiver.getContextType();
        TypeToken providerF=TypesKt.TT(new CompositeRefE());
        bindingF.with(new Provider(contextProviderF,providerF,factoryF));

    }

    @Override
    public Object invoke(Object p1) {
        // Any argument that is not a Kodein.Builder fails here with ClassCastException.
        bindViewModels((Kodein.Builder) p1);
        return Unit.INSTANCE;
    }
}
