package app.misc.util;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateDialogFragment;

public class UpdateDialogHelper {

    /**
     * @param bean 升级对话框内容展示对象
     */
    public static void showUpdateDialog(UpdateAppBean bean) {
        // The cast runs before the null check, so a non-FragmentActivity result throws even when bean is
        // null.
        FragmentActivity currentActivity = (FragmentActivity) ActivityUtils.getTopActivity();
        // A null bean shows nothing and returns quietly.
        if (null != bean) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("update_dialog_values", bean);
            UpdateDialogFragment updateDialogFragment = UpdateDialogFragment.newInstance(bundle);
            updateDialogFragment.show(currentActivity.getSupportFragmentManager(), "dialog");
        }
    }
}
