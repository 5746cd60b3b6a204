package app.misc.util;

import android.os.Bundle;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateDialogFragment;

public class UpdateDialogHelper {

    /**
     * @param bean 升级对话框内容展示对象
     */
    public static void showUpdateDialog(UpdateAppBean bean) {
        // The cast runs before the null check, so a non-g.m.a.d result throws even when bean is
        // null.
        g.m.a.d currentActivity = (g.m.a.d) h.e.a.b.a.a();
        // A null bean shows nothing and returns quietly.
        if (null != bean) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("update_dialog_values", bean);
            UpdateDialogFragment updateDialogFragment = UpdateDialogFragment.newInstance(bundle);
            updateDialogFragment.show(currentActivity.getSupportFragmentManager(), "dialog");
        }
    }
}
