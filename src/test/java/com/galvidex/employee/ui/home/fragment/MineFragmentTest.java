/*
 * Checks the mine tab of MainActivity: profile fields, the freight sum for the current month, one
 * certification badge per audit status, the online switch for outside drivers, customer-service
 * calling and sign-out. mine() starts MainActivity for a phone, taps the mine tab and returns that
 * fragment's view. Tests that change a user's auditStatus do so inside a block synchronized on the
 * server state, and restore the seed value in finally so later tests start from the same data.
 */
package com.galvidex.employee.ui.home.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.galvidex.employee.R;
import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.component.RxBus;
import com.galvidex.employee.server.State;
import com.galvidex.employee.ui.home.activity.MainActivity;
import com.galvidex.employee.ui.login.activity.DriverRegisterActivity;
import com.galvidex.employee.ui.login.activity.LoginActivity;
import com.galvidex.employee.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;

import static com.galvidex.employee.ui.home.activity.MainActivityTest.dialogWith;
import static com.galvidex.employee.ui.home.activity.MainActivityTest.start;
import static com.galvidex.employee.ui.home.activity.MainActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends ServerTestCase {

    private static final String DRIVER = "13800000003";
    private static final String OUTSIDER = "13800000004";
    /** An outside driver without waybills: nothing keeps him online. */
    private static final String FREE_OUTSIDER = "13800000008";

    private MainActivity activity;

    private View mine(String phone) {
        // The tab is tapped before tab() looks the fragment up, so the fragment is expected to
        // exist by then.
        activity = start(phone);
        click(activity.findViewById(R.id.r_btn_mine));
        return tab(activity, MineFragment.class).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int shown(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void profileAndThisMonthsFreight() {
        View mine = mine(DRIVER);
        State.User user = server.state().user(DRIVER);
        assertEquals("王师傅", text(mine, R.id.tvName));
        assertEquals(DRIVER, text(mine, R.id.tvPhone));
        assertEquals("男", text(mine, R.id.tvSex));
        assertEquals("司机", text(mine, R.id.tvRole));
        assertEquals(View.VISIBLE, shown(mine, R.id.btnYiRenZheng));
        // For the company driver, the online switch row and the service phone row are hidden, and
        // the employee info row is shown.
        assertEquals(View.GONE, shown(mine, R.id.rlOnlineStatusInfo));
        assertEquals(View.VISIBLE, shown(mine, R.id.rlEmployeeInfoView));
        assertEquals(View.GONE, shown(mine, R.id.rlServicesPhoneInfo));

        YearMonth now = YearMonth.now();
        double sum = 0;
        // Expected freight covers this driver's waybills unloaded in the current month. Each adds
        // freight price times unload weight, or times loading weight when unload weight is not
        // above 0. For example, price 100 with unload 0 and loading 30 adds 3000.
        for (State.Waybill w : server.state().waybills()) {
            if (w.driverUserId.equals(user.userId) && w.completeUnloadTime != null && YearMonth.from(w.completeUnloadTime).equals(now)) {
                sum += w.freightPrice * (w.unloadWeight > 0 ? w.unloadWeight : w.loadingWeight);
            }
        }
        // Rounds to two decimals: 1234.567 becomes 123457 / 100.0, which is 1234.57. A whole sum
        // prints with one decimal, such as 3000.0, and the screen must match that text.
        String expected = String.valueOf(Math.round(sum * 100) / 100.0);
        assertEquals(View.VISIBLE, shown(mine, R.id.rlMonthDataInfoView));
        // The label is the four-digit year and the zero-padded month, for example the year
        // followed by 03 for March.
        assertEquals(String.format("%04d年%02d月", now.getYear(), now.getMonthValue()), text(mine, R.id.tvMonthLabel));
        waitFor(() -> text(mine, R.id.tvMonthData).equals(expected));
    }

    @Test
    public void eachAuditStatusHasItsBadge() {
        // Each of these phones carries a different audit status and must show its own badge. Every
        // mine() call starts a new activity.
        assertEquals(View.VISIBLE, shown(mine("13800000005"), R.id.btnRenZhengZhong));
        assertEquals(View.VISIBLE, shown(mine("13800000006"), R.id.btnChongXinRenZ));
        View notSubmitted = mine("13800000007");
        assertEquals(View.VISIBLE, shown(notSubmitted, R.id.btnCertify));
        assertEquals(View.GONE, shown(notSubmitted, R.id.btnYiRenZheng));
        click(notSubmitted.findViewById(R.id.btnCertify));
        assertEquals(DriverRegisterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Certified while the app was open: shown again, the tab has only the certified badge. */
    @Test
    public void aBadgeGivesWayWhenTheAuditStatusChanges() {
        View mine = mine("13800000005");
        assertEquals(View.VISIBLE, shown(mine, R.id.btnRenZhengZhong));
        State.User user = server.state().user("13800000005");
        // The status is changed under the server-state lock so the server's threads see it. signIn
        // runs while the server reports status 0, and finally puts back status 1 even if signIn
        // throws.
        synchronized (server.state()) {
            user.auditStatus = 0;
        }
        try {
            signIn("13800000005");
        } finally {
            synchronized (server.state()) {
                user.auditStatus = 1;
            }
        }
        // Leaving the tab and coming back shows the fragment again, and the badge must follow the
        // new status.
        click(activity.findViewById(R.id.r_btn_home));
        click(activity.findViewById(R.id.r_btn_mine));
        assertEquals(View.VISIBLE, shown(mine, R.id.btnYiRenZheng));
        assertEquals(View.GONE, shown(mine, R.id.btnRenZhengZhong));
    }

    @Test
    public void anOutsideDriverGoesOfflineAndOnline() {
        Switch online = mine(FREE_OUTSIDER).findViewById(R.id.switchOnlineStatus);
        State.User user = server.state().user(FREE_OUTSIDER);
        // This account starts online.
        assertTrue(online.isChecked());

        click(online);
        // Each toggle goes to the server. The test waits for the reply's toast before checking the
        // switch and the server's onlineStatus.
        waitFor(() -> "您已下线".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(online.isChecked());
        assertEquals(0, user.onlineStatus);

        click(online);
        waitFor(() -> "上线成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(online.isChecked());
        assertEquals(1, user.onlineStatus);
        // Going online also stores true under user_online_status in file_user_info.
        assertTrue(PreferenceUtils.getBoolean("file_user_info", "user_online_status"));

        // Event 30 sets the switch online without asking the server.
        click(online);
        waitFor(() -> "您已下线".equals(ShadowToast.getTextOfLatestToast()));
        // Posting 30 on RxBus turns the switch back on locally. idleMainLooper runs the posted
        // work before the asserts, and the server's onlineStatus stays 0.
        RxBus.get().send(30);
        ShadowLooper.idleMainLooper();
        assertTrue(online.isChecked());
        assertEquals(0, user.onlineStatus);
    }

    @Test
    public void aDriverWithALoadedWaybillIsKeptOnline() {
        Switch online = mine(OUTSIDER).findViewById(R.id.switchOnlineStatus);
        String kept = "您有已装车未卸车的运单，卸车后才能下线";
        // This account has a loaded waybill. The server refuses to take him offline with this
        // message, and the switch goes back to checked.
        click(online);
        waitFor(() -> kept.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(online.isChecked());
        assertEquals(1, server.state().user(OUTSIDER).onlineStatus);

        // Code 1001 gave the switch its listener back: the next toggle asks the server again.
        ShadowToast.reset();
        click(online);
        waitFor(() -> kept.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(online.isChecked());
    }

    @Test
    public void aRefusedSwitchStaysAsItWas() {
        Switch online = mine(OUTSIDER).findViewById(R.id.switchOnlineStatus);
        State.User user = server.state().user(OUTSIDER);
        // Records the starting state so the check below does not depend on the seed value.
        boolean before = online.isChecked();
        // The server no longer counts him certified.
        synchronized (server.state()) {
            user.auditStatus = 1;
        }
        // finally restores status 0 so later tests find him certified again.
        try {
            click(online);
            waitFor(() -> "只有已认证的临时司机可以设置上下线".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            synchronized (server.state()) {
                user.auditStatus = 0;
            }
        }
        // A refused toggle leaves both sides as before: 1 on the server when the switch was
        // checked, 0 otherwise.
        assertEquals(before, online.isChecked());
        assertEquals(before ? 1 : 0, user.onlineStatus);
    }

    @Test
    public void callingCustomerServiceFromMine() {
        View mine = mine(OUTSIDER);
        assertEquals(View.VISIBLE, shown(mine, R.id.rlServicesPhoneInfo));
        // The permission is granted before the tap, so confirming leads straight to the dial
        // intent with no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(mine.findViewById(R.id.rlServicesPhoneInfo));
        Dialog dialog = dialogWith(R.id.tvContentMsg);
        assertEquals("是否拨打客服电话：400-800-1234？", text(dialog.getWindow().getDecorView(), R.id.tvContentMsg));
        click(dialog.findViewById(R.id.btnConfirm));

        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void signingOutClearsTheUserAndALaterStartDoesNotResume() {
        View mine = mine("13800000002");
        click(mine.findViewById(R.id.btnSignOut));
        // The confirm button both picks out the sign-out dialog and is the button tapped.
        click(dialogWith(R.id.btnConfirm).findViewById(R.id.btnConfirm));

        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags());
        // Signing out finishes MainActivity, clears the token and nickname, and starts login on a
        // new, cleared task.
        assertTrue(activity.isFinishing());
        assertEquals("", PreferenceUtils.getString("file_user_info", "user_info_token_key"));
        assertEquals("", PreferenceUtils.getString("file_user_info", "user_info_nickname"));

        // Records the latest dialog so the relaunch below can be shown to add none and to start no
        // screen.
        Dialog last = ShadowDialog.getLatestDialog();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // A resume would show the loading dialog and ask for the user.
        assertSame(last, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
