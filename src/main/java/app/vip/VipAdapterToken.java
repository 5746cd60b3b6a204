package app.vip;

import org.kodein.di.TypeReference;

/**
 * Type key under which VipAdapter is bound, passed to TypesKt.TT.
 */
public final class VipAdapterToken extends TypeReference<VipAdapter> {
}
