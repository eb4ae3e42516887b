/*
 * Tests the order hall list on the main screen against the test server. openHall signs in, builds
 * MainActivity and takes the list and its adapter from the fragment tagged "GoodsListFragment";
 * the tests then scroll, pull to refresh, tap rows and tap the sort switches. Rows are read only
 * after layOut gives the list a fixed 480 by 800 size, so findViewHolderForAdapterPosition has
 * holders to return. The empty-hall test zeroes every order's remaining weight under the state's
 * lock and restores it in finally, so later tests see the original data.
 */
package com.galvidex.employee.ui.goods.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvidex.employee.R;
import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.model.bean.GoodsInfoBean;
import com.galvidex.employee.server.State;
import com.galvidex.employee.ui.goods.activity.GoodsDetailActivity;
import com.galvidex.employee.ui.goods.adapter.GoodsListAdapter;
import com.galvidex.employee.ui.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsListFragmentTest extends ServerTestCase {

    private static final String OUTSIDER = "13800000004";

    /**
     * These four fields are set by openHall; each test must call it before using them.
     */
    private MainActivity main;
    private View root;
    private RecyclerView list;
    private GoodsListAdapter adapter;

    /** Signs in and opens the main screen, whose default tab for an outside driver is the hall. */
    private void openHall(String phone) {
        signIn(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = main.getSupportFragmentManager().findFragmentByTag("GoodsListFragment").getView();
        list = root.findViewById(R.id.rcv_content);
        adapter = (GoodsListAdapter) list.getAdapter();
    }

    @Test
    public void hallPagesRefreshesAndMarksQuotedOrders() {
        openHall(OUTSIDER);
        // The first page holds 20 rows, sorted by order time, descending.
        waitFor(() -> adapter.getItemCount() == 20);
        assertSorted(false, false);

        // A full page came: scrolling to the end loads the last 5 of the 25 open orders.
        layOut();
        // Scrolls far past the end so the last row is reached and the next page is asked for.
        list.scrollBy(0, 100000);
        waitFor(() -> adapter.getItemCount() == 25);
        assertSorted(false, false);

        // The last bid by this driver wins. Only that order's row should read "已报价"; every other
        // row reads "去报价".
        String quoted = null;
        for (State.Bid b : server.state().bids()) {
            if (b.userId.equals(server.state().user(OUTSIDER).userId)) quoted = b.orderId;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TextView badge = row(i).findViewById(R.id.tvOutPriceLabel);
            assertEquals(adapter.getItem(i).getOrderId().equals(quoted) ? "已报价" : "去报价", badge.getText().toString());
        }

        // Scrolls back to the first row so the list is at its top when the pull starts.
        row(0);
        pullDown(root.findViewById(R.id.srl_content));
        // A refresh reloads page one, so the count drops from 25 back to 20.
        waitFor(() -> adapter.getItemCount() == 20);

        GoodsInfoBean first = adapter.getItem(0);
        click(row(0));
        // Tapping a row starts the detail screen with that order's id as the extra.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getOrderId(), next.getStringExtra("intent_key_id"));
    }

    @Test
    public void sortSwitchesReloadByTheColumnAndDirectionAsked() {
        openHall(OUTSIDER);
        waitFor(() -> adapter.getItemCount() == 20);

        // Both switches flip the one shared direction: desc -> asc -> desc -> asc.
        click(root.findViewById(R.id.llSurplusSortInfo));
        waitFor(() -> isSorted(true, true));
        click(root.findViewById(R.id.llSurplusSortInfo));
        waitFor(() -> isSorted(true, false));
        // Trace: surplus asc, then surplus desc, then this third flip gives asc on the order-time
        // column.
        click(root.findViewById(R.id.llPublishSortInfo));
        waitFor(() -> isSorted(false, true));
        // A sort reloads page one rather than appending, so the count stays at 20.
        assertEquals(20, adapter.getItemCount());
    }

    @Test
    public void emptyHallShowsTheNoDataView() {
        // Weights are kept in list order, so finally can restore them by index.
        List<Double> kept = new ArrayList<>();
        synchronized (server.state()) {
            for (State.Order o : server.state().orders()) {
                kept.add(o.surplusWeight);
                // With every remaining weight at 0, the hall is expected to come back empty.
                o.surplusWeight = 0;
            }
        }
        try {
            openHall(OUTSIDER);
            View noData = root.findViewById(R.id.layout_no_data);
            waitFor(() -> noData.getVisibility() == View.VISIBLE);
            // The no-data view replaces the list rather than sitting on top of it.
            assertEquals(View.GONE, list.getVisibility());
            assertEquals(0, adapter.getItemCount());
        } finally {
            synchronized (server.state()) {
                for (int i = 0; i < kept.size(); i++) server.state().orders().get(i).surplusWeight = kept.get(i);
            }
        }
    }

    @Test
    public void pendingDriverIsAskedToWaitForTheAuditInsteadOfTheDetail() {
        // This second phone's user gets the audit dialog instead of the detail screen.
        openHall("13800000005");
        waitFor(() -> adapter.getItemCount() == 20);

        click(row(0));

        // A null next activity proves the tap did not navigate.
        assertNull(shadowOf(main).getNextStartedActivity());
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.tvContentMsg);
        assertEquals(main.getString(R.string.user_audit_shz_tip), msg.getText().toString());
    }

    /**
     * Scrolls first so the row falls inside the 800 px window before it is laid out.
     */
    private View row(int position) {
        list.scrollToPosition(position);
        layOut();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void layOut() {
        // EXACTLY in both directions fixes the size regardless of content.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private void assertSorted(boolean bySurplus, boolean asc) {
        assertTrue(isSorted(bySurplus, asc));
    }

    /** Whether the rows run by remaining weight or order time, in that direction. */
    private boolean isSorted(boolean bySurplus, boolean asc) {
        // Compares neighbours: c > 0 breaks ascending order and c < 0 breaks descending order.
        // Equal neighbours pass in either direction.
        for (int i = 1; i < adapter.getItemCount(); i++) {
            GoodsInfoBean a = adapter.getItem(i - 1), b = adapter.getItem(i);
            int c = bySurplus
                    ? Double.compare(weight(a.getSurplusFreightWeightInfo()), weight(b.getSurplusFreightWeightInfo()))
                    : a.getOrderTime().compareTo(b.getOrderTime());
            if (asc ? c > 0 : c < 0) return false;
        }
        // Zero or one row counts as unsorted, so a wait on isSorted cannot pass on an empty list.
        return adapter.getItemCount() > 1;
    }

    private static double weight(String text) {
        // Strips the unit before parsing, e.g. "12.50吨" gives 12.5.
        return Double.parseDouble(text.replace("吨", ""));
    }

    /** A finger pulling the list down by 300 px, as the refresh gesture. */
    static void pullDown(View layout) {
        // Every event shares downTime t; moves are 10 ms apart and the finger travels from y 100
        // to 400.
        long t = SystemClock.uptimeMillis();
        float[] ys = {100, 120, 250, 400};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        // The finger lifts at the last move's y, 400, 50 ms after touching down.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
    }
}
