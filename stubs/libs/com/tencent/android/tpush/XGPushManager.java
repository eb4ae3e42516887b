// Stand-in for Tencent push's XGPushManager (com.tencent.android.tpush): registration answers with this install's device token; no push service is contacted.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class XGPushManager {

    private static final String PREFS = "xg_push_stand_in";
    private static final String KEY_TOKEN = "token";

    private XGPushManager() {
    }

    /**
     * Answers on the main thread, as a service reply would: the callback gets the device token, and
     * the app's push receiver gets the register result.
     */
    public static void registerPush(Context context, final XGIOperateCallback callback) {
        final Context app = context.getApplicationContext();
        // Unlike the real XGPushManager, which gets its token from the push service, this makes
        // and keeps a random one locally.
        final String token = deviceToken(app);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSuccess(token, 0);
            }
            Intent intent = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK)
                    .setPackage(app.getPackageName())
                    .putExtra(XGPushBaseReceiver.EXTRA_OPERATION, XGPushBaseReceiver.OPERATION_REGISTER)
                    .putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, 0)
                    .putExtra(XGPushBaseReceiver.EXTRA_TOKEN, token);
            app.sendBroadcast(intent);
        });
    }

    /**
     * A random token made on first registration and kept for this install.
     */
    private static String deviceToken(Context app) {
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
