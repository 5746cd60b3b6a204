/*
 * Kodein creator that builds a new AppInterceptor per call; as the singleton bound under the auth
 * tag it runs once per scope.
 */
package app.network.di;

import app.net.AppInterceptor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.bindings.NoArgSimpleBindingKodein;

public final class AppInterceptorFactory extends Lambda<AppInterceptor> implements Function1<NoArgSimpleBindingKodein<? extends Object>, AppInterceptor> {
    public static final AppInterceptorFactory instance = new AppInterceptorFactory();

    public AppInterceptorFactory() {
        // Arity 1: the binding kodein receiver is the lambda's only argument.
        super(1);
    }

    @Override
    public final AppInterceptor invoke(NoArgSimpleBindingKodein<? extends Object> receiver) {
        return new AppInterceptor();
    }
}
