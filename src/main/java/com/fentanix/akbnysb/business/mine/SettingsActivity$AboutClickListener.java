package com.fentanix.akbnysb.business.mine;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;

public final class SettingsActivity$AboutClickListener implements View.OnClickListener {
    public static final SettingsActivity$AboutClickListener INSTANCE = new SettingsActivity$AboutClickListener();

    @Override
    public final void onClick(View it) {
        ActivityUtils.startActivity(AboutActivity.class);
    }
}
