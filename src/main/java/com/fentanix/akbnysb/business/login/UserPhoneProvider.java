/*
 * Supplies the stored user's phone number, or an empty string when no user or phone is stored; its
 * shared instance backs the login screen's lazy userPhone.
 */
package com.fentanix.akbnysb.business.login;

import app.helper.AppConfig;
import com.fentanix.akbnysb.models.User;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserPhoneProvider extends Lambda<String> implements Function0<String> {

	public static final UserPhoneProvider INSTANCE ;

	@Override
	public final String invoke() {
		User user = AppConfig.AppPrefs.getUser();
		String phone;
		if (user != null && (phone = user.getPhone()) != null) {
			return phone;
		}
		return "";
	}

	public UserPhoneProvider() {
		super(0);
	}

	static {
		INSTANCE = new UserPhoneProvider();
	}
}
