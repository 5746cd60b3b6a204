/*
 * Provider creator returning a new, empty OkHttpClient.Builder on every call, so each caller may
 * configure it freely.
 */
package app.network.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.bindings.NoArgBindingKodein;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderFactory extends Lambda<OkHttpClient.Builder> implements Function1<NoArgBindingKodein<? extends Object>, OkHttpClient.Builder> {
    public static final OkHttpBuilderFactory instance = new OkHttpBuilderFactory();

    public OkHttpBuilderFactory() {
        super(1);
    }

    @Override
    public final OkHttpClient.Builder invoke(NoArgBindingKodein<? extends Object> receiver) {
        return new OkHttpClient.Builder();
    }
}
