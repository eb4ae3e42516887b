package com.galvidex.employee;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Answers the runtime-permission prompt an activity started, as the system's permission screen
 * does: its result goes back through the activity, which then takes the next request.
 */
public final class PermissionPrompt {

    private static final String ACTION = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private PermissionPrompt() {
    }

    /** Answers the pending prompt (granting also grants at the app level); returns what was asked. */
    public static String[] answer(Activity activity, boolean grant) {
        Intent prompt;
        do {
            prompt = shadowOf(activity).getNextStartedActivity();
        } while (prompt != null && !ACTION.equals(prompt.getAction()));
        assertNotNull("no permission prompt", prompt);
        String[] names = prompt.getStringArrayExtra(NAMES);
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK,
                new Intent().putExtra(NAMES, names).putExtra(RESULTS, results));
        return names;
    }
}
