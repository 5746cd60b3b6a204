package com.fentanix.akbnysb.business.mine;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public final class SettingsActivity$ClearCancelListener implements View.OnClickListener {
    public final MaterialDialog $dialog;

    @Override
    public final void onClick(View it) {
        this.$dialog.dismiss();
    }

    public SettingsActivity$ClearCancelListener(MaterialDialog $dialog) {
        this.$dialog = $dialog;
    }
}
