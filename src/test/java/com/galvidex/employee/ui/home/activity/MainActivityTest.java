/*
 * Drives MainActivity under Robolectric against the ServerTestCase server. It checks which bottom
 * tabs each signed-in phone sees, which fragment each tab shows, the certify prompt for a rejected
 * driver, and the forced sign-out when the stored token is replaced. The static helpers start, tab
 * and dialogWith are shared with the home and mine fragment tests. start signs in and then builds
 * the activity, tab finds a fragment by a tag equal to its simple class name, and dialogWith finds
 * the newest showing dialog that holds a given view.
 */
package com.galvidex.employee.ui.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvidex.employee.R;
import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.ui.goods.fragment.GoodsListFragment;
import com.galvidex.employee.ui.home.fragment.HomeFragment;
import com.galvidex.employee.ui.home.fragment.MineFragment;
import com.galvidex.employee.ui.login.activity.DriverRegisterActivity;
import com.galvidex.employee.ui.login.activity.LoginActivity;
import com.galvidex.employee.ui.waybill.fragment.WaybillIndexFragment;
import com.galvidex.employee.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ServerTestCase {

    /**
     * Signs in before the build so the account is already stored when setup() takes the activity
     * through create, start and resume. Each call builds a new activity and does not reuse an
     * earlier one.
     */
    public static MainActivity start(String phone) {
        signIn(phone);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static <F extends Fragment> F tab(MainActivity activity, Class<F> type) {
        // Returns null when that tab's fragment has not been added, because Class.cast passes null
        // through.
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** The newest showing dialog that holds this view. */
    public static Dialog dialogWith(int viewId) {
        // Walks the shown dialogs from newest to oldest, so a later dialog wins over an older one
        // with the same view id. Dismissed dialogs stay in this list, which is why isShowing is
        // checked too.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog with that view");
    }

    private static void assertTabs(MainActivity activity, int home, int goods, int waybill) {
        // Home, goods and waybill take View constants such as VISIBLE or GONE. Mine is expected
        // VISIBLE for every account.
        assertEquals(home, activity.findViewById(R.id.r_btn_home).getVisibility());
        assertEquals(goods, activity.findViewById(R.id.r_btn_goods).getVisibility());
        assertEquals(waybill, activity.findViewById(R.id.r_btn_waybill).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.r_btn_mine).getVisibility());
    }

    private static void assertShown(MainActivity activity, Class<? extends Fragment> shown) {
        // The expected fragment must exist and be visible. Any other tab not yet added is null and
        // skipped, but one that exists must be hidden.
        for (Class<? extends Fragment> type : new Class[]{HomeFragment.class, GoodsListFragment.class,
                WaybillIndexFragment.class, MineFragment.class}) {
            Fragment fragment = tab(activity, type);
            if (type == shown) {
                assertTrue(fragment.isVisible());
            } else if (fragment != null) {
                assertTrue(fragment.isHidden());
            }
        }
    }

    @Test
    public void eachUserTypeGetsItsTabsAndEachTabItsFragment() {
        // Staff account: only home and mine. Home is shown first, and switching to mine and back
        // shows each in turn.
        MainActivity staff = start("13800000002");
        assertTabs(staff, View.VISIBLE, View.GONE, View.GONE);
        assertShown(staff, HomeFragment.class);
        click(staff.findViewById(R.id.r_btn_mine));
        assertShown(staff, MineFragment.class);
        click(staff.findViewById(R.id.r_btn_home));
        assertShown(staff, HomeFragment.class);

        // Driver account: the waybill tab is added beside home and mine.
        MainActivity driver = start("13800000003");
        assertTabs(driver, View.VISIBLE, View.GONE, View.VISIBLE);
        click(driver.findViewById(R.id.r_btn_waybill));
        assertShown(driver, WaybillIndexFragment.class);

        // Outsider account: there is no home tab, so the goods list is the first fragment shown.
        MainActivity outsider = start("13800000004");
        assertTabs(outsider, View.GONE, View.VISIBLE, View.VISIBLE);
        assertShown(outsider, GoodsListFragment.class);
        click(outsider.findViewById(R.id.r_btn_mine));
        assertShown(outsider, MineFragment.class);
        click(outsider.findViewById(R.id.r_btn_goods));
        assertShown(outsider, GoodsListFragment.class);
    }

    @Test
    public void anUncertifiedDriverIsPromptedToCertify() {
        // A rejected company driver opens a form from the home tab.
        MainActivity rejected = start("13800000006");
        // The apply entry on the home tab opens the prompt rather than a form. The prompt is
        // located by its message view and checked against the user_audit_wtj_tip string.
        click(tab(rejected, HomeFragment.class).getView().findViewById(R.id.llMyApply));
        Dialog prompt = dialogWith(R.id.tvContentMsg);
        assertEquals(rejected.getString(R.string.user_audit_wtj_tip),
                ((TextView) prompt.findViewById(R.id.tvContentMsg)).getText().toString());
        // Confirming the prompt must start the driver registration screen.
        click(prompt.findViewById(R.id.btnConfirm));
        assertEquals(DriverRegisterActivity.class.getName(),
                shadowOf(rejected).getNextStartedActivity().getComponent().getClassName());

    }

    @Test
    public void aTokenTheServerDoesNotKnowSignsOut() {
        // Signs in with a real account, then overwrites the stored token with one the test server
        // never issued.
        signIn("13800000001");
        PreferenceUtils.put("file_user_info", "user_info_token_key", "0123456789abcdef0123456789abcdef");
        Robolectric.buildActivity(MainActivity.class).setup();

        // The sign-out follows a network reply, so waitFor polls for the toast instead of
        // asserting at once.
        waitFor(() -> "登录状态已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The login start is read from the application's shadow because the test keeps no
        // reference to the activity it built.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK combined with NEW_TASK means the login screen starts on a fresh task with
        // nothing below it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags());
        // Both the token and the type info in file_user_info must be emptied.
        assertEquals("", PreferenceUtils.getString("file_user_info", "user_info_token_key"));
        assertEquals("", PreferenceUtils.getString("file_user_info", "user_info_type_info"));
    }
}
