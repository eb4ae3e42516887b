/*
 * Opens the waybill detail screen for the signed-in driver's waybills, chosen by status, and
 * checks what it shows and does. The status-4 case covers the fields rendered from the order and
 * copying the number to the clipboard. It also covers dialling the loading contact behind a
 * permission prompt, and handing navigation to a map app only when its package is installed. The
 * other case confirms arrival at status 0 and at status 2, each moving the server's status up by
 * one, and ends by opening the load screen.
 */
package com.galvidex.employee.ui.waybill.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.galvidex.employee.Photos;
import com.galvidex.employee.R;
import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.server.State;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WaybillDetailActivityTest extends ServerTestCase {

    /**
     * Screen built by the most recent open call; text reads its views.
     */
    private WaybillDetailActivity activity;

    @Before
    public void signInDriver() {
        signIn("13800000003");
    }

    /**
     * Takes the driver's first waybill in this status, failing if there is none, and waits until
     * its number is rendered, which shows the detail request has answered.
     */
    private State.Waybill open(int status) {
        String me = server.state().user("13800000003").userId;
        State.Waybill w = server.state().waybills().stream()
                .filter(x -> x.driverUserId.equals(me) && x.waybillStatus == status).findFirst().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaybillDetailActivity.class).putExtra("intent_id_key", w.waybillId);
        activity = Robolectric.buildActivity(WaybillDetailActivity.class, intent).setup().get();
        waitFor(() -> w.waybillNo.equals(text(R.id.tvOrderNo)));
        return w;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a view of the dialog on screen. */
    private static void inDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    @Test
    public void showsTheWaybillCopiesItsNumberCallsAndNavigates() {
        State.Waybill w = open(4);
        assertEquals("已卸车", text(R.id.tvStatus));
        assertEquals(w.order.productName, text(R.id.productNameTxt));
        assertEquals(w.order.unloadName, text(R.id.unloadNameTxt));
        // Settlement method 1 is shown as 票前 and any other value as 票后.
        assertEquals(w.order.settlementMethod == 1 ? "票前" : "票后", text(R.id.settlementMethodTxt));
        // The unload time is shown with seconds, in the pattern yyyy-MM-dd HH:mm:ss.
        assertEquals(w.completeUnloadTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), text(R.id.completeUnloadTimeTxt));
        // At status 4 the confirm buttons are hidden and the fee button is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.buttonsInfoView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnApplyFee).getVisibility());

        click(activity.findViewById(R.id.tvOrderNo));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(w.waybillNo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The loading contact: the dial needs the phone permission; refused first, then granted.
        for (boolean grant : new boolean[]{false, true}) {
            click(activity.findViewById(R.id.tvLoadingPhone));
            assertEquals("拨打装车联系人电话", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContentMsg)).getText().toString());
            inDialog(R.id.btnConfirm);
            Photos.answerPermissions(activity, grant);
        }
        assertEquals("拨打电话权限未开启～", ShadowToast.getTextOfLatestToast());
        // Only the granted round started an activity, so the next started intent is the dial.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + w.order.loadingPhone, dial.getDataString());

        // Navigation to the unloading site: Baidu isn't installed, Gaode is.
        click(activity.findViewById(R.id.unloadTxt));
        Dialog sheet = ShadowDialog.getLatestDialog();
        inDialog(R.id.rvBaiduMap);
        assertEquals("百度地图未安装", ShadowToast.getTextOfLatestToast());
        // A missing app leaves the sheet open so another app can be picked.
        assertTrue(sheet.isShowing());
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        // Installing the package in the shadow PackageManager makes the screen's installed check
        // pass for the second app.
        shadowOf(activity.getPackageManager()).installPackage(gaode);
        inDialog(R.id.rvAMap);
        Intent nav = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        // The destination travels in the URI query as dlat and dname, taken from the order's
        // unloading point.
        assertEquals(String.valueOf(w.order.unloadLatitude), nav.getData().getQueryParameter("dlat"));
        assertEquals(w.order.unload, nav.getData().getQueryParameter("dname"));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void confirmsArrivalAtTheLoadingAndUnloadingSites() {
        // Status 0 is confirmed to 1 and status 2 to 3; resetting toasts makes each round's
        // success toast its own.
        for (int status : new int[]{0, 2}) {
            ShadowToast.reset();
            State.Waybill w = open(status);
            assertEquals(status == 0 ? "确认到装车地" : "确认到卸车地", text(R.id.btnConfirm));
            click(activity.findViewById(R.id.btnConfirm));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(status == 0 ? "确认已到达装车地？" : "确认已到达卸车地？",
                    ((TextView) dialog.findViewById(R.id.tvContentMsg)).getText().toString());
            inDialog(R.id.btnConfirm);
            waitFor(() -> text(R.id.btnConfirm).equals(status == 0 ? "确认装车" : "确认卸车"));
            // w is the server's own record, so the confirmation changed its status in place.
            assertEquals(status + 1, w.waybillStatus);
            assertEquals(status == 0 ? "待装车" : "待卸车", text(R.id.tvStatus));
            assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
        }
        // The last round left the waybill at status 3, where the confirm button opens the load
        // screen instead of a dialog.
        click(activity.findViewById(R.id.btnConfirm));
        assertEquals(WaybillLoadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
