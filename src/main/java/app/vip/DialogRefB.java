package app.vip;

import org.kodein.di.TypeReference;

/**
 * VipDetailViewModel type given to Singleton together with DialogFactory.
 */
public final class DialogRefB extends TypeReference<VipDetailViewModel> {
}
