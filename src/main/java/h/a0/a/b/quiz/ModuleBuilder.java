package h.a0.a.b.quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import o.c.a.h0;
import o.c.a.j0;
import o.c.a.m0.q;
import o.c.a.m0.x;
import o.c.a.n_2;

import org.kodein.di.android.x.AndroidLifecycleScope;

/**
 * Stateless module body; a single shared instance is handed to QaModule.
 */
public final class ModuleBuilder extends Lambda implements Function1 {

    public static final ModuleBuilder instance;

    public ModuleBuilder() {
        // Arity 1: invoked with the module builder as its only argument.
        super(1);
    }

    public final void invoke(n_2.b receiver) {
        // View models are singletons within the activity lifecycle scope
        n_2.b.c qaViewModelBinding = receiver.a(j0.a(new QaViewModelToken()), null, null);
        AndroidLifecycleScope.a lifecycleScope = AndroidLifecycleScope.c;
        h0 activityTypeTokenA = j0.a(new ActivityTypeTokenA());
        // Pairs the activity context type with the Android lifecycle scope; scope and context type
        // are read back from it below.
        n_2.a.b.a_2 builder = new n_2.a.b.a_2<>(activityTypeTokenA, lifecycleScope);
        QaViewModelFactory qaViewModelFactory = QaViewModelFactory.instance;
        q scope = builder.b();
        h0 contextType = builder.a();
        // QaViewModelRef and QaViewModelToken both carry QaViewModel; change them together.
        h0 qaViewModelRef = j0.a(new QaViewModelRef());
        qaViewModelBinding.a(new x<>(scope, contextType, qaViewModelRef, null, true, qaViewModelFactory));

        n_2.b.c subjectViewModelBinding = receiver.a(j0.a(new SubjectViewModelToken()), null, null);
        AndroidLifecycleScope.a lifecycleScopeB = AndroidLifecycleScope.c;
        // Its own token class, though it carries the same type as ActivityTypeTokenA.
        h0 activityTypeTokenB = j0.a(new ActivityTypeTokenB());
        n_2.a.b.a_2 builderB = new n_2.a.b.a_2<>(activityTypeTokenB, lifecycleScopeB);
        SubjectViewModelFactory subjectViewModelFactory = SubjectViewModelFactory.instance;
        q scopeB = builderB.b();
        h0 contextTypeB = builderB.a();
        h0 subjectViewModelRef = j0.a(new SubjectViewModelRef());
        subjectViewModelBinding.a(new x<>(scopeB, contextTypeB, subjectViewModelRef, null, true, subjectViewModelFactory));

        // Adapters get a new instance on every request
        n_2.b.c answerAdapterBinding = receiver.a(j0.a(new AnswerAdapterToken()), null, null);
        AnswerAdapterFactory answerAdapterFactory = AnswerAdapterFactory.instance;
        // No lifecycle scope is built here; the context type comes straight from the receiver.
        h0 answerContextType = receiver.a();
        h0 answerAdapterRef = j0.a(new AnswerAdapterRef());
        answerAdapterBinding.a(new o.c.a.m0.n_2<>(answerContextType, answerAdapterRef, answerAdapterFactory));

        n_2.b.c qaCheckAdapterBinding = receiver.a(j0.a(new QaCheckAdapterToken()), null, null);
        QaCheckAdapterFactory qaCheckAdapterFactory = QaCheckAdapterFactory.instance;
        h0 qaCheckContextType = receiver.a();
        h0 qaCheckAdapterRef = j0.a(new QaCheckAdapterRef());
        qaCheckAdapterBinding.a(new o.c.a.m0.n_2<>(qaCheckContextType, qaCheckAdapterRef, qaCheckAdapterFactory));

        n_2.b.c qaAdapterBinding = receiver.a(j0.a(new QaAdapterToken()), null, null);
        QaAdapterFactory qaAdapterFactory = QaAdapterFactory.instance;
        h0 qaContextType = receiver.a();
        h0 qaAdapterRef = j0.a(new QaAdapterRef());
        qaAdapterBinding.a(new o.c.a.m0.n_2<>(qaContextType, qaAdapterRef, qaAdapterFactory));
    }

    static {
        instance = new ModuleBuilder();
    }

    /**
     * Bridge for the erased Function1 signature; an argument that is not n_2.b throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        invoke((n_2.b) o);
        // Kotlin callers expect Unit as the result of a unit-returning lambda.
        return Unit.INSTANCE;
    }
}
