package app.vip;

import o.c.a.n_2;

public final class VipModules {
    /**
     * Named VIP_KODEIN_MODULE; ModuleBindings.INSTANCE supplies every binding in it.
     */
    public static final n_2.h_2 vipModule = new n_2.h_2("VIP_KODEIN_MODULE", false, null, ModuleBindings.INSTANCE, 6, null);

    public static final n_2.h_2 getVipModule() {
        return vipModule;
    }
}
