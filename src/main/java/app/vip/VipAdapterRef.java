package app.vip;

import org.kodein.di.TypeReference;

/**
 * VipAdapter type given to Provider beside VipAdapterFactory.
 */
public final class VipAdapterRef extends TypeReference<VipAdapter> {
}
