package app.vip;

import org.kodein.di.TypeReference;

/**
 * VipDetailViewModel type given to Singleton together with VipDetailViewModelFactory.
 */
public final class VipDetailViewModelRef extends TypeReference<VipDetailViewModel> {
}
