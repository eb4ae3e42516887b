/*
 * Tests the waybill tab of MainActivity under Robolectric, signed in as one driver against a test
 * server whose state the tests read to work out the expected rows. Before each test the setup
 * signs in, builds the activity, clicks the waybill tab and looks up the index fragment. The
 * helpers then find a status page among that fragment's child fragments by its "intent_key_status"
 * argument, and read the page's rows from its RecyclerView adapter. Other helpers count or look up
 * the driver's waybills in the server state. The tests check three things: each page lists only
 * its own status, with paging, load-more and pull-to-refresh; the "more" popup switches the fifth
 * pager page between statuses 4 and 5; and the row buttons either confirm an arrival through a
 * dialog or start the loading and abnormal-upload activities.
 */
package com.galvidex.employee.ui.waybill.fragment;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvidex.employee.R;
import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.model.bean.WaybillInfoBean;
import com.galvidex.employee.server.State;
import com.galvidex.employee.ui.home.activity.MainActivity;
import com.galvidex.employee.ui.waybill.activity.WaybillAbnormalUploadActivity;
import com.galvidex.employee.ui.waybill.activity.WaybillLoadActivity;
import com.galvidex.employee.ui.waybill.adapter.WaybillListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class WaybillIndexFragmentTest extends ServerTestCase {

    /**
     * The name passed to signIn and also the key count() uses to find the driver's userId, so both
     * must refer to the same user.
     */
    private static final String DRIVER = "13800000003";
    private MainActivity activity;
    private WaybillIndexFragment index;

    @Before
    public void openWaybillTab() {
        signIn(DRIVER);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.r_btn_waybill));
        // The fragment is found by tag after the tab click; if the tag differs, index stays null
        // and every helper fails.
        index = (WaybillIndexFragment) activity.getSupportFragmentManager().findFragmentByTag("WaybillIndexFragment");
    }

    private View page(int position) {
        for (Fragment f : index.getChildFragmentManager().getFragments()) {
            // Skips child fragments whose view is not created yet; getArguments() must be non-null
            // for every child fragment, or this line throws.
            if (f.getArguments().getInt("intent_key_status") == position && f.getView() != null) return f.getView();
        }
        // Fails the test when no created page carries that status.
        throw new AssertionError("page " + position);
    }

    private static List<WaybillInfoBean> rows(View page) {
        // Reads the adapter's data list rather than the laid-out children, so rows scrolled out of
        // view are counted too.
        return ((WaybillListAdapter) ((RecyclerView) page.findViewById(R.id.rcv_content)).getAdapter()).getData();
    }

    private static long count(int status) {
        String me = server.state().user(DRIVER).userId;
        // Counts from the server's own state, so the expected sizes follow whatever data the
        // server holds rather than fixed numbers.
        return server.state().waybills().stream().filter(w -> w.driverUserId.equals(me) && w.waybillStatus == status).count();
    }

    private static State.Waybill waybill(String id) {
        // findFirst().get() throws NoSuchElementException when the id is not in the server state.
        return server.state().waybills().stream().filter(w -> w.waybillId.equals(id)).findFirst().get();
    }

    /** Pulls the list down by hand, past the refresh indicator. */
    private static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        // Four events 50 ms apart at x 50: down at y 10, moves to 60 and then 400, and up at 400,
        // a pull of 390 pixels.
        float[] ys = {10, 60, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 50, ys[i], 0));
        }
    }

    @Test
    public void eachTabListsItsStatusPagedWithLoadMoreAndRefresh() {
        for (int status = 0; status <= 5; status++) {
            View page = page(status);
            // A page first shows at most 20 rows; for example, 22 waybills of a status give 20
            // rows, and 3 give 3.
            long expected = Math.min(20, count(status));
            waitFor(() -> rows(page).size() == expected);
            for (WaybillInfoBean w : rows(page)) assertEquals(status, w.getWaybillStatus());
        }
        View receipts = page(5);
        // The load-more steps below depend on exactly 22 receipt waybills: a first page of 20 plus
        // 2 more.
        assertEquals(22, count(5));
        RecyclerView list = receipts.findViewById(R.id.rcv_content);
        // Scrolling far past the end is expected to load the remaining 2 rows.
        list.scrollBy(0, 100000);
        waitFor(() -> rows(receipts).size() == 22);
        // Returns to the top before the pull; the refresh should then replace the 22 rows with a
        // fresh first page of 20.
        list.scrollBy(0, -100000);
        pullDown(receipts.findViewById(R.id.srl_content));
        waitFor(() -> rows(receipts).size() == 20);
    }

    @Test
    public void moreChoiceSwitchesTheLastPage() {
        View last = page(4);
        // The wait uses the raw count with no 20-row cap, so it assumes there are at most 20
        // status-4 waybills.
        waitFor(() -> rows(last).size() == count(4));
        // Picks item 1 first and then item 0, so the page is switched away from its starting
        // status and then back.
        for (int choice : new int[]{1, 0}) {
            click(activity.findViewById(R.id.rlMoreType));
            // The menu is the content view of the latest popup window, reached through
            // Robolectric's application shadow.
            ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            menu.performItemClick(null, choice, choice);
            // Item 0 maps to status 4 and item 1 to status 5.
            int status = choice == 0 ? 4 : 5;
            assertEquals(choice == 0 ? "已卸车" : "已回单", ((TextView) activity.findViewById(R.id.tvMore)).getText().toString());
            // Choosing from the menu must keep the pager on index 4.
            assertEquals(4, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
            // Also checks that the first row has the new status, so a stale list from the previous
            // status cannot pass.
            waitFor(() -> rows(last).size() == Math.min(20, count(status)) && rows(last).get(0).getWaybillStatus() == status);
        }
    }

    @Test
    public void rowButtonsConfirmArrivalsAndOpenLoadingAndAbnormal() {
        // Statuses 0 and 2 each expect exactly one waybill for this driver; confirming moves it on
        // to the next status.
        for (int status : new int[]{0, 2}) {
            // Reset each round so that the toast check below sees only this round's toast.
            ShadowToast.reset();
            View page = page(status);
            waitFor(() -> rows(page).size() == 1);
            String id = rows(page).get(0).getWaybillId();
            // Clicks the confirm button of the first laid-out row, which is the only row on the
            // page.
            click(((RecyclerView) page.findViewById(R.id.rcv_content)).getChildAt(0).findViewById(R.id.btnConfirm));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Status 0 asks the driver to confirm arrival at the loading site, and status 2 at the
            // unloading site.
            assertEquals(status == 0 ? "确认已到达装车地？" : "确认已到达卸车地？",
                    ((TextView) dialog.findViewById(R.id.tvContentMsg)).getText().toString());
            click(dialog.findViewById(R.id.btnConfirm));
            // The row leaves the page once its waybill moves on to the next status.
            waitFor(() -> rows(page).isEmpty());
            assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
            // Checks the server state as well: status 0 becomes 1, and 2 becomes 3.
            assertEquals(status + 1, waybill(id).waybillStatus);
        }
        // On page 1, the row's btnConfirm starts the loading activity instead of opening a dialog.
        View loading = page(1);
        waitFor(() -> !rows(loading).isEmpty());
        View row = ((RecyclerView) loading.findViewById(R.id.rcv_content)).getChildAt(0);
        click(row.findViewById(R.id.btnConfirm));
        // getNextStartedActivity takes the intent off the shadow's queue, so the next check sees
        // only the activity started by the abnormal button.
        assertEquals(WaybillLoadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(row.findViewById(R.id.btnAbnormal));
        assertEquals(WaybillAbnormalUploadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
