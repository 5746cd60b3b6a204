package com.fentanix.akbnysb.business.mine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.login.LoginModule;

import org.kodein.di.Copy;
import org.kodein.di.Kodein;

public final class SettingsActivity$KodeinInit extends Lambda implements Function1 {
    public final Function0 $kodeinProvider;
    public final Copy $contextType;

    @Override
    public Object invoke(Object builder) {
        this.configureKodein((Kodein.MainBuilder) builder);
        return Unit.INSTANCE;
    }

    public SettingsActivity$KodeinInit(Function0 kodeinProvider, Copy contextType) {
        super(1);
        this.$kodeinProvider = kodeinProvider;
        this.$contextType = contextType;
    }

    public final void configureKodein(Kodein.MainBuilder retainedKodein) {
        Intrinsics.checkParameterIsNotNull(retainedKodein, "$this$retainedKodein");
        retainedKodein.extend((Kodein) this.$kodeinProvider.invoke(), false, this.$contextType);
        retainedKodein.importAll(new Kodein.Module[]{LoginModule.getLoginModule()}, false);
    }
}
