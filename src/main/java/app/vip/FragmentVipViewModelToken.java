package app.vip;

import org.kodein.di.TypeReference;

/**
 * Type key for the Fragment-scoped VipViewModel binding, passed to TypesKt.TT.
 */
public final class FragmentVipViewModelToken extends TypeReference<VipViewModel> {
}
