package app.vip;

import android.app.Application;

import g.o.a0;
import g.o.c0;

import j.z.c.l_2;
import j.z.d.j_2;
import j.z.d.k_2;

import o.c.a.j0;

/**
 * Builds the same way as ViewModelFactoryA, but the receiver is bounded to g.b.k.d rather than
 * Fragment.
 */
public final class ViewModelFactoryB extends k_2<VipViewModel> implements l_2<o.c.a.m0.l_2<? extends g.b.k.d>, VipViewModel> {
    public final static ViewModelFactoryB INSTANCE=new ViewModelFactoryB();

    public ViewModelFactoryB() {
        super(1);
    }

    @Override
    public final VipViewModel invoke(o.c.a.m0.l_2<? extends g.b.k.d> $receiver) {
        j_2.b($receiver, "$receiver");
        c0 context=$receiver.getContext();
        // The Application is looked up through ApplicationRefB, this factory's own type ref.
        Application application = $receiver.a().a(j0.a(new ApplicationRefB()), null);
        VipViewModel.VipViewModelFactory builder=new VipViewModel.VipViewModelFactory(application);
        return new a0(context,builder).a(VipViewModel.class);
    }
}
