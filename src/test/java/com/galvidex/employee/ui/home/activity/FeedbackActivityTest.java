/*
 * Robolectric tests cover the feedback screen. A photo is picked through the chooser dialog and
 * the storage permission, handed back as an `ACTION_PICK` result pointing at a PNG the test
 * writes, and the grid grows by one tile once it is compressed and uploaded. The text is then
 * sent, and the server's recorded suggestion and upload are checked. Other tests cover the
 * twenty-photo limit, a pick that fails to compress, and an empty submit. The add tile is always
 * taken as the grid's last item.
 */
package com.galvidex.employee.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvidex.employee.Photos;
import com.galvidex.employee.R;
import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.server.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback with photos through the picker, Luban and common/upload; real bitmaps (native graphics). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackActivityTest extends ServerTestCase {

    /**
     * The user who signs in and sends the feedback.
     */
    private static final String STAFF = "13800000001";

    @Test
    public void sendsTheTextAndAPickedPhoto() throws IOException {
        signIn(STAFF);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        File png = png(activity);

        // The first pick asks for storage; the system's grant opens the picker.
        Dialog chooser = openChooser(activity);
        click(chooser.findViewById(R.id.tv_select_album));
        // Granting the request returns what was asked, and the first entry must be the storage
        // permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, Photos.answerPermissions(activity, true)[0]);
        handBackPick(activity, png);

        ((EditText) activity.findViewById(R.id.etSuggestContent)).setText("装车点夜间照明不足");
        click(activity.findViewById(R.id.btnSubmit));
        // A successful submit closes the screen; the toast is read after that.
        waitFor(activity::isFinishing);
        assertEquals("您的反馈已收到,平台将会持续关注", ShadowToast.getTextOfLatestToast());

        List<State.Suggestion> suggestions = server.state().suggestions();
        // The newest suggestion is the last one in the server's list.
        State.Suggestion sent = suggestions.get(suggestions.size() - 1);
        assertEquals("装车点夜间照明不足", sent.content);
        assertEquals(server.state().user(STAFF).userId, sent.userId);
        assertEquals(1, sent.files.size());
        // Luban's JPEG is what reached the server.
        assertEquals("image/jpeg", server.state().uploads().get(sent.files.get(0)).contentType);
    }

    @Test
    public void takesTwentyPhotosAtMost() throws IOException {
        signIn(STAFF);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The permission is granted up front, so each pick goes straight to the picker without a
        // request to answer.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File png = png(activity);
        Dialog chooser = null;
        for (int i = 0; i < 20; i++) {
            chooser = openChooser(activity);
            click(chooser.findViewById(R.id.tv_select_album));
            handBackPick(activity, png);
        }
        click(addTile(activity));
        // The 21st click on the add tile shows the limit toast, and the last chooser opened stays
        // closed.
        assertEquals("最多可上传20张", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isShowing());
    }

    @Test
    public void aPhotoThatFailsToCompress() throws IOException {
        signIn(STAFF);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // `pickNoImage` is given the activity with its chooser open.
        openChooser(activity);
        pickNoImage(activity);
    }

    @Test
    public void emptyFeedbackIsRefusedAndTheScreenStays() {
        signIn(STAFF);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Counted first, so the test can prove that nothing was sent.
        int before = server.state().suggestions().size();
        click(activity.findViewById(R.id.btnSubmit));
        waitFor(() -> "请填写反馈内容".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
        assertEquals(before, server.state().suggestions().size());
    }

    private static Dialog openChooser(FeedbackActivity activity) {
        click(addTile(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The add tile, last in the grid, scrolled into view. */
    private static View addTile(FeedbackActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.rcvAttachmentList);
        // The add tile's position is the item count minus one.
        int last = grid.getAdapter().getItemCount() - 1;
        grid.scrollToPosition(last);
        waitFor(() -> grid.findViewHolderForAdapterPosition(last) != null);
        return grid.findViewHolderForAdapterPosition(last).itemView;
    }

    /** Answers the ACTION_PICK request with the image, as the gallery would, and waits for the upload. */
    private static void handBackPick(FeedbackActivity activity, File image) {
        RecyclerView grid = activity.findViewById(R.id.rcvAttachmentList);
        // Taken before the result is delivered, so that a grid of `count + 1` means this pick's
        // tile arrived.
        int count = grid.getAdapter().getItemCount();
        // The request the album click started; the test fails here if that was not `ACTION_PICK`.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitFor(() -> grid.getAdapter().getItemCount() == count + 1);
    }

    private static File png(Activity activity) throws IOException {
        // A plain 60×40 bitmap of one colour, written as PNG into the cache dir as `picked.png`.
        // It is overwritten on every call, and PNG ignores the quality argument.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        File file = new File(activity.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
