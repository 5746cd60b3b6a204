package app.vip;

import android.app.Application;

import g.o.a0;
import g.o.c0;

import j.z.c.l_2;
import j.z.d.j_2;
import j.z.d.k_2;

import o.c.a.j0;

/**
 * The receiver is bounded to g.b.k.d, matching ActivityRefD in the FeedbackViewModel binding.
 */
public final class ActivityFactory extends k_2<FeedbackViewModel> implements l_2<o.c.a.m0.l_2<? extends g.b.k.d>, FeedbackViewModel> {
    public final static ActivityFactory INSTANCE = new ActivityFactory();

    public ActivityFactory() {
        super(1);
    }

    @Override
    public final FeedbackViewModel invoke(o.c.a.m0.l_2<? extends g.b.k.d> $receiver) {
        j_2.b($receiver, "$receiver");
        c0 context=$receiver.getContext();
        // The container's Application feeds FeedbackViewModel.ViewModelFactory, which a0 uses with
        // the receiver's context.
        Application application = $receiver.a().a(j0.a(new ApplicationRefD()), null);
        FeedbackViewModel.ViewModelFactory builder=new FeedbackViewModel.ViewModelFactory(application);
        return new a0(context, builder).a(FeedbackViewModel.class);
    }
}
