package com.galvidex.employee.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;

/**
 * System services and measures used by several screens.
 */
public class SystemUtil {

    /**
     * Puts the text on the clipboard and tells the user it was copied.
     */
    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null; only the text is pasted.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtil.showMsg("已复制");
    }

    /**
     * dp to pixels with the system display density, for callers without a context.
     */
    public static int dp2px(float dpValue) {
        // Same rounding as ScreenUtil.dp2px, e.g. 3dp at density 2.75 is 8.25, giving 8.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
