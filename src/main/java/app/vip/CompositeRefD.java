package app.vip;

import org.kodein.di.TypeReference;

/**
 * VipAdapter type given to Provider beside StatelessFactoryC.
 */
public final class CompositeRefD extends TypeReference<VipAdapter> {
}
