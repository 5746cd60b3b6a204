// Stand-in for the TUIKit chat UI kit's PopWindowUtil: only the members this project calls.
package com.tencent.qcloud.tim.uikit.utils;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopWindowUtil {
    /** Shows windowView in a focusable pop-up at (x, y) of the parent's window; not shown without a parent. */
    public static PopupWindow popupWindow(View windowView, View parent, int x, int y) {
        PopupWindow popup = new PopupWindow(windowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        if (parent != null) {
            popup.showAtLocation(parent, Gravity.TOP | Gravity.START, x, y);
        }
        return popup;
    }
}
