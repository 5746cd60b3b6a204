/*
 * Type token carrying the LoginViewModel type into Kodein instance lookups.
 */
package com.fentanix.akbnysb.business.login;

import app.login.LoginViewModel;

import org.kodein.di.TypeReference;

public final class ViewModelTypeToken extends TypeReference<LoginViewModel> {

}
