/*
 * Robolectric tests cover the employee directory against the test server: the letter-grouped list,
 * name search, calling a colleague behind a confirmation dialog and the call permission, editing
 * the user's own card, and failures of the network. Tests sign in, `open` the screen and wait for
 * rows, then read rows through `row`, which scrolls a position into view because a RecyclerView
 * only binds what it lays out. Call tests answer the permission request through
 * `Photos.answerPermissions`, then read the started intent. Edits made through the card dialog are
 * checked both in the server's state and by searching the list again.
 */
package com.galvidex.employee.ui.home.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvidex.employee.Photos;
import com.galvidex.employee.R;
import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.model.bean.EmployeeInfoBean;
import com.galvidex.employee.server.State;
import com.galvidex.employee.ui.home.adapter.EmployeeListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class EmployeeListActivityTest extends ServerTestCase {

    /**
     * Signed-in user for every test that signs in. Its card dialog edits the employee 张经理.
     */
    private static final String STAFF = "13800000001";

    @Test
    public void listsByLetterSearchesByNameAndShowsWhenNoneMatch() {
        signIn(STAFF);
        EmployeeListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rcvEmployeeList);
        // Eleven employees are sorted by first letter, and a letter repeats when several names
        // share it.
        assertEquals(Arrays.asList("A", "B", "C", "G", "L", "S", "S", "W", "W", "Z", "Z"), letters(list));
        View first = row(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.rlMyCard).getVisibility());
        assertEquals("A", text(first, R.id.tv_key));
        assertEquals("安琪", text(first, R.id.tv_name));
        // The second of a letter shows no header of its own.
        assertEquals(View.VISIBLE, row(list, 5).findViewById(R.id.tv_key).getVisibility());
        assertEquals(View.GONE, row(list, 6).findViewById(R.id.tv_key).getVisibility());

        search(activity, "孙");
        // The search answer arrives asynchronously, so the wait is on the adapter's count.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("孙丽", text(row(list, 0), R.id.tv_name));
        assertEquals("孙师傅", text(row(list, 1), R.id.tv_name));

        search(activity, "不存在");
        waitFor(() -> activity.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
        // With no match, the list itself is hidden in favour of the no-data layout.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void callsAColleaguesPhoneOrExtensionOnceCallingIsAllowed() {
        signIn(STAFF);
        EmployeeListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rcvEmployeeList);

        // Refused the first time: the reason and no dialler.
        click(row(list, 0).findViewById(R.id.tv_phone));
        confirm("拨打安琪联系电话");
        // `answerPermissions` denies the pending request and returns what was asked. The first
        // entry must be the call permission.
        assertEquals(Manifest.permission.CALL_PHONE, Photos.answerPermissions(activity, false)[0]);
        assertEquals("拨打电话权限未开启～", ShadowToast.getTextOfLatestToast());
        // After a denial, only the toast appears and no dial intent is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(row(list, 0).findViewById(R.id.tv_phone));
        confirm("拨打安琪联系电话");
        // Granting now lets the already confirmed call go ahead as `ACTION_DIAL` with the mobile
        // number.
        Photos.answerPermissions(activity, true);
        assertDial(activity, "tel:13900000011");

        click(row(list, 0).findViewById(R.id.tvGroupPhone));
        confirm("拨打安琪分机号");
        // The extension field dials the extension number instead of the mobile.
        assertDial(activity, "tel:8011");
        // 高峰 has no extension to call.
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.tvGroupPhone).getVisibility());
    }

    @Test
    public void editsMyCardAfterTheChecksAndTheDirectoryShowsIt() {
        signIn(STAFF);
        EmployeeListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rcvEmployeeList);

        Dialog card = openMyCard(list);
        assertEquals("13800000001", text(card, R.id.etPhoneNumber));
        assertEquals("8001", text(card, R.id.etGroupPhone));
        // Each failed edit closes the card, so every later attempt reopens it first.
        edit(card, "", "8001");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(card.isShowing());
        edit(openMyCard(list), "13800000001", "");
        // An empty extension is refused on the phone with this toast.
        assertEquals("内部号", ShadowToast.getTextOfLatestToast());
        // The format is the server's to judge.
        edit(openMyCard(list), "1380000", "8001");
        waitFor(() -> "手机号格式不正确".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        edit(openMyCard(list), "13800000088", "8088");
        waitFor(() -> "更新成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        State.Employee me = server.state().employees().stream()
                .filter(e -> "张经理".equals(e.employeeName)).findFirst().get();
        // The change is checked in the server's own state, not only in the toast.
        assertEquals("13800000088", me.mobile);
        assertEquals("8088", me.groupPhone);

        // Searching again reloads the list, which then shows the new numbers.
        search(activity, "张");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("13800000088", text(row(list, 0), R.id.tv_phone));
        assertEquals("8088", text(row(list, 0), R.id.tvGroupPhone));
    }

    /** With the server out of reach the screen says so. */
    @Test
    public void anUnreachableServerIsTold() {
        String host = System.getProperty("api.host");
        // Points `api.host` at a local address the test expects nothing to answer on, and puts the
        // old value back in `finally` so later tests reach the server.
        System.setProperty("api.host", "http://localhost:9/");
        try {
            Robolectric.buildActivity(EmployeeListActivity.class).setup();
            waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("api.host", host);
        }
    }

    /** Left before the list came: the answer no longer reaches the screen (on a device its error ends the app). */
    @Test
    public void anAnswerAfterLeavingIsDropped() throws InterruptedException {
        signIn(STAFF);
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava can no longer deliver are collected here instead of going to its default
        // handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // The screen is created and destroyed at once, before its list request can answer.
            Robolectric.buildActivity(EmployeeListActivity.class).create().destroy();
            // Gives the request a second to answer. Idling the looper then runs anything that
            // answer posted.
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper();
        } finally {
            // Resets the error handler so later tests get RxJava's default again.
            RxJavaPlugins.setErrorHandler(null);
        }
        // Nothing reached the handler, so the late answer was dropped quietly.
        assertEquals(Collections.emptyList(), crashes);
    }

    private static EmployeeListActivity open() {
        EmployeeListActivity activity = Robolectric.buildActivity(EmployeeListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcvEmployeeList);
        // Returns only once the first load has filled the adapter.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    private static void search(EmployeeListActivity activity, String name) {
        EditText field = activity.findViewById(R.id.etSearchName);
        field.setText(name);
        // Fires the search action on the field directly, as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static Dialog openMyCard(RecyclerView list) {
        click(row(list, 0).findViewById(R.id.rlMyCard));
        // Waits for a showing dialog that has the extension field, which tells the card apart from
        // the call confirmation dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.etGroupPhone) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void edit(Dialog card, String mobile, String groupPhone) {
        ((EditText) card.findViewById(R.id.etPhoneNumber)).setText(mobile);
        ((EditText) card.findViewById(R.id.etGroupPhone)).setText(groupPhone);
        click(card.findViewById(R.id.btnConfirm));
    }

    /** Confirms the call dialog after checking its message. */
    private static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is checked before confirming, so a wrong dialog fails here rather than
        // later.
        assertEquals(message, text(dialog, R.id.tvContentMsg));
        click(dialog.findViewById(R.id.btnConfirm));
    }

    private static void assertDial(EmployeeListActivity activity, String uri) {
        // Takes the next intent the screen started and requires it to be a dial intent for the
        // given `tel:` URI.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(uri, dial.getData().toString());
    }

    private static List<String> letters(RecyclerView list) {
        List<String> letters = new ArrayList<>();
        // Reads the adapter's data, not the views, so rows that are not laid out count too.
        for (EmployeeInfoBean e : ((EmployeeListAdapter) list.getAdapter()).getData()) {
            letters.add(e.getFirstChar());
        }
        return letters;
    }

    /** The row at this position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling is not immediate; the holder exists only after the next layout pass, hence the
        // wait.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Overloads exist because `View` and `Dialog` each have their own `findViewById`.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
