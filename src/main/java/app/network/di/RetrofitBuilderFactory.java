/*
 * Provider creator handing out a new, empty Retrofit.Builder on each retrieval, so
 * RetrofitFactory's settings never carry over between builds.
 */
package app.network.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.bindings.NoArgBindingKodein;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory extends Lambda<Retrofit.Builder> implements Function1<NoArgBindingKodein<? extends Object>, Retrofit.Builder> {
    public static final RetrofitBuilderFactory instance = new RetrofitBuilderFactory();

    public RetrofitBuilderFactory() {
        super(1);
    }

    @Override
    public final Retrofit.Builder invoke(NoArgBindingKodein<? extends Object> receiver) {
        return new Retrofit.Builder();
    }
}
