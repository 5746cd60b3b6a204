package app.vip;

import org.kodein.di.TypeReference;

/**
 * VipViewModel type given to Singleton in the AppCompatActivity-scoped binding.
 */
public final class ActivityVipViewModelRef extends TypeReference<VipViewModel> {
}
