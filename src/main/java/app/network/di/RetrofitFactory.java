/*
 * Singleton creator for Retrofit: combines a fresh builder, the base URL from BuildConfig and the
 * shared OkHttpClient with two body converters.
 */
package app.network.di;

import com.fentanix.akbnysb.BuildConfig;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class RetrofitFactory extends Lambda<Retrofit> implements Function1<NoArgSimpleBindingKodein<? extends Object>, Retrofit> {
    public static final RetrofitFactory instance = new RetrofitFactory();

    public RetrofitFactory() {
        super(1);
    }

    @Override
    public final Retrofit invoke(NoArgSimpleBindingKodein<? extends Object> receiver) {
        // Converters are tried in the order added: scalars claims String and primitive bodies
        // first and Gson takes the rest; a base URL whose path does not end in a slash makes
        // baseUrl throw.
        return receiver.getDkodein().Instance(TypesKt.TT(new ServiceRetrofitBuilderToken()), null)
            .baseUrl(BuildConfig.API_HOST)
            .client(receiver.getDkodein().Instance(TypesKt.TT(new ServiceOkHttpClientToken()), null))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    }
}
