package com.fentanix.akbnysb.business.notice;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import o.c.a.n_2;

public final class NoticeDetailActivity$ParentKodein extends Lambda<n_2> implements Function0<n_2> {
    public final Lazy $kodeinLazy;

    @Override
    public final n_2 invoke() {
        return (n_2) this.$kodeinLazy.getValue();
    }

    public NoticeDetailActivity$ParentKodein(Lazy kodeinLazy) {
        super(0);
        this.$kodeinLazy = kodeinLazy;
    }
}
