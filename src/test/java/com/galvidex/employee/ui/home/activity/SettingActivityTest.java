/*
 * Checks the settings screen's version label, and that the agreement row and the policy row each
 * open WebViewActivity with that row's title and page. The intent recorded by each click is
 * replayed into a new WebViewActivity. That activity's title and the last URL its WebView loaded
 * are then compared with the expected pair.
 */
package com.galvidex.employee.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvidex.employee.R;
import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.ui.web.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends ServerTestCase {

    @Test
    public void showsTheVersionAndOpensTheAgreementAndThePolicy() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("版本号：1.0.0", ((TextView) activity.findViewById(R.id.version)).getText().toString());

        // Each pair holds a row title and the address the web screen must load for it.
        String[][] pages = {
                {"用户协议", "https://www.app-site.example/clause/index.html#/pages/index/index"},
                {"隐私条款", "https://www.app-site.example/clause/index.html#/pages/privacy/index"}};
        for (String[] page : pages) {
            click(item(activity, page[0]));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
            // The web screen is built from the recorded intent alone, so title and address can
            // only come from what the settings screen put into it.
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
            assertEquals(page[0], web.getTitle().toString());
            assertEquals(page[1], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }

    /** The row of the settings list with this title. */
    static View item(SettingActivity activity, String title) {
        // Only direct TextView children of about_list are matched. contentEquals compares against
        // the CharSequence without converting it to a String first.
        ViewGroup list = activity.findViewById(R.id.about_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof TextView && title.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        // Fails with the missing title in the message, so the return after it is never reached.
        assertNotNull("no row " + title, null);
        return null;
    }
}
