package com.galvidex.employee.ui.approval.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvidex.employee.R;
import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.server.State;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the approval screens' tests share: opening screens, pickers, photos and reading lists. */
abstract class ApprovalTestBase extends ServerTestCase {

    /**
     * setup() takes the screen through create, start, resume and visible, so its views are laid
     * out and its first requests are already sent when this returns.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    /**
     * Null when no toast has been shown since the last reset.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps submit and checks it stops with the code's message (a later count shows nothing was sent). */
    static void stops(View submit, String message) {
        // Cleared first so a toast left by an earlier step cannot satisfy the check.
        ShadowToast.reset();
        click(submit);
        assertEquals(message, toast());
    }

    /** Opens the option picker of the field once its dictionary has come, turns it to the item, confirms. */
    static void option(View field, int item) {
        // Until the dictionary arrives the first wheel shows an empty entry; that dialog is closed
        // before retrying so the next tap's dialog is the latest one.
        waitFor(() -> {
            click(field);
            String[] shown = wheels().get(0).getDisplayedValues();
            if (shown[0].isEmpty()) ShadowDialog.getLatestDialog().dismiss();
            return !shown[0].isEmpty();
        });
        pick(item);
    }

    /** Opens the date or time picker of the field and confirms it, its wheels turned to the values (none: as it opens). */
    static void date(View field, int... values) {
        click(field);
        pick(values);
    }

    private static void pick(int... values) {
        // Values go to the wheels in view-tree order; wheels past the last value keep what they
        // opened with.
        for (int i = 0; i < values.length; i++) wheels().get(i).setValue(values[i]);
        // The confirm button is found by its label, so renaming "确定" breaks every picker step.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    private static List<NumberPicker> wheels() {
        List<NumberPicker> out = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, out);
        return out;
    }

    static <V extends View> void collect(View v, Class<V> type, List<V> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        // The picker is collected but not entered, so its own inner text field never shows up in a
        // TextView search.
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    static View withText(View root, String text) {
        List<TextView> all = new ArrayList<>();
        collect(root, TextView.class, all);
        // contentEquals also matches styled text; the first match in depth-first order wins.
        for (TextView t : all) if (text.contentEquals(t.getText())) return t;
        throw new AssertionError("no view shows " + text);
    }

    /** Types the plate on the plate keyboard that tapping the field shows. */
    static void plate(TextView field, View keyboardParent, String plate) {
        click(field);
        // Each character must be a key whose whole label is that character.
        for (char c : plate.toCharArray()) click(withText(keyboardParent, String.valueOf(c)));
        assertEquals(plate, field.getText().toString());
    }

    /** Row i of a list, laid out. */
    static View row(RecyclerView list, int i) {
        waitFor(() -> list.getAdapter().getItemCount() > i);
        // Width is fixed at 1080 px and height capped at 5000 px; a row lying below that cap has
        // no holder, and this line then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Adds a photo as a user does: the tile opens SelectPhotoDialog, the album choice passes the
     * permission check and starts ACTION_PICK, whose result (a PNG the "gallery" holds) goes through
     * Luban to common/upload; waits until the grid has the new tile.
     */
    static void addPhoto(Activity screen, View tile, RecyclerView grid) {
        // Taken before the tap, so success means exactly one tile more.
        int tiles = grid.getAdapter().getItemCount();
        addPhoto(screen, tile, () -> grid.getAdapter().getItemCount() == tiles + 1);
    }

    static void addPhoto(Activity screen, View tile, BooleanSupplier landed) {
        // Granted before the tap so the album choice passes the check without a permission prompt.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(tile);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_album));
        // Takes the pick intent off the started list; its request code is needed to route the
        // result back.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File png = new File(screen.getCacheDir(), "gallery.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // A real 120×90 PNG, so the compression step has an image to read.
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(landed);
    }

    static State.Flow lastFlow() {
        List<State.Flow> flows = server.state().flows();
        // Throws when the server holds no flows.
        return flows.get(flows.size() - 1);
    }

    static Map<String, String> fields(State.Flow f) {
        Map<String, String> out = new LinkedHashMap<>();
        // row[0] is the field name and row[1] its value; a repeated name keeps its first position
        // but the last value.
        for (String[] row : f.fields) out.put(row[0], row[1]);
        return out;
    }

    /**
     * A form's success: its message, the form closed and MyApplyActivity opened, with the new
     * application (one more than before) first on the "审核中" tab. Answers the application.
     */
    static State.Flow submitted(Activity form, int flowsBefore) {
        // Waits for the form to close before reading the toast and the started screen.
        waitFor(form::isFinishing);
        assertEquals("申请提交成功", toast());
        assertEquals(flowsBefore + 1, server.state().flows().size());
        // The same intent opens MyApplyActivity below, so its extras carry over.
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(MyApplyActivity.class.getName(), next.getComponent().getClassName());
        State.Flow flow = lastFlow();
        // The page with status 0 is the one checked as "审核中".
        View first = row(list(open(MyApplyActivity.class, next), 0), 0);
        assertEquals(flow.businessName, text(first, R.id.tvApplyType));
        assertEquals("审核中", text(first, R.id.tvStatus));
        return flow;
    }

    /** The list of the tab page whose fragment has this status. */
    static RecyclerView list(FragmentActivity tabs, int status) {
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            // Pages without arguments are skipped; a page whose arguments lack the key reads as
            // status 0.
            if (f.getArguments() != null && f.getArguments().getInt("intent_status_key") == status) {
                return f.getView().findViewById(R.id.rcv_content);
            }
        }
        throw new AssertionError("no page " + status);
    }
}
