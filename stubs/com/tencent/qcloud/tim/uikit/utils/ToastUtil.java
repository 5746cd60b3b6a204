// Stand-in for the TUIKit chat UI kit's ToastUtil: only the members this project calls.
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class ToastUtil {
    /** Shows a long toast with the kit's application context, on the main looper. */
    public static void toastLongMessage(String message) {
        Runnable show = () -> Toast.makeText(TUIKit.getAppContext(), message, Toast.LENGTH_LONG).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
