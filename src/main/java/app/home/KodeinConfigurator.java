package app.home;

import j.s;
import j.z.c.l_2;
import j.z.d.j_2;
import j.z.d.k_2;

import o.c.a.h_2;
import o.c.a.n_2;

public final class KodeinConfigurator extends k_2 implements l_2 {
    public final j.z.c.a lazyProvider;
    public final h_2 scopeType;

    @Override
    public Object invoke(Object builder) {
        this.configure((n_2.g_2) builder);
        return s.a;
    }

    public final void configure(n_2.g_2 $this$lazy) {
        j_2.b($this$lazy, "$this$lazy");
        n_2.g_2.a.a($this$lazy, (n_2) this.lazyProvider.invoke(), false, this.scopeType, 2, null);
        n_2.b.a.a($this$lazy, HomeDiModule.getModule(), false, 2, null);
    }

    public KodeinConfigurator(j.z.c.a lazyProvider, h_2 scopeType) {
        super(1);
        this.lazyProvider = lazyProvider;
        this.scopeType = scopeType;
    }
}
