package com.fentanix.akbnysb.business.notice;

import app.notice.ui.NoticeModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import o.c.a.h_2;
import o.c.a.n_2;

public final class NoticeDetailActivity$KodeinInit extends Lambda implements Function1 {
    public final Function0 $kodeinProvider;
    public final h_2 $contextType;

    @Override
    public Object invoke(Object builder) {
        this.configureKodein((n_2.g_2) builder);
        return Unit.INSTANCE;
    }

    public NoticeDetailActivity$KodeinInit(Function0 kodeinProvider, h_2 contextType) {
        super(1);
        this.$kodeinProvider = kodeinProvider;
        this.$contextType = contextType;
    }

    public final void configureKodein(n_2.g_2 retainedKodein) {
        Intrinsics.checkParameterIsNotNull(retainedKodein, "$this$retainedKodein");
        n_2.g_2.a.a(retainedKodein, (n_2) this.$kodeinProvider.invoke(), false, this.$contextType, 2, null);
        n_2.b.a.a(retainedKodein, NoticeModule.getModule(), false, 2, null);
    }
}
