package h.a0.a.b.quiz;

import org.kodein.di.Kodein;

/** Kodein module binding the questionnaire view models and adapters. */
public final class QaModule {
    /**
     * Named QA_KODEIN_MODULE; all its bindings come from ModuleBuilder.instance.
     */
    public static final Kodein.Module module = new Kodein.Module("QA_KODEIN_MODULE", false, "", ModuleBuilder.instance);

    public static final Kodein.Module getModule() {
        return QaModule.module;
    }
}
