package h.a0.a.b.quiz;

import o.c.a.n_2;

/** Kodein module binding the questionnaire view models and adapters. */
public final class QaModule {
    /**
     * Named QA_KODEIN_MODULE; all its bindings come from ModuleBuilder.instance.
     */
    public static final n_2.h_2 module = new n_2.h_2("QA_KODEIN_MODULE", false, null, ModuleBuilder.instance, 6,null);

    public static final n_2.h_2 getModule() {
        return QaModule.module;
    }
}
