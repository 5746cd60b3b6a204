/*
 * Singleton creator for the socket factory: builds an SSL context seeded by a new SecureRandom and
 * turns any failure into an unchecked throw.
 */
package app.network.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.kodein.di.bindings.NoArgSimpleBindingKodein;

public final class SslSocketFactoryProvider extends Lambda<SSLSocketFactory> implements Function1<NoArgSimpleBindingKodein<? extends Object>, SSLSocketFactory> {
    public static final SslSocketFactoryProvider instance = new SslSocketFactoryProvider();

    public SslSocketFactoryProvider() {
        super(1);
    }

    @Override
    public final SSLSocketFactory invoke(NoArgSimpleBindingKodein<? extends Object> receiver) {
        try {
            // getInstance throws NoSuchAlgorithmException when no installed provider offers this
            // protocol name.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // no trust managers given, so the platform's default certificate checks apply
            sslContext.init(null, null, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Throwable e) {
            // The checked exception escapes unchanged, without a wrapper; the RuntimeException
            // return type lets this stand as a throw statement.
            throw rethrow(e);
        }
    }

    // invoke cannot declare checked exceptions, so they are rethrown unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call and erased at run time, so the cast itself
        // never fails.
        throw (T) thrown;
    }
}
