package h.a0.a.b.quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;
import org.kodein.di.TypeToken;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.Provider;
import org.kodein.di.bindings.Scope;
import org.kodein.di.bindings.Singleton;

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

    public final void invoke(Kodein.Builder receiver) {
        // View models are singletons within the activity lifecycle scope
        Kodein.Builder.TypeBinder qaViewModelBinding = receiver.Bind(TypesKt.TT(new QaViewModelToken()), null, null);
        AndroidLifecycleScope.multiItem lifecycleScope = AndroidLifecycleScope.multiItem;
        TypeToken qaActivityType = TypesKt.TT(new QaActivityTypeToken());
        // Pairs the activity context type with the Android lifecycle scope; scope and context type
        // are read back from it below.
        Kodein.BindBuilder.WithScope.Impl builder = new Kodein.BindBuilder.WithScope.Impl<>(qaActivityType, lifecycleScope);
        QaViewModelFactory qaViewModelFactory = QaViewModelFactory.instance;
        Scope scope = builder.getScope();
        TypeToken contextType = builder.getContextType();
        // QaViewModelRef and QaViewModelToken both carry QaViewModel; change them together.
        TypeToken qaViewModelRef = TypesKt.TT(new QaViewModelRef());
        qaViewModelBinding.with(new Singleton<>(scope, contextType, qaViewModelRef, null, true, qaViewModelFactory));

        Kodein.Builder.TypeBinder qaResultViewModelBinding = receiver.Bind(TypesKt.TT(new QaResultViewModelToken()), null, null);
        AndroidLifecycleScope.multiItem qaResultLifecycleScope = AndroidLifecycleScope.multiItem;
        // Its own token class, though it carries the same type as QaActivityTypeToken.
        TypeToken qaResultActivityType = TypesKt.TT(new QaResultActivityTypeToken());
        Kodein.BindBuilder.WithScope.Impl qaResultScopedBuilder = new Kodein.BindBuilder.WithScope.Impl<>(qaResultActivityType, qaResultLifecycleScope);
        QaResultViewModelFactory qaResultViewModelFactory = QaResultViewModelFactory.instance;
        Scope qaResultScope = qaResultScopedBuilder.getScope();
        TypeToken qaResultContextType = qaResultScopedBuilder.getContextType();
        TypeToken qaResultViewModelRef = TypesKt.TT(new QaResultViewModelRef());
        qaResultViewModelBinding.with(new Singleton<>(qaResultScope, qaResultContextType, qaResultViewModelRef, null, true, qaResultViewModelFactory));

        // Adapters get a new instance on every request
        Kodein.Builder.TypeBinder answerAdapterBinding = receiver.Bind(TypesKt.TT(new AnswerAdapterToken()), null, null);
        AnswerAdapterFactory answerAdapterFactory = AnswerAdapterFactory.instance;
        // No lifecycle scope is built here; the context type comes straight from the receiver.
        TypeToken answerContextType = receiver.getContextType();
        TypeToken answerAdapterRef = TypesKt.TT(new AnswerAdapterRef());
        answerAdapterBinding.with(new Provider<>(answerContextType, answerAdapterRef, answerAdapterFactory));

        Kodein.Builder.TypeBinder qaCheckAdapterBinding = receiver.Bind(TypesKt.TT(new QaCheckAdapterToken()), null, null);
        QaCheckAdapterFactory qaCheckAdapterFactory = QaCheckAdapterFactory.instance;
        TypeToken qaCheckContextType = receiver.getContextType();
        TypeToken qaCheckAdapterRef = TypesKt.TT(new QaCheckAdapterRef());
        qaCheckAdapterBinding.with(new Provider<>(qaCheckContextType, qaCheckAdapterRef, qaCheckAdapterFactory));

        Kodein.Builder.TypeBinder qaAdapterBinding = receiver.Bind(TypesKt.TT(new QaAdapterToken()), null, null);
        QaAdapterFactory qaAdapterFactory = QaAdapterFactory.instance;
        TypeToken qaContextType = receiver.getContextType();
        TypeToken qaAdapterRef = TypesKt.TT(new QaAdapterRef());
        qaAdapterBinding.with(new Provider<>(qaContextType, qaAdapterRef, qaAdapterFactory));
    }

    static {
        instance = new ModuleBuilder();
    }

    /**
     * Bridge for the erased Function1 signature; an argument that is not Kodein.Builder throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object builder) {
        invoke((Kodein.Builder) builder);
        // Kotlin callers expect Unit as the result of a unit-returning lambda.
        return Unit.INSTANCE;
    }
}
