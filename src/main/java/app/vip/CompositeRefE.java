package app.vip;

import org.kodein.di.TypeReference;

/**
 * StringAdapter type given to Provider beside StatelessFactoryB.
 */
public final class CompositeRefE extends TypeReference<StringAdapter> {
}
