package com.galvidex.employee.util.status;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Window settings of the screens that draw their own header.
 */
public class AndroidSystemViewUtil {

    /**
     * full = true: the page is drawn from the top of the screen, under a transparent status bar,
     * and the action bar is hidden, so the page's own header (which pads itself by the status bar
     * height) takes its place. full = false restores the normal window.
     */
    public static void setFullScreen(Activity activity, boolean full) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                if (full) {
                    actionBar.hide();
                } else {
                    actionBar.show();
                }
            }
        }
        if (full) {
            // LAYOUT_FULLSCREEN lays the content out under the status bar; LAYOUT_STABLE keeps the
            // insets unchanged when system bars show or hide.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor takes effect only with this flag set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Only the layout flags are reset; the transparent status bar colour and the draws
            // flag stay.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
