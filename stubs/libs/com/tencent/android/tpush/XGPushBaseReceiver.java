// Stand-in for Tencent push's XGPushBaseReceiver (com.tencent.android.tpush): a BroadcastReceiver that hands push results and messages to its callbacks.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The manifest declares the subclass with an intent filter for {@link #ACTION_FEEDBACK} and
 * {@link #ACTION_PUSH_MESSAGE}; XGPushManager sends to it within the app's own package.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    /** The result of an operation: extras {@link #EXTRA_OPERATION}, {@link #EXTRA_ERROR_CODE} and the operation's own. */
    public static final String ACTION_FEEDBACK = "xgpush.stand_in.action.FEEDBACK";
    /** A message or notification: extras {@link #EXTRA_MESSAGE_TYPE}, {@link #EXTRA_TITLE}, {@link #EXTRA_CONTENT}, {@link #EXTRA_CUSTOM_CONTENT}. */
    public static final String ACTION_PUSH_MESSAGE = "xgpush.stand_in.action.PUSH_MESSAGE";

    public static final String EXTRA_OPERATION = "operation";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    /** The device token, with {@link #OPERATION_REGISTER}. */
    public static final String EXTRA_TOKEN = "token";
    /** The tag, account or attribute name; the tag list with {@link #OPERATION_QUERY_TAGS}. */
    public static final String EXTRA_NAME = "name";
    /** The account, with {@link #OPERATION_QUERY_TAGS}. */
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_MESSAGE_TYPE = "messageType";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "customContent";

    public static final int OPERATION_REGISTER = 1;
    public static final int OPERATION_UNREGISTER = 2;
    public static final int OPERATION_SET_TAG = 3;
    public static final int OPERATION_DELETE_TAG = 4;
    public static final int OPERATION_SET_ACCOUNT = 5;
    public static final int OPERATION_DELETE_ACCOUNT = 6;
    public static final int OPERATION_SET_ATTRIBUTE = 7;
    public static final int OPERATION_DELETE_ATTRIBUTE = 8;
    public static final int OPERATION_QUERY_TAGS = 9;

    public static final int MESSAGE_TEXT = 1;
    public static final int MESSAGE_NOTIFICATION_SHOWED = 2;
    public static final int MESSAGE_NOTIFICATION_CLICKED = 3;

    @Override
    public void onReceive(Context context, Intent intent) {
        // This stub acts only on its own two action strings and the extras named above, while the
        // SDK's receiver is declared with the SDK's action names, so a manifest entry copied from
        // the SDK's setup does not reach this code.
        if (ACTION_FEEDBACK.equals(intent.getAction())) {
            // A missing error-code extra reads as 0, which in the SDK means success
            // (XGPushBaseReceiver.SUCCESS there), but this stub defines no such constant.
            int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
            String name = intent.getStringExtra(EXTRA_NAME);
            switch (intent.getIntExtra(EXTRA_OPERATION, 0)) {
                case OPERATION_REGISTER:
                    onRegisterResult(context, errorCode, new XGPushRegisterResult(intent.getStringExtra(EXTRA_TOKEN)));
                    break;
                case OPERATION_UNREGISTER:
                    onUnregisterResult(context, errorCode);
                    break;
                case OPERATION_SET_TAG:
                    onSetTagResult(context, errorCode, name);
                    break;
                case OPERATION_DELETE_TAG:
                    onDeleteTagResult(context, errorCode, name);
                    break;
                case OPERATION_SET_ACCOUNT:
                    onSetAccountResult(context, errorCode, name);
                    break;
                case OPERATION_DELETE_ACCOUNT:
                    onDeleteAccountResult(context, errorCode, name);
                    break;
                case OPERATION_SET_ATTRIBUTE:
                    onSetAttributeResult(context, errorCode, name);
                    break;
                case OPERATION_DELETE_ATTRIBUTE:
                    onDeleteAttributeResult(context, errorCode, name);
                    break;
                case OPERATION_QUERY_TAGS:
                    onQueryTagsResult(context, errorCode, name, intent.getStringExtra(EXTRA_ACCOUNT));
                    break;
                default:
                    break;
            }
        } else if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            String title = intent.getStringExtra(EXTRA_TITLE);
            String content = intent.getStringExtra(EXTRA_CONTENT);
            String customContent = intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
            switch (intent.getIntExtra(EXTRA_MESSAGE_TYPE, 0)) {
                case MESSAGE_TEXT:
                    onTextMessage(context, new XGPushTextMessage(title, content, customContent));
                    break;
                case MESSAGE_NOTIFICATION_SHOWED:
                    onNotificationShowedResult(context, new XGPushShowedResult(title, content, customContent));
                    break;
                case MESSAGE_NOTIFICATION_CLICKED:
                    onNotificationClickedResult(context, new XGPushClickedResult(title, content, customContent));
                    break;
                default:
                    break;
            }
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String accountName);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String accountName);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onQueryTagsResult(Context context, int errorCode, String tags, String accountName);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult message);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);
}
