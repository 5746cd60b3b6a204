package com.fentanix.akbnysb.business.mine;

import android.view.View;

import h.a.a.c;

public final class SettingsActivity$ClearCancelListener implements View.OnClickListener {
    public final c $dialog;

    @Override
    public final void onClick(View it) {
        this.$dialog.dismiss();
    }

    public SettingsActivity$ClearCancelListener(c $dialog) {
        this.$dialog = $dialog;
    }
}
