package app.vip;

import org.kodein.di.TypeReference;

/**
 * VipViewModel type given to Singleton in the Fragment-scoped binding.
 */
public final class FragmentVipViewModelRef extends TypeReference<VipViewModel> {
}
