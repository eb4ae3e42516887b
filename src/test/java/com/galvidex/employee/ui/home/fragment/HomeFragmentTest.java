/*
 * Exercises the home tab of MainActivity for several accounts. It checks badge counts against the
 * server's own flow state, the notice marquee and the statistics entry. It also checks the
 * banner's top margin, each account's menu of application forms, and the customer-service call
 * with and without the phone permission. home() starts a fresh MainActivity through
 * MainActivityTest.start and keeps it in the activity field. nextScreen then reads that field for
 * the most recently started intent.
 */
package com.galvidex.employee.ui.home.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvidex.employee.Photos;
import com.galvidex.employee.R;
import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.model.bean.AuditflowCountInfoBean;
import com.galvidex.employee.server.State;
import com.galvidex.employee.ui.approval.activity.ApplyAttendanceActivity;
import com.galvidex.employee.ui.approval.activity.ApplyCarForPublicUseActivity;
import com.galvidex.employee.ui.approval.activity.ApplyCarRepairActivity;
import com.galvidex.employee.ui.approval.activity.ApplyExpenseAccountActivity;
import com.galvidex.employee.ui.approval.activity.ApplyLeaveActivity;
import com.galvidex.employee.ui.approval.activity.ApplyRefuelingActivity;
import com.galvidex.employee.ui.approval.activity.ApplyTravelActivity;
import com.galvidex.employee.ui.approval.activity.ApplyUseCarActivity;
import com.galvidex.employee.ui.home.activity.DataStatisticsActivity;
import com.galvidex.employee.ui.home.activity.MainActivity;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.galvidex.employee.ui.home.activity.MainActivityTest.dialogWith;
import static com.galvidex.employee.ui.home.activity.MainActivityTest.start;
import static com.galvidex.employee.ui.home.activity.MainActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends ServerTestCase {

    private static final String MANAGER = "13800000001";

    private MainActivity activity;

    private View home(String phone) {
        // Each call replaces activity, so nextScreen always refers to the latest account started.
        activity = start(phone);
        return tab(activity, HomeFragment.class).getView();
    }

    private String nextScreen() {
        // Consumes the next started intent. If nothing was started, getComponent is called on null
        // and the test fails with NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void countsNoticesAndStatisticsEntry() {
        View home = home(MANAGER);
        State.User user = server.state().user(MANAGER);
        // Recomputes the expected badges from server state, counting only flows with auditStatus
        // 0. apply counts flows this user applied for, and audit counts those whose pending node
        // waits on this user. One flow can add to both.
        int apply = 0, audit = 0;
        for (State.Flow flow : server.state().flows()) {
            if (flow.auditStatus != 0) continue;
            if (flow.applicantId.equals(user.userId)) apply++;
            if (flow.pendingNode() != null && flow.pendingNode().approverId.equals(user.userId)) audit++;
        }
        // The counters are copied into effectively final locals so the lambda can read them.
        int applyCount = apply, auditCount = audit;
        // The counts load asynchronously, so the test polls until both badges show the expected
        // numbers.
        waitFor(() -> text(home, R.id.tvApplyQuantity).equals(String.valueOf(applyCount))
                && text(home, R.id.tvAuditQuantity).equals(String.valueOf(auditCount)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvApplyQuantity).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvAuditQuantity).getVisibility());

        MarqueeView notices = home.findViewById(R.id.marqueeViewNotice);
        // The server data holds two notices. The first item's text is trimmed before comparing and
        // the second is compared as is.
        waitFor(() -> notices.getChildCount() == 2);
        assertEquals(View.VISIBLE, home.findViewById(R.id.llNoticeInfoView).getVisibility());
        assertEquals("春节期间正常发运，请各位司机提前安排好行程。", ((TextView) notices.getChildAt(0)).getText().toString().trim());
        assertEquals("本月为安全生产月，装卸货时请佩戴安全帽。", ((TextView) notices.getChildAt(1)).getText().toString());

        // The manager account sees the statistics entry, and tapping it starts
        // DataStatisticsActivity.
        assertEquals(View.VISIBLE, home.findViewById(R.id.viewDataStatistics).getVisibility());
        click(home.findViewById(R.id.viewDataStatistics));
        assertEquals(DataStatisticsActivity.class.getName(), nextScreen());
    }

    /** The banner sits 48dp down, in pixels of the screen's density. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void theBannerIs48dpBelowTheTop() {
        View home = home(MANAGER);
        // At xhdpi one dp is two pixels, so 48dp becomes a 96-pixel top margin.
        assertEquals(96, ((ViewGroup.MarginLayoutParams) home.findViewById(R.id.bannerImageView).getLayoutParams()).topMargin);
    }

    @Test
    public void badgesAreCappedAndHiddenAndTheNoticeRowHidesWhenEmpty() {
        View home = home("13800000002");
        // The staff account has no statistics entry.
        assertEquals(View.GONE, home.findViewById(R.id.viewDataStatistics).getVisibility());
        HomeFragment fragment = tab(activity, HomeFragment.class);
        // Waits for the server's notices to arrive first, so that reply cannot overwrite the
        // values set by hand below.
        waitFor(() -> ((MarqueeView) home.findViewById(R.id.marqueeViewNotice)).getChildCount() > 0);
        AuditflowCountInfoBean counts = new AuditflowCountInfoBean();
        // 150 is above the cap, so the badge must read 99. The audit quantity is left unset, and
        // its badge is expected GONE.
        counts.setApplyQuantity(150);
        fragment.showPendingCount(counts);
        // An empty notice list must hide the whole notice row, not only the marquee.
        fragment.showNoticeList(new ArrayList<>());

        assertEquals("99", text(home, R.id.tvApplyQuantity));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvApplyQuantity).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tvAuditQuantity).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llNoticeInfoView).getVisibility());
    }

    @Test
    public void theMenuOfEachTypeOpensItsForms() {
        RecyclerView staffMenu = home("13800000002").findViewById(R.id.rcvApplyMenu);
        // The staff menu must list exactly these eight forms in this order, and tapping item i
        // must start forms[i].
        Class<?>[] forms = {ApplyExpenseAccountActivity.class, ApplyLeaveActivity.class, ApplyCarRepairActivity.class,
                ApplyRefuelingActivity.class, ApplyAttendanceActivity.class, ApplyUseCarActivity.class,
                ApplyCarForPublicUseActivity.class, ApplyTravelActivity.class};
        assertEquals(forms.length, staffMenu.getAdapter().getItemCount());
        for (int i = 0; i < forms.length; i++) {
            // findViewHolderForAdapterPosition returns null for positions that are not laid out,
            // so this loop needs all eight items bound on screen.
            View item = staffMenu.findViewHolderForAdapterPosition(i).itemView;
            click(item);
            assertEquals(forms[i].getName(), nextScreen());
        }
        // The first row's label comes from the menu_bxsq string resource.
        assertEquals(activity.getString(R.string.menu_bxsq), text(staffMenu.getChildAt(0), R.id.tvMenu));

        RecyclerView driverMenu = home("13800000003").findViewById(R.id.rcvApplyMenu);
        // The driver account gets only four menu items.
        assertEquals(4, driverMenu.getAdapter().getItemCount());
    }

    @Test
    public void callingCustomerServiceAsksForThePhonePermission() {
        View home = home("13800000003");
        // The same number appears in the confirm message and in the tel: URI below.
        assertEquals("400-800-1234", text(home, R.id.tvServiceTelPhone));
        click(home.findViewById(R.id.tvServiceTelPhone));
        Dialog dialog = dialogWith(R.id.tvContentMsg);
        assertEquals("是否拨打客服电话：400-800-1234？", text(dialog.getWindow().getDecorView(), R.id.tvContentMsg));
        click(dialog.findViewById(R.id.btnConfirm));
        // Denying the runtime request must end in the permission toast.
        Photos.answerPermissions(activity, false);
        assertEquals("拨打电话权限未开启～", ShadowToast.getTextOfLatestToast());

        // With CALL_PHONE granted up front, the next confirm goes straight to an ACTION_DIAL
        // intent whose data is a tel: URI with the number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(home.findViewById(R.id.tvServiceTelPhone));
        click(dialogWith(R.id.tvContentMsg).findViewById(R.id.btnConfirm));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }
}
