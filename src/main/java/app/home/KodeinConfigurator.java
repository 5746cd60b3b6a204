/*
 * Builds the home screen's Kodein container. It extends the parent container supplied by
 * lazyProvider using the given copy mode, then imports the home module from HomeDiModule.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Copy;
import org.kodein.di.Kodein;

public final class KodeinConfigurator extends Lambda implements Function1 {
    public final Function0 lazyProvider;
    public final Copy copy;

    @Override
    public Object invoke(Object builder) {
        this.configure((Kodein.MainBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void configure(Kodein.MainBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$this$lazy");
        // The parent is fetched only here, when Kodein.lazy first builds this container, and not
        // when the fragment is constructed.
        builder.extend((Kodein) this.lazyProvider.invoke(), false, this.copy);
        builder.importAll(new Kodein.Module[]{HomeDiModule.getModule()}, false);
    }

    public KodeinConfigurator(Function0 lazyProvider, Copy copy) {
        super(1);
        this.lazyProvider = lazyProvider;
        this.copy = copy;
    }
}
