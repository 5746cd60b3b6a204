package app.vip;

import org.kodein.di.TypeReference;

/**
 * StringAdapter type given to Provider beside StringAdapterFactory.
 */
public final class StringAdapterRef extends TypeReference<StringAdapter> {
}
