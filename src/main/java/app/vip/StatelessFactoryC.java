package app.vip;

import j.z.c.l_2;
import j.z.d.j_2;
import j.z.d.k_2;

import o.c.a.m0.i_2;

public final class StatelessFactoryC extends k_2<VipAdapter> implements l_2<i_2<? extends Object>, VipAdapter> {
    public final static StatelessFactoryC INSTANCE=new StatelessFactoryC();

    public StatelessFactoryC() {
        super(1);
    }

    @Override
    public final VipAdapter invoke(i_2<? extends Object> $receiver) {
        j_2.b($receiver, "$receiver");
        return new VipAdapter();
    }
}
