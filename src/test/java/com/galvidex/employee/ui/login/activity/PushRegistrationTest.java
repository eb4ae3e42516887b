/*
 * Building the login screen and running the main looper is enough to register for push: a
 * non-empty token is saved under xg_push_token in file_common, and a log line tagged galvidex
 * mentions onRegisterResult.
 */
package com.galvidex.employee.ui.login.activity;

import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PushRegistrationTest extends ServerTestCase {

    @Test
    public void loginRegistersForPushKeepsTheTokenAndTheReceiverHearsOfIt() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Runs the work posted to the main looper so the registration result can arrive before the
        // checks.
        ShadowLooper.idleMainLooper();

        String token = PreferenceUtils.getString("file_common", "xg_push_token");
        assertFalse(token.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("galvidex").stream()
                .anyMatch(log -> log.msg.contains("onRegisterResult")));
    }
}
