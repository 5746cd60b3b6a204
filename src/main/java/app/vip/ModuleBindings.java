package app.vip;

import j.s;
import j.z.c.l_2;
import j.z.d.j_2;
import j.z.d.k_2;

import o.c.a.h0;
import o.c.a.j0;
import o.c.a.m0.q;
import o.c.a.m0.x;
import o.c.a.n_2;

import org.kodein.di.android.x.AndroidLifecycleScope;

/**
 * Bindings of the VIP module: view models as lifecycle-scoped singletons, adapters as providers.
 */
public final class ModuleBindings extends k_2 implements l_2 {
    /**
     * Single shared instance that VipModules passes as the module's binding block.
     */
    public final static ModuleBindings INSTANCE = new ModuleBindings();

    public ModuleBindings() {
        super(1);
    }

    /**
     * Registers six bindings. Each lifecycle binding pairs a provider ref with a factory whose
     * receiver type matches it: Fragment with ViewModelFactoryA, g.b.k.d with the other three.
     */
    public final void bindViewModels(n_2.b $receiver) {
        j_2.b($receiver, "$receiver");
        // Fragment-scoped VipViewModel, built by ViewModelFactoryA.
        n_2.b.c bindingA = $receiver.a(j0.a(new ViewModelRefA()), null, null);
        AndroidLifecycleScope.a lifecycleScopeA = AndroidLifecycleScope.c;
        h0 fragmentProviderA = j0.a(new FragmentRef());
        n_2.a.b.a_2 lifecycleBindingA = new n_2.a.b.a_2(fragmentProviderA,lifecycleScopeA);
        ViewModelFactoryA factoryA = ViewModelFactoryA.INSTANCE;
        q contextA = lifecycleBindingA.b();
        h0 scopeProviderA=lifecycleBindingA.a();
        bindingA.a(new x(contextA,scopeProviderA,j0.a(new ViewModelRefC()),null,true,factoryA));

        // VipViewModel is bound a second time here, scoped by the g.b.k.d from ActivityRefB rather
        // than the Fragment above.
        n_2.b.c bindingB=$receiver.a(j0.a(new ViewModelRefB()), null, null);
        AndroidLifecycleScope.a lifecycleScopeB=AndroidLifecycleScope.c;
        h0 activityProviderB=j0.a(new ActivityRefB());
        n_2.a.b.a_2 lifecycleBindingB=new n_2.a.b.a_2(activityProviderB,lifecycleScopeB);
        ViewModelFactoryB factoryB=ViewModelFactoryB.INSTANCE;
        q contextB=lifecycleBindingB.b();
        h0 scopeProviderB=lifecycleBindingB.a();
        bindingB.a(new x(contextB,scopeProviderB,j0.a(new ViewModelRefD()),null,true,factoryB));

        n_2.b.c bindingC=$receiver.a(j0.a(new DialogRefA()), null, null);
        AndroidLifecycleScope.a lifecycleScopeC=AndroidLifecycleScope.c;
        h0 activityProviderC=j0.a(new ActivityRefC());
        n_2.a.b.a_2 lifecycleBindingC=new n_2.a.b.a_2(activityProviderC,lifecycleScopeC);
        DialogFactory factoryC=DialogFactory.INSTANCE;
        q contextC=lifecycleBindingC.b();
        h0 scopeProviderC=lifecycleBindingC.a();
        bindingC.a(new x(contextC,scopeProviderC,j0.a(new DialogRefB()),null,true,factoryC));

        n_2.b.c bindingD=$receiver.a(j0.a(new ActivityRefA()), null, null);
        AndroidLifecycleScope.a lifecycleScopeD=AndroidLifecycleScope.c;
        h0 activityProviderD=j0.a(new ActivityRefD());
        n_2.a.b.a_2 lifecycleBindingD=new n_2.a.b.a_2(activityProviderD,lifecycleScopeD);
        ActivityFactory factoryD=ActivityFactory.INSTANCE;
        q contextD=lifecycleBindingD.b();
        h0 scopeProviderD=lifecycleBindingD.a();
        bindingD.a(new x(contextD,scopeProviderD,j0.a(new ActivityRefE()),null,true,factoryD));

        // The two adapter bindings use no lifecycle scope; they take the context provider from
        // $receiver.a().
        n_2.b.c bindingE=$receiver.a(j0.a(new CompositeRefC()), null, null);
        StatelessFactoryC factoryE=StatelessFactoryC.INSTANCE;
        h0 contextProviderE=$receiver.a();
        h0 providerE=j0.a(new CompositeRefD());
        bindingE.a(new o.c.a.m0.n_2(contextProviderE,providerE,factoryE));

        n_2.b.c bindingF=$receiver.a(j0.a(new CompositeRefB()), null, null);
        StatelessFactoryB factoryF=StatelessFactoryB.INSTANCE;
        h0 contextProviderF=$receiver.a();
        h0 providerF=j0.a(new CompositeRefE());
        bindingF.a(new o.c.a.m0.n_2(contextProviderF,providerF,factoryF));

    }

    @Override
    public Object invoke(Object p1) {
        // Any argument that is not an n_2.b fails here with ClassCastException.
        bindViewModels((n_2.b) p1);
        return s.a;
    }
}
