/*
 * Shows short or long toast messages centred on screen, from a string resource id or from text, by
 * reconfiguring and re-showing one shared Toast that is created against the application context
 * when the class loads.
 */
package com.galvidex.employee.util;

import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.galvidex.employee.app.App;

public final class ToastUtil {

    /**
     * One Toast reused by every call, so each call overwrites the text, gravity and duration left
     * by the previous one; because it is built at class load, App.getInstance() must already
     * return the application.
     */
    private static Toast mToast = Toast.makeText(App.getInstance(), "", Toast.LENGTH_SHORT);

    /**
     * 设置吐司信息
     * @param msgResId
     */
    public static void showMsg(@StringRes int msgResId) {
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setText(msgResId);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * 设置吐司信息
     * @param s
     */
    public static void showMsg(CharSequence s) {
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setText(s);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * 设置吐司信息
     * @param msgResId
     */
    public static void showLongMsg(@StringRes int msgResId) {
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setText(msgResId);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.show();
    }

    /**
     * 设置吐司信息
     * @param s
     */
    public static void showLongMsg(CharSequence s) {
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setText(s);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.show();
    }

}
