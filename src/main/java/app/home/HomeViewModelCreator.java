package app.home;

import android.app.Application;

import androidx.fragment.app.Fragment;

import g.o.a0;
import g.o.c0;

import j.z.c.l_2;
import j.z.d.j_2;
import j.z.d.k_2;

import o.c.a.j0;

public final class HomeViewModelCreator extends k_2<HomeViewModel> implements l_2<o.c.a.m0.l_2<? extends Fragment>, HomeViewModel> {
    @Override
    public final HomeViewModel invoke(o.c.a.m0.l_2<? extends Fragment> $receiver) {
        j_2.b($receiver, "$receiver");
        c0 context = $receiver.getContext();
        Application application = $receiver.a().a(j0.a(new ApplicationTypeToken()), null);
        HomeViewModel.HomeViewModelFactory factory = new HomeViewModel.HomeViewModelFactory(application);
        return new a0(context, factory).a(HomeViewModel.class);
    }

    public static final HomeViewModelCreator INSTANCE = new HomeViewModelCreator();

    public HomeViewModelCreator() {
        super(1);
    }
}
