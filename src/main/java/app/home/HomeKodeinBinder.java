package app.home;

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

public final class HomeKodeinBinder extends k_2 implements l_2 {
    @Override
    public Object invoke(Object builder) {
        this.configure((n_2.b) builder);
        return s.a;
    }

    public final void configure(n_2.b $receiver) {
        j_2.b($receiver, "$receiver");
        n_2.b.c binding = $receiver.a(j0.a(new HomeViewModelBindingToken()), null, null);
        AndroidLifecycleScope.a lifecycleScope = AndroidLifecycleScope.c;
        h0 fragmentType = j0.a(new FragmentTypeToken());
        n_2.a.b.a_2 scopedBuilder = new n_2.a.b.a_2<>(fragmentType, lifecycleScope);
        HomeViewModelCreator creator = HomeViewModelCreator.INSTANCE;
        q scope = scopedBuilder.b();
        h0 contextType = scopedBuilder.a();
        h0 viewModelType = j0.a(new HomeViewModelTagToken());
        // Scoped singleton bound to the fragment's lifecycle
        binding.a(new x<>(scope, contextType, viewModelType, null, true, creator));
    }

    public static final HomeKodeinBinder INSTANCE = new HomeKodeinBinder();

    public HomeKodeinBinder() {
        super(1);
    }
}
