package com.fentanix.akbnysb.business.mine;

import android.view.View;

import h.e.a.b.a;

public final class SettingsActivity$AboutClickListener implements View.OnClickListener {
    public static final SettingsActivity$AboutClickListener INSTANCE = new SettingsActivity$AboutClickListener();

    @Override
    public final void onClick(View it) {
        a.a(AboutActivity.class);
    }
}
