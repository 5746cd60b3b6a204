package com.fentanix.akbnysb.business.login;

import j.s;
import j.z.c.a;
import j.z.c.l_2;
import j.z.d.k_2;

import o.c.a.h_2;
import o.c.a.n_2;

/**
 * One-argument builder callback: extends the container from provider in the given scope, then
 * imports the login module.
 */
public final class KodeinConfig extends k_2 implements l_2 {

    public final a provider;
    public final h_2 scope;

    public final void configureKodein(n_2.g_2 retainedKodein) {

        // The parent container is taken from provider only when this callback runs, before the
        // login module is added.
        n_2.g_2.a.a(retainedKodein, (n_2) provider.invoke(), false, scope, 2, null);

        n_2.b.a.a(retainedKodein, LoginModule.getLoginModule(), false, 2, null);
    }

    public KodeinConfig(a kodeinSource, h_2 scope) {
        super(1);
        this.provider = kodeinSource;
        this.scope = scope;
    }


    @Override
    public Object invoke(Object t) {
      configureKodein((n_2.g_2) t) ;return s.a;
    }
}
