/*
 * Covers the update check: MainActivity asks when it starts, and SettingActivity asks when "版本更新"
 * is tapped. A newer server release shows the fragment tagged "UpgradeInfoDialog". Confirming asks
 * for storage; once granted, DownloadService writes update.apk into the app's external downloads
 * folder and an install intent starts. Failure and refusal are checked through toasts, the dialog
 * staying or going, and the application's service connections. Tests that change the release
 * version rely on restore to put it back and to clear the property set before each test.
 */
package com.galvidex.employee.ui.home.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvidex.employee.Photos;
import com.galvidex.employee.R;
import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.model.bean.VersionInfoBean;
import com.galvidex.employee.server.State;
import com.galvidex.employee.ui.dialog.UpgradeInfoDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update check (Main on resume, Settings on demand) against the stand-in's release, and the
 * APK download through DownloadService, which Robolectric binds for real here.
 */
public class AppUpdateTest extends ServerTestCase {

    /**
     * Phone of the user signed in before MainActivity is built.
     */
    private static final String STAFF = "13800000001";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Saved before each test so restore can undo any version a test writes.
     */
    private String releaseVersion;

    @Before
    public void bindRealServices() {
        System.setProperty("robolectric.bindRealServices", "true");
        releaseVersion = server.state().release().version;
    }

    @After
    public void restore() {
        // Cleared so tests run after this class go back to default service binding.
        System.clearProperty("robolectric.bindRealServices");
        // Written under the state's lock, the same lock the tests hold when changing the release.
        synchronized (server.state()) {
            server.state().release().version = releaseVersion;
        }
    }

    @Test
    public void mainOffersTheNewReleaseAndDownloadsItIntoAppStorage() throws Exception {
        signIn(STAFF);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UpgradeInfoDialog dialog = waitForDialog(activity);
        View view = dialog.getView();
        State.Release release = server.state().release();
        assertEquals(release.updateNote, text(view, R.id.tvUpgradeContent));

        // Confirming asks for storage; the system's grant starts the download.
        click(view.findViewById(R.id.tv_sure));
        // answerPermissions answers the pending request and returns what was asked; storage comes
        // first.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, Photos.answerPermissions(activity, true)[0]);
        // The progress row shows as soon as the download starts.
        assertEquals(View.VISIBLE, view.findViewById(R.id.rlProgress).getVisibility());

        // The download has finished once the dialog is removed and the service connection has been
        // unbound.
        waitFor(() -> !dialog.isAdded() && !shadowOf(app).getUnboundServiceConnections().isEmpty());
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        // The file must equal the release's bytes exactly.
        assertArrayEquals(release.apk, Files.readAllBytes(apk.toPath()));
        // The removed dialog's view still holds its last progress text.
        assertEquals("100%", text(view, R.id.tvProgress));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void settingsChecksOnDemandAndSaysWhenUpToDate() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(SettingActivityTest.item(activity, "版本更新"));
        UpgradeInfoDialog dialog = waitForDialog(activity);
        assertEquals(server.state().release().updateNote, text(dialog.getView(), R.id.tvUpgradeContent));

        synchronized (server.state()) {
            // Lowering the release to 1.0.0 makes the check report the app as current.
            server.state().release().version = "1.0.0";
        }
        // A fresh activity, so the check runs again against the lowered version.
        SettingActivity upToDate = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(SettingActivityTest.item(upToDate, "版本更新"));
        // String.valueOf turns a missing toast into "null" instead of throwing inside the wait.
        waitFor(() -> "当前已是最新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void mainStaysQuietWhenUpToDate() {
        synchronized (server.state()) {
            server.state().release().version = "1.0.0";
        }
        signIn(STAFF);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getInfo is asked after the update check, so once it is stored the check has answered.
        waitFor(() -> ReflectionHelpers.getField(activity, "upgradeInfo") != null);
        // Unlike Settings, Main shows no "up to date" toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("UpgradeInfoDialog"));
    }

    @Test
    public void settingsRefusesAnAddressThatIsNotAnApk() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Calls appVersionUpdate directly with a bean, bypassing the server; an .html address is
        // rejected before any dialog appears.
        activity.appVersionUpdate(release(server.baseUrl() + "app/download/notes.html"));
        assertEquals("下载地址格式有误", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("UpgradeInfoDialog"));
    }

    @Test
    public void aFailedDownloadClosesTheDialogAndUnbinds() {
        // Granting in advance means confirming goes straight to the download, with no permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The assertions below expect this address to fail when downloaded.
        activity.appVersionUpdate(release(server.baseUrl() + "app/download/employee-9.9.9.apk"));
        UpgradeInfoDialog dialog = waitForDialog(activity);
        click(dialog.getView().findViewById(R.id.tv_sure));

        waitFor(() -> !dialog.isAdded() && !shadowOf(app).getUnboundServiceConnections().isEmpty());
        assertEquals("下载失败，请重试", ShadowToast.getTextOfLatestToast());
        // After a failure no install intent is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void refusedStorageKeepsTheDialogAndSaysWhy() {
        signIn(STAFF);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UpgradeInfoDialog dialog = waitForDialog(activity);
        click(dialog.getView().findViewById(R.id.tv_sure));
        // Answering false is the user refusing storage.
        Photos.answerPermissions(activity, false);
        waitFor(() -> "请开启手机存储权限".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(dialog.isAdded());
        // Nothing was bound, so no download started.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    /**
     * Only the URL varies between tests; the version is always 9.9.9.
     */
    private static VersionInfoBean release(String url) {
        VersionInfoBean bean = new VersionInfoBean();
        bean.setVersion("9.9.9");
        bean.setUpdateNote("说明");
        bean.setAndroidUrl(url);
        return bean;
    }

    /**
     * Waits for the fragment to be added, then looks it up again to return it.
     */
    private static UpgradeInfoDialog waitForDialog(AppCompatActivity activity) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("UpgradeInfoDialog") != null);
        return (UpgradeInfoDialog) activity.getSupportFragmentManager().findFragmentByTag("UpgradeInfoDialog");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
