package com.galvidex.employee;

import android.app.Activity;
import android.view.View;

import androidx.core.content.FileProvider;

import com.galvidex.employee.app.App;
import com.galvidex.employee.component.RxBus;
import com.galvidex.employee.model.DataManager;
import com.galvidex.employee.server.BackendServer;
import com.galvidex.employee.util.PreferenceUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.processors.PublishProcessor;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Runs each test class with the backend stand-in in-process; the app's api.host points at it
 * before Robolectric creates App.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {

    /**
     * One server for the whole test class, so what one test stores is still there in the next test
     * of that class.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 takes any free port, so the address is read back through baseUrl() and never
        // assumed.
        server = BackendServer.start(0);
        System.setProperty("api.host", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * FileProvider caches its roots statically, but each test gets new storage folders: the cache
     * is emptied so the camera's output Uri resolves in every test.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // sCache is a private static field of androidx FileProvider; if a library upgrade renames
        // it, every test fails here with NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * RxBus is one per process, and no test destroys its screens: a new bus leaves the earlier
     * tests' screens deaf to this test's events (event 30 would make their switches send requests).
     */
    @Before
    public void newRxBus() throws Exception {
        Field bus = RxBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        // Serialized, so events posted from io threads and from the main thread can reach the new
        // processor at the same time without breaking it.
        bus.set(RxBus.get(), PublishProcessor.create().toSerialized());
    }

    /** Idles the main looper until the condition holds (io-thread work lands there), 10 s at most. */
    protected static void waitFor(BooleanSupplier condition) {
        // Wall-clock deadline of 10000 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs what io-thread work posted to the main thread, so the condition can change.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test error and does not keep polling.
                throw new IllegalStateException(e);
            }
        }
        // One more idle, so work posted just before the deadline is still seen before the
        // assertion.
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Signs in as the seeded user of that phone through DataManager, as LoginPresenter does. */
    protected static void signIn(String phone) {
        DataManager dataManager = App.getAppComponent().getDataManager();
        // A code must be requested first, or server.smsCode(phone) has none to give back.
        dataManager.sendSmsCode(phone).blockingFirst();
        String token = dataManager.login(phone, server.smsCode(phone)).blockingFirst().getToken();
        // The token is stored before getUserInfo is called, in the same order LoginPresenter uses.
        PreferenceUtils.put("file_user_info", "user_info_token_key", token);
        dataManager.setUserInfo(dataManager.getUserInfo().blockingFirst().getData());
    }

    /**
     * Answers the open photo dialog with a file that holds no image, so Luban fails on it: the
     * failure's message shows, and the loading spinner that compressing showed is gone again.
     */
    protected static void pickNoImage(Activity activity) throws IOException {
        File file = new File(activity.getCacheDir(), "no-image.jpg");
        // Text bytes under a .jpg name, so the file holds no image for Luban to compress.
        Files.write(file.toPath(), "no image".getBytes());
        // Cleared, so a toast left by an earlier step cannot satisfy the wait below.
        ShadowToast.reset();
        Photos.pickFromAlbum(activity, file);
        waitFor(() -> "压缩图片失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Clicks and idles the main looper, which re-arms ButterKnife's click debouncing. */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
