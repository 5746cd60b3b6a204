package app.vip;

import android.app.Application;

import g.o.a0;
import g.o.c0;

import j.z.c.l_2;
import j.z.d.j_2;
import j.z.d.k_2;

import o.c.a.j0;

/**
 * The receiver is bounded to g.b.k.d, matching ActivityRefC in the VipDetailViewModel binding.
 */
public final class DialogFactory extends k_2<VipDetailViewModel> implements l_2<o.c.a.m0.l_2<? extends g.b.k.d>, VipDetailViewModel> {
    public final static DialogFactory INSTANCE = new DialogFactory();

    public DialogFactory() {
        super(1);
    }

    @Override
    public final VipDetailViewModel invoke(o.c.a.m0.l_2<? extends g.b.k.d> $receiver) {
        j_2.b($receiver, "$receiver");
        c0 context = $receiver.getContext();
        // The container's Application feeds VipDetailViewModel.ViewModelFactory, which a0 uses
        // with the receiver's context.
        Application application = $receiver.a().a(j0.a(new ApplicationRefC()), null);
        VipDetailViewModel.ViewModelFactory builder = new VipDetailViewModel.ViewModelFactory(application);
        return new a0(context, builder).a(VipDetailViewModel.class);
    }
}
