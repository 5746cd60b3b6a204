/*
 * Puts text on the system clipboard as a plain-text clip labelled with the app's package name,
 * using the application context from Utils.getApp().
 */
package app.misc.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class ClipboardUtil {

    public static void copyText(CharSequence text) {
        ClipboardManager clipboardManager = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(Utils.getApp().getPackageName(), text));
    }
}
