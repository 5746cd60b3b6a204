package com.fentanix.akbnysb.business.login;

import android.view.View;

import h.e.a.b.a;

/**
 * Stateless shared listener: every click opens FindPasswordActivity, so one instance can serve
 * every caller.
 */
public final class ForgetPasswordClick implements View.OnClickListener {

    public static final ForgetPasswordClick INSTANCE;

    @Override
    public final void onClick(View it) {
        a.a(FindPasswordActivity.class);
    }

    public ForgetPasswordClick() {
    }

    static {
        ForgetPasswordClick instance = new ForgetPasswordClick();
        INSTANCE = instance;
    }
}
