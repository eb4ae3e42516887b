/*
 * Drives the registration form against the test server by typing a phone, fetching and entering
 * the issued code, choosing a driver type and submitting. One case registers a company driver and
 * checks the stored user (type 2, audit status -1) and the saved phone and token. It then clears
 * user info and logs in with the same number. The other case walks the empty-field toasts, the
 * refusal for an already registered number, and the type stored when none is chosen.
 */
package com.galvidex.employee.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.galvidex.employee.R;
import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.server.State;
import com.galvidex.employee.ui.home.activity.MainActivity;
import com.galvidex.employee.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends ServerTestCase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the phone, gets a code and types it: the form is ready to submit. */
    private static void sendCode(Activity activity, String phone) {
        type(activity, R.id.etPhoneNumber, phone);
        // An earlier send's toast must not count as this one's.
        ShadowToast.reset();
        click(activity.findViewById(R.id.btnGetCode));
        waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // server.smsCode returns the code the test server issued for this phone, so the form ends
        // up holding a valid code.
        type(activity, R.id.etVCode, server.smsCode(phone));
    }

    private static Intent nextScreen(Activity activity) {
        waitFor(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aCompanyDriverRegistersAndCanThenLogIn() {
        String phone = "13900000021";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        sendCode(register, phone);
        // The countdown label starting at 59s shows that the send succeeded.
        assertEquals("(59s)重新获取", ((Button) register.findViewById(R.id.btnGetCode)).getText().toString());
        // Choosing this radio button registers user type 2; with nothing chosen the server stores
        // type 3, as the second test shows.
        click(register.findViewById(R.id.rbnGalviDex));
        click(register.findViewById(R.id.btnRegister));

        // After registering, the driver goes on to the driver registration screen rather than the
        // main screen.
        assertEquals(DriverRegisterActivity.class.getName(), nextScreen(register).getComponent().getClassName());
        State.User user = server.state().user(phone);
        assertEquals("2", user.userType);
        // The server keeps audit status -1 for this freshly registered user.
        assertEquals(-1, user.auditStatus);
        assertEquals(phone, PreferenceUtils.getString("file_user_info", "user_info_phone_number"));
        assertFalse(PreferenceUtils.getString("file_user_info", "user_info_token_key").isEmpty());

        // With user info cleared, the login screen has no token to resume and must do a full code
        // login.
        PreferenceUtils.cleanUserInfo();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        sendCode(login, phone);
        click(login.findViewById(R.id.btnLogin));
        assertEquals(MainActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        assertEquals("2", PreferenceUtils.getString("file_user_info", "user_info_type_info"));
    }

    @Test
    public void theFormsChecksAndTheDefaultDriverType() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(activity.findViewById(R.id.btnGetCode));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.etPhoneNumber, "13900000022");
        click(activity.findViewById(R.id.btnRegister));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Both checks refuse before any request is made, so no loading dialog was ever shown.
        assertNull(ShadowDialog.getLatestDialog());

        // A number already registered gets the server's refusal.
        type(activity, R.id.etPhoneNumber, "13800000004");
        click(activity.findViewById(R.id.btnGetCode));
        // 13800000004 is seeded as already registered, so the code request for it is refused with
        // the server's message.
        waitFor(() -> "该手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));

        // No type chosen registers an outside driver.
        sendCode(activity, "13900000022");
        click(activity.findViewById(R.id.btnRegister));
        nextScreen(activity);
        assertEquals("3", server.state().user("13900000022").userType);
    }
}
