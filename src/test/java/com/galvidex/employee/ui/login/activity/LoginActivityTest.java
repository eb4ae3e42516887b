/*
 * Drives the login screen under Robolectric against the test server from ServerTestCase. Each test
 * types into the phone and code fields, clicks, and waits for a toast or for the screen to finish.
 * It then checks the started activity and what login wrote to the file_user_info preferences. The
 * four cases are a code login for the driver number, empty fields, a wrong code, and resuming from
 * a stored token; every test builds its own activity, and the helpers keep no state.
 */
package com.galvidex.employee.ui.login.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galvidex.employee.R;
import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.ui.home.activity.MainActivity;
import com.galvidex.employee.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends ServerTestCase {

    /**
     * Seeded number whose login stores user type "2", the type that shows the home and waybill
     * tabs and hides the goods tab.
     */
    private static final String DRIVER = "13800000003";

    /**
     * Reads one string from the user-info preference file, where login stores the token, nickname
     * and user type.
     */
    private static String pref(String key) {
        return PreferenceUtils.getString("file_user_info", key);
    }

    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits until the screen finished and returns the activity it started. */
    private static Intent nextScreen(LoginActivity activity) {
        // Once the screen is finishing, the intent Robolectric recorded for the next started
        // activity is returned so the caller can check its component or build that activity from
        // it.
        waitFor(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loginWithSmsCodeOpensTheTabsOfTheUsersType() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button getCode = activity.findViewById(R.id.btnGetCode);
        type(activity, R.id.etPhoneNumber, DRIVER);
        click(getCode);
        waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful send the button becomes a disabled countdown; one second of
        // main-looper time takes it from 59s to 58s, so the countdown is driven by main-looper
        // delays.
        assertEquals("(59s)重新获取", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("(58s)重新获取", getCode.getText().toString());

        // The valid code is read back from the test server, which keeps the code it issued for
        // this number.
        type(activity, R.id.etVCode, server.smsCode(DRIVER));
        click(activity.findViewById(R.id.btnLogin));
        Intent next = nextScreen(activity);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(pref("user_info_token_key").isEmpty());
        assertEquals(server.state().user(DRIVER).nickName, pref("user_info_nickname"));
        assertEquals("2", pref("user_info_type_info"));
        // Building MainActivity from the recorded intent starts it exactly as the login screen
        // asked, so the tab visibility reflects the stored user type.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.r_btn_home).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.r_btn_waybill).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.r_btn_goods).getVisibility());
    }

    @Test
    public void anEmptyPhoneOrCodeSendsNothing() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity.findViewById(R.id.btnGetCode));
        click(activity.findViewById(R.id.btnLogin));
        type(activity, R.id.etPhoneNumber, DRIVER);
        click(activity.findViewById(R.id.btnLogin));

        // Every request shows the loading dialog first, so none was made.
        assertNull(ShadowDialog.getLatestDialog());
        // Neither empty field produces a toast on this screen, and the screen stays open.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.etPhoneNumber, DRIVER);
        click(activity.findViewById(R.id.btnGetCode));
        // Waits for both the server to have issued a code and the screen to toast the result, so
        // the login below does not race the send.
        waitFor(() -> server.smsCode(DRIVER) != null && ShadowToast.getLatestToast() != null);
        // Picks a code that is sure to differ from the issued one: 111111 when the server sent
        // 000000, otherwise 000000.
        type(activity, R.id.etVCode, server.smsCode(DRIVER).equals("000000") ? "111111" : "000000");
        click(activity.findViewById(R.id.btnLogin));

        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // A refused login writes no token, so the token preference stays empty.
        assertEquals("", pref("user_info_token_key"));
    }

    @Test
    public void aStoredTokenResumesTheSession() {
        // signIn leaves a valid token; clearing the user info and writing back only that token
        // means the nickname checked below has to be fetched again on resume.
        signIn(DRIVER);
        String token = pref("user_info_token_key");
        PreferenceUtils.cleanUserInfo();
        PreferenceUtils.put("file_user_info", "user_info_token_key", token);

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
        assertEquals(server.state().user(DRIVER).nickName, pref("user_info_nickname"));
        // Resuming the session also sets the flag for statistic data in user info.
        assertTrue(PreferenceUtils.getBoolean("file_user_info", "user_info_need_statistic_data"));
    }
}
