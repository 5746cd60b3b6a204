/*
 * Click listener that opens FindPasswordActivity, shared as one stateless instance that the login
 * screen attaches to its forgot-password button.
 */
package com.fentanix.akbnysb.business.login;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;

public final class ForgetPasswordClick implements View.OnClickListener {

    public static final ForgetPasswordClick INSTANCE;

    @Override
    public final void onClick(View it) {
        ActivityUtils.startActivity(FindPasswordActivity.class);
    }

    public ForgetPasswordClick() {
    }

    static {
        INSTANCE = new ForgetPasswordClick();
    }
}
