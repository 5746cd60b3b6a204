package com.fentanix.akbnysb.business.mine;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import app.misc.util.CleanDataUtils;

public final class SettingsActivity$ClearConfirmListener implements View.OnClickListener {
    public final MaterialDialog $dialog;
    public final SettingsActivity this$0;

    @Override
    public final void onClick(View it) {
        CleanDataUtils.clearAllCache(this.this$0);
        SettingsActivity.access$updateCacheSize(this.this$0);
        this.$dialog.dismiss();
    }

    public SettingsActivity$ClearConfirmListener(MaterialDialog $dialog, SettingsActivity activity) {
        this.$dialog = $dialog;
        this.this$0 = activity;
    }
}
