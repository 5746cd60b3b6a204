package app.vip;

import org.kodein.di.TypeReference;

/**
 * Type key for the AppCompatActivity-scoped VipViewModel binding, passed to TypesKt.TT.
 */
public final class ActivityVipViewModelToken extends TypeReference<VipViewModel> {
}
