/*
 * Robolectric tests drive the statistics screen, its order and waybill month lists and the home
 * entry against the test server, signing in by phone number and comparing what the screens show
 * with values counted straight from `server.state()`. Each test builds an activity, then passes
 * `waitFor` a condition on the views so that asynchronous loads have landed before the asserts
 * run. `ordersIn` and `waybillsIn` give the expected counts by calendar month. `pick` drives the
 * month picker dialog, and `pullDown` fakes the refresh drag. One test moves records into the
 * current month, holding the state's monitor while it does so, and restores them in `finally`
 * because `server` is static and shared by later tests.
 */
package com.galvidex.employee.ui.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvidex.employee.R;
import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.app.App;
import com.galvidex.employee.server.State;
import com.galvidex.employee.ui.home.adapter.ExpendListAdapter;
import com.galvidex.employee.util.TimeUtil;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.PieDataSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DataStatisticsActivityTest extends ServerTestCase {

    /**
     * The user whose home screen shows the statistics entry, as the first test asserts.
     */
    private static final String MANAGER = "13800000001";

    /**
     * Runs the main looper's queued tasks after setup, so the entry's visibility already reflects
     * the signed-in user when the caller checks it.
     */
    private static MainActivity home(String phone) {
        signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Returns only once both the expense table has rows and the order count text is filled. Those
     * two parts load separately, and asserting on either earlier would see empty views. Callers
     * therefore rely on the opening month having at least one approved expense.
     */
    private static DataStatisticsActivity open(Intent intent) {
        DataStatisticsActivity a = Robolectric.buildActivity(DataStatisticsActivity.class, intent).setup().get();
        waitFor(() -> expenses(a).getItemCount() > 0 && a.tvOrderNumber.length() > 0);
        return a;
    }

    @Test
    public void homeEntryOpensTheMonthsFiguresAndCharts() {
        MainActivity main = home(MANAGER);
        View entry = main.findViewById(R.id.viewDataStatistics);
        assertEquals(View.VISIBLE, entry.getVisibility());
        click(entry);
        // The intent the entry click started is replayed into a fresh activity, so any extras the
        // home screen adds reach the statistics screen.
        DataStatisticsActivity a = open(shadowOf(main).getNextStartedActivity());

        YearMonth now = YearMonth.now();
        assertEquals(String.valueOf(ordersIn(now)), a.tvOrderNumber.getText().toString());
        assertEquals(String.valueOf(waybillsIn(now)), a.tvWaybillNumber.getText().toString());
        // Two of the four fleet cars ran this month.
        assertEquals("50.00%", a.tvCarUtilization.getText().toString());
        LineData orders = a.lineChartOrderCount.getData();
        // The order chart has one entry per elapsed day of the current month, so on the 15th it
        // has 15 entries. Their Y values sum to the month's order count and are cast to int
        // because the chart stores floats.
        assertEquals(LocalDate.now().getDayOfMonth(), orders.getEntryCount());
        float sum = 0;
        for (int i = 0; i < orders.getEntryCount(); i++) sum += orders.getDataSetByIndex(0).getEntryForIndex(i).getY();
        assertEquals(ordersIn(now), (int) sum);

        // The approved expense of today: 120.5 tolls and 60 parking.
        assertEquals("180.5", a.tvTotalExpenditure.getText().toString());
        double income = Double.parseDouble(a.tvTotalIncome.getText().toString());
        // Profit is income minus expenditure. For example, an income of 1000 gives 819.5.
        assertEquals(income - 180.5, Double.parseDouble(a.tvProfit.getText().toString()), 0.001);
        assertEquals(2, expenses(a).getItemCount());
        assertEquals("过路费", expenses(a).getItem(0).getFeeType());
        // The proportion is 120.5 / 180.5 = 0.66759, shown as the percentage 66.76.
        assertEquals(66.76, expenses(a).getItem(0).getProportion(), 0.001);
        PieDataSet expend = a.pieChartExpend.getData().getDataSet();
        // Each pie label is the fee type, a newline, then the amount.
        assertEquals("过路费\n120.5", expend.getEntryForIndex(0).getLabel());
        assertTrue(a.pieChartIncome.getData().getDataSet().getEntryCount() > 0);

        // Everything on screen draws, the axis labels and slice texts included.
        View screen = a.getWindow().getDecorView();
        // The decor view is laid out at a fixed 1080×4000 so the whole screen, charts included, is
        // measured and drawn onto a real bitmap; any exception while drawing fails the test.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 4000);
        screen.draw(new Canvas(Bitmap.createBitmap(1080, 4000, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void eachMonthPickerReloadsItsOwnPart() {
        signIn(MANAGER);
        DataStatisticsActivity a = open(new Intent());
        YearMonth last = YearMonth.now().minusMonths(1);
        // The picker shows a Chinese year-month label, while the data is keyed by
        // `yearMonthFormat`; the test needs both forms.
        String lastLabel = TimeUtil.yearMonthFormatChinese(last.getYear(), last.getMonthValue());
        // Kept to prove later that changing the basic-data month leaves the expense month's label
        // alone.
        String monthText = a.tvMonthDate.getText().toString();

        click(a.tvBasicMonth);
        // `monthOnFuture(-1)` is one month back from now, which is the same month as `last`.
        pick(DateEntity.monthOnFuture(-1));
        assertEquals(lastLabel, a.tvBasicMonth.getText().toString());
        String lastMonth = TimeUtil.yearMonthFormat(last.getYear(), last.getMonthValue());
        // The label changes at once, but the figures only after the reload, so the wait is on the
        // loaded date list starting with last month's key.
        waitFor(() -> a.basicDataBean.getDateList().get(0).startsWith(lastMonth));
        assertEquals(String.valueOf(ordersIn(last)), a.tvOrderNumber.getText().toString());
        assertEquals(String.valueOf(waybillsIn(last)), a.tvWaybillNumber.getText().toString());
        // For a past month the waybill chart spans all of its days, for example 31 for a 31-day
        // month, not just the days elapsed.
        assertEquals(last.lengthOfMonth(), a.lineChartWaybillCount.getData().getEntryCount());
        assertEquals(monthText, a.tvMonthDate.getText().toString());
        // The expense table still holds the current month's two rows, since only the basic-data
        // part reloaded.
        assertEquals(2, expenses(a).getItemCount());

        // Last month has no approved expense: the table empties and the pie shows no data.
        click(a.tvMonthDate);
        pick(DateEntity.monthOnFuture(-1));
        waitFor(() -> expenses(a).getItemCount() == 0);
        assertEquals("0.0", a.tvTotalExpenditure.getText().toString());
        // With nothing approved, the total is printed as `"0.0"` and the pie gets no data at all,
        // rather than an empty data set.
        assertNull(a.pieChartExpend.getData());

        click(a.findViewById(R.id.llOrderListInfoView));
        Intent list = shadowOf(a).getNextStartedActivity();
        // The order list is opened with the month chosen in the basic-data picker, as both a key
        // and a label.
        assertEquals(lastMonth, list.getStringExtra("intent_month_key"));
        assertEquals(lastLabel, list.getStringExtra("intent_month_label_key"));
    }

    @Test
    public void monthListsOpenWithTheMonthAndPullToRefresh() {
        signIn(MANAGER);
        DataStatisticsActivity a = open(new Intent());
        YearMonth now = YearMonth.now();

        click(a.findViewById(R.id.llOrderListInfoView));
        DataOrderListActivity orders = Robolectric.buildActivity(DataOrderListActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor(() -> orders.rcvContent.getAdapter().getItemCount() == ordersIn(now));
        // The list screen shows the same month label the statistics screen passed it.
        assertEquals(a.tvBasicMonth.getText().toString(), orders.tvMonth.getText().toString());

        click(a.findViewById(R.id.llWaybillListInfoView));
        DataWaybillListActivity waybills = Robolectric.buildActivity(DataWaybillListActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor(() -> waybills.rcvContent.getAdapter().getItemCount() == waybillsIn(now));

        // An order and a waybill of an earlier month are moved into this one; a pull shows them.
        State.Order order = null;
        State.Waybill waybill = null;
        // The last order, and the last waybill, outside the current month are taken. The seeded
        // state must hold at least one of each.
        for (State.Order o : server.state().orders()) if (!YearMonth.from(o.orderTime).equals(now)) order = o;
        for (State.Waybill w : server.state().waybills()) if (!YearMonth.from(w.dispatchTime).equals(now)) waybill = w;
        LocalDateTime orderTime = order.orderTime, dispatchTime = waybill.dispatchTime;
        // Both times change while holding the state's monitor, so code that synchronizes on the
        // same object sees them change together.
        synchronized (server.state()) {
            order.orderTime = LocalDateTime.now();
            waybill.dispatchTime = LocalDateTime.now();
        }
        try {
            // After the move, `ordersIn(now)` is one higher, so the count matching again proves
            // the pull actually reloaded the list.
            pullDown(orders.refreshLayout);
            waitFor(() -> orders.rcvContent.getAdapter().getItemCount() == ordersIn(now));
            pullDown(waybills.refreshLayout);
            waitFor(() -> waybills.rcvContent.getAdapter().getItemCount() == waybillsIn(now));
        } finally {
            synchronized (server.state()) {
                order.orderTime = orderTime;
                waybill.dispatchTime = dispatchTime;
            }
        }
    }

    @Test
    public void aMonthWithoutDataShowsNoData() {
        signIn(MANAGER);
        // January 2000 is passed without a label extra, and neither list has any record in it.
        Intent month = new Intent().putExtra("intent_month_key", TimeUtil.yearMonthFormat(2000, 1));
        DataOrderListActivity orders = Robolectric.buildActivity(DataOrderListActivity.class, month).setup().get();
        DataWaybillListActivity waybills = Robolectric.buildActivity(DataWaybillListActivity.class, month).setup().get();
        waitFor(() -> orders.layoutNoData.getVisibility() == View.VISIBLE && waybills.layoutNoData.getVisibility() == View.VISIBLE);
    }

    @Test
    public void incomeGrowsWhenADriverUnloads() {
        signIn(MANAGER);
        double before = Double.parseDouble(open(new Intent()).tvTotalIncome.getText().toString());

        signIn("13800000003");
        State.Waybill w = null;
        // Keeps the last waybill of this driver that has status 3.
        for (State.Waybill x : server.state().waybills()) {
            if (x.driverUserId.equals(server.state().user("13800000003").userId) && x.waybillStatus == 3) w = x;
        }
        Map<String, Object> unload = new HashMap<>();
        // Sent through the app's own data manager. `blockingFirst` waits for the server's answer
        // before the manager signs back in.
        unload.put("arriveType", 4);
        unload.put("weight", 30.0);
        unload.put("waybillId", w.waybillId);
        assertEquals(200, App.getAppComponent().getDataManager().submitWaybillArrive(unload).blockingFirst().getCode());

        signIn(MANAGER);
        DataStatisticsActivity a = open(new Intent());
        // Income grows by the waybill's freight price times the 30 unloaded. For example, a price
        // of 50 adds 1500.
        assertEquals(before + w.freightPrice * 30, Double.parseDouble(a.tvTotalIncome.getText().toString()), 0.001);
        // Profit moves by the same amount, still less today's 180.5 of expenses.
        assertEquals(before + w.freightPrice * 30 - 180.5, Double.parseDouble(a.tvProfit.getText().toString()), 0.001);
    }

    @Test
    public void userWithoutStatisticsHasNoEntryAndIsRefused() {
        MainActivity main = home("13800000002");
        // Without the right, the home entry is hidden, and the screen still refuses if started
        // directly.
        assertEquals(View.GONE, main.findViewById(R.id.viewDataStatistics).getVisibility());

        DataStatisticsActivity a = Robolectric.buildActivity(DataStatisticsActivity.class).setup().get();
        waitFor(() -> "无权限查看统计数据".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, no figure is written and the expense table stays empty.
        assertEquals("", a.tvOrderNumber.getText().toString());
        assertEquals(0, expenses(a).getItemCount());
    }

    private static ExpendListAdapter expenses(DataStatisticsActivity a) {
        return (ExpendListAdapter) a.rcvExpendList.getAdapter();
    }

    /**
     * Counts orders whose `orderTime` falls in the given calendar month.
     */
    private static int ordersIn(YearMonth month) {
        int n = 0;
        for (State.Order o : server.state().orders()) if (YearMonth.from(o.orderTime).equals(month)) n++;
        return n;
    }

    /**
     * Waybills are counted by `dispatchTime` instead of order time.
     */
    private static int waybillsIn(YearMonth month) {
        int n = 0;
        for (State.Waybill w : server.state().waybills()) if (YearMonth.from(w.dispatchTime).equals(month)) n++;
        return n;
    }

    /** Turns the open picker's wheels to the month and confirms. */
    private static void pick(DateEntity month) {
        // The latest dialog is the picker just opened by the caller's click. Setting the wheel
        // layout's default value moves its wheels to the month before the confirm button, found by
        // its text, is clicked.
        DatePicker picker = (DatePicker) ShadowDialog.getLatestDialog();
        picker.getWheelLayout().setDefaultValue(month);
        click(withText(picker.getWindow().getDecorView(), "确定"));
    }

    /**
     * Depth-first search that returns the first view, in child order, whose text equals `text`, or
     * null. `contentEquals` compares a CharSequence, so styled text still matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger pulling the list down by 300 px, as the refresh gesture. */
    private static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        // The drag goes from y=100 to y=400, a 300 px pull, with move events 10 ms apart and the
        // release at t+50 on the last point.
        float[] ys = {100, 120, 250, 400};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
    }
}
