/*
 * Type token that lets Kodein look up the Application instance by its generic type.
 */
package app.home;

import android.app.Application;

import org.kodein.di.TypeReference;

public final class ApplicationTypeToken extends TypeReference<Application> {
}
