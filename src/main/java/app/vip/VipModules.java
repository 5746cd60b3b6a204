package app.vip;

import org.kodein.di.Kodein;

public final class VipModules {
    /**
     * Named VIP_KODEIN_MODULE; ModuleBindings.INSTANCE supplies every binding in it.
     */
    public static final Kodein.Module vipModule = new Kodein.Module("VIP_KODEIN_MODULE", false, "", ModuleBindings.INSTANCE);

    public static final Kodein.Module getVipModule() {
        return vipModule;
    }
}
