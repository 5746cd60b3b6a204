package app.home;

import j.d;
import j.z.d.k_2;

import o.c.a.n_2;

public final class KodeinLazyProvider extends k_2<n_2> implements j.z.c.a<n_2> {
    public final d delegate;

    @Override
    public final n_2 invoke() {
        return (n_2) this.delegate.getValue();
    }

    public KodeinLazyProvider(d delegate) {
        super(0);
        this.delegate = delegate;
    }
}
