package com.fentanix.akbnysb.business.login;

import app.helper.AppConfig;
import com.fentanix.akbnysb.models.User;

import j.z.c.a;
import j.z.d.k_2;

/**
 * Supplies the stored user's phone number for prefilling the login fields.
 */
public final class UserPhoneProvider extends k_2<String> implements a<String> {

	public static final UserPhoneProvider INSTANCE ;

	@Override
	public final String invoke() {
		User user = AppConfig.AppPrefs.getUser();
		String phone;
		if (user != null && (phone = user.getPhone()) != null) {
			return phone;
		}
		// Returns an empty string, never null, when there is no stored user or the user has no
		// phone.
		return "";
	}

	public UserPhoneProvider() {
		super(0);
	}

	static {
		UserPhoneProvider instance = new UserPhoneProvider();
		INSTANCE = instance;
	}
}
