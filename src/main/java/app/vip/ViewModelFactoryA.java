package app.vip;

import android.app.Application;

import androidx.fragment.app.Fragment;

import g.o.a0;
import g.o.c0;

import j.z.c.l_2;
import j.z.d.j_2;
import j.z.d.k_2;

import o.c.a.j0;

/**
 * The receiver is bounded to Fragment, so this factory fits only the FragmentRef-scoped binding.
 */
public final class ViewModelFactoryA extends k_2<VipViewModel> implements l_2<o.c.a.m0.l_2<? extends Fragment>, VipViewModel> {
    public final static ViewModelFactoryA INSTANCE = new ViewModelFactoryA();

    public ViewModelFactoryA() {
        super(1);
    }

    @Override
    public final VipViewModel invoke(o.c.a.m0.l_2<? extends Fragment> $receiver) {
        j_2.b($receiver, "$receiver");
        c0 context=$receiver.getContext();
        // The Application comes from the container through ApplicationRefA and then feeds
        // VipViewModelFactory.
        Application application = $receiver.a().a(j0.a(new ApplicationRefA()), null);
        VipViewModel.VipViewModelFactory builder=new VipViewModel.VipViewModelFactory(application);
        return new a0(context,builder).a(VipViewModel.class);
    }

}
