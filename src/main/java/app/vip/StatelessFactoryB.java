package app.vip;

import j.z.c.l_2;
import j.z.d.j_2;
import j.z.d.k_2;

import o.c.a.m0.i_2;

public final class StatelessFactoryB extends k_2<StringAdapter> implements l_2<i_2<? extends Object>, StringAdapter> {
    public final static StatelessFactoryB INSTANCE=new StatelessFactoryB();

    public StatelessFactoryB() {
        super(1);
    }

    @Override
    public final StringAdapter invoke(i_2<? extends Object> $receiver) {
        j_2.b($receiver, "$receiver");
        return new StringAdapter();
    }
}
