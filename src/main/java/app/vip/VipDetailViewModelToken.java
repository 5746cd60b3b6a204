package app.vip;

import org.kodein.di.TypeReference;

/**
 * Type key under which VipDetailViewModel is bound, passed to TypesKt.TT.
 */
public final class VipDetailViewModelToken extends TypeReference<VipDetailViewModel> {
}
