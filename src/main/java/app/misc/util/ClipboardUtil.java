package app.misc.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import h.e.a.b.a0;

public final class ClipboardUtil {

    public static void copyText(CharSequence text) {
        ClipboardManager clipboardManager = (ClipboardManager) a0.a().getSystemService(Context.CLIPBOARD_SERVICE);
        // This replaces the current primary clip, labelled with getPackageName() of the same
        // context.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(a0.a().getPackageName(), text));
    }
}
