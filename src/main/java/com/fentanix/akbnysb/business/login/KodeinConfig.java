/*
 * Builder callback for the login screen's retained Kodein container. When invoked with the main
 * builder, it extends the container returned by provider using the given copy mode, then imports
 * the login module's bindings on top. invoke casts its single argument to Kodein.MainBuilder and
 * returns Unit.
 */
package com.fentanix.akbnysb.business.login;

import app.login.LoginModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Copy;
import org.kodein.di.Kodein;

/**
 * One-argument builder callback: extends the container from provider with the given copy mode,
 * then imports the login module.
 */
public final class KodeinConfig extends Lambda implements Function1 {

    public final Function0 provider;
    public final Copy copy;

    public final void configureKodein(Kodein.MainBuilder builder) {

        // allowOverride is false on both calls, so login module bindings may not override bindings
        // inherited from the extended container.
        builder.extend((Kodein) provider.invoke(), false, copy);

        builder.importAll(new Kodein.Module[]{LoginModule.getLoginModule()}, false);
    }

    public KodeinConfig(Function0 kodeinSource, Copy copy) {
        super(1);
        this.provider = kodeinSource;
        this.copy = copy;
    }


    @Override
    public Object invoke(Object builder) {
      configureKodein((Kodein.MainBuilder) builder) ;return Unit.INSTANCE;
    }
}
