package app.vip;

import org.kodein.di.TypeReference;

/**
 * Type key under which StringAdapter is bound, passed to TypesKt.TT.
 */
public final class StringAdapterToken extends TypeReference<StringAdapter> {
}
