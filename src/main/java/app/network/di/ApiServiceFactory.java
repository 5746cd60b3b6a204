/*
 * Kodein creator for the API service singleton: it fetches the shared Retrofit binding and has
 * Retrofit generate an ApiService implementation from it.
 */
package app.network.di;

import app.net.ApiService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;

public final class ApiServiceFactory extends Lambda<ApiService> implements Function1<NoArgSimpleBindingKodein<? extends Object>, ApiService> {
    public static final ApiServiceFactory instance = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(1);
    }

    @Override
    public final ApiService invoke(NoArgSimpleBindingKodein<? extends Object> receiver) {
        // Retrofit.create expects an interface type; with no untagged Retrofit binding, this
        // lookup fails at first retrieval.
        return receiver.getDkodein().Instance(TypesKt.TT(new ServiceRetrofitToken()), null).create(ApiService.class);
    }
}
