/*
 * Captures SSLSocketFactory as the untagged key the socket factory singleton uses.
 */
package app.network.di;

import javax.net.ssl.SSLSocketFactory;

import org.kodein.di.TypeReference;

public final class SslSocketFactoryToken extends TypeReference<SSLSocketFactory> {
}
