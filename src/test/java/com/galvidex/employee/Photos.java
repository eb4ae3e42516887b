package com.galvidex.employee;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The system's side of the photo pipeline (screens.md §0.4) in tests: an image file, and the
 * gallery's and the camera's answers to the intents the app starts. Needs the class under test to
 * run in Robolectric's native graphics mode, so images are real.
 */
public final class Photos {

    private Photos() {
    }

    /** A PNG in the app's cache dir, black text drawn large on white (empty text: a blank image). */
    public static File png(String name, String text) throws IOException {
        // 640x240 with 120 px text from x 40 holds a few large characters; longer text runs off
        // the right edge.
        Bitmap bitmap = Bitmap.createBitmap(640, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(120);
        canvas.drawText(text, 40, 170, paint);
        // The same name overwrites the previous file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * In the open SelectPhotoDialog chooses the album (storage permission already granted) and
     * answers the ACTION_PICK the app starts with the image's Uri.
     */
    public static void pickFromAlbum(Activity activity, File image) {
        // Granted first, so the album entry goes straight to ACTION_PICK without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        choose(R.id.tv_select_album);
        Intent pick = started(activity, Intent.ACTION_PICK);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /**
     * Answers the ACTION_IMAGE_CAPTURE the app has started as the camera does: the image is written
     * through the output Uri the app gave, and the result carries no data.
     */
    public static void answerCamera(Activity activity, File image) throws IOException {
        Intent capture = started(activity, MediaStore.ACTION_IMAGE_CAPTURE);
        // If the app put no EXTRA_OUTPUT on the intent, output is null and opening the stream
        // fails.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Written through the content resolver, the only way an outside camera app reaches the
        // Uri.
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(java.nio.file.Files.readAllBytes(image.toPath()));
        }
        // RESULT_OK with no data: the app has to take the image from the Uri it gave.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /**
     * Answers the permission request the app has started as the system's dialog does, granting
     * or refusing all it asks for; returns what was asked.
     */
    public static String[] answerPermissions(Activity activity, boolean grant) {
        Intent request;
        // The permission request shows up as an activity start with ACTION_REQUEST_PERMISSIONS;
        // starts before it are consumed. If none comes, the queue yields null and
        // request.getAction() throws NullPointerException.
        do {
            request = shadowOf(activity).getNextStartedActivity();
        } while (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.getAction()));
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        // Every permission gets the same answer; mixed answers are not modelled.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // The application gets the grant too, so later permission checks see it; a refusal
            // leaves earlier grants in place.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        // Runs work the app posted in reacting to the answer.
        ShadowLooper.idleMainLooper();
        return names;
    }

    /** The next intent started for a result with this action; earlier ones (permission requests) are passed over. */
    private static Intent started(Activity activity, String action) {
        Intent intent;
        do {
            // Throws NullPointerException when the queue runs out before the action comes.
            intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (!action.equals(intent.getAction()));
        return intent;
    }

    /** Clicks an entry of the SelectPhotoDialog on screen. */
    public static void choose(int entryId) {
        // The latest dialog shown; if entryId is not in its layout, entry is null and the click
        // throws.
        View entry = ShadowDialog.getLatestDialog().findViewById(entryId);
        entry.performClick();
        // Runs the work the click posted, such as the intent it starts.
        ShadowLooper.idleMainLooper();
    }
}
