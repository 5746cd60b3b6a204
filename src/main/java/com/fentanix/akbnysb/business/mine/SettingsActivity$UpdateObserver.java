package com.fentanix.akbnysb.business.mine;

import androidx.lifecycle.Observer;

import com.vector.update_app.UpdateAppBean;

import app.misc.util.UpdateDialogHelper;
import com.blankj.utilcode.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsActivity$UpdateObserver<T> implements Observer<UpdateAppBean> {
    public static final SettingsActivity$UpdateObserver INSTANCE = new SettingsActivity$UpdateObserver<>();

    @Override
    public final void onChanged(UpdateAppBean updateApp) {
        Intrinsics.checkExpressionValueIsNotNull(updateApp, "updateApp");
        if (updateApp.isUpdate()) {
            UpdateDialogHelper.showUpdateDialog(updateApp);
        } else {
            ToastUtils.showShort("已是最新版本");
        }

    }
}
