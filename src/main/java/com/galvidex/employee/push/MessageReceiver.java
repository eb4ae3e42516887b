/*
 * Connects the Tencent XG push SDK to the app by overriding the callbacks of XGPushBaseReceiver,
 * which the SDK invokes for registration, tag, account, attribute, notification and pass-through
 * text events. Every callback here only writes log lines through LogUtil. None of them reads the
 * error code or changes app state. The notification-click, notification-shown and text-message
 * callbacks also log the payload the SDK hands over.
 */
package com.galvidex.employee.push;

import android.content.Context;

import com.galvidex.employee.util.LogUtil;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 该类用来接收服务器推送的信息。
 * 可以接收设备通知信息，通知信息被用户点击，设备反注册成功，以及设置tag的反馈等
 */
public class MessageReceiver extends XGPushBaseReceiver {

    private Queue<String> queue = new LinkedList<String>();
    private boolean isFirst = true;
    /**
     * Prefixed to most log lines with no separator, so a payload line reads as "TPush" immediately
     * followed by the payload text.
     */
    private final static String TAG = "TPush";

    //注册的反馈
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        // errorCode and message are not inspected, so a failed registration produces the same log
        // line as a successful one.
        LogUtil.i(TAG + " ++++++++++++++++onRegisterResult");
    }

    //反注册的反馈
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        LogUtil.i(TAG + " ++++++++++++++++onUnregisterResult");
    }

    //设置tag的反馈
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        LogUtil.i(TAG + " ++++++++++++++++onSetTagResult");
    }

    //删除tag的反馈
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        LogUtil.i(TAG + " ++++++++++++++++onDeleteTagResult");
    }

    //注册账户的反馈
    @Override
    public void onSetAccountResult(Context context, int errorCode, String accountName) {
        LogUtil.i(TAG + " ++++++++++++++++onSetAccountResult");
    }

    //删除账户的反馈
    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String accountName) {
        LogUtil.i(TAG + " ++++++++++++++++onDeleteAccountResult");
    }

    //注册属性的反馈
    @Override
    public void onSetAttributeResult(Context context, int errorCode, String attributeName) {
        LogUtil.i(TAG + " ++++++++++++++++onSetAttributeResult");
    }

    //查询tag的反馈
    @Override
    public void onQueryTagsResult(Context context, int errorCode,String tags,String accountName) {
        LogUtil.i(TAG + " ++++++++++++++++onQueryTagsResult");
    }

    //删除属性的反馈
    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String attributeName) {
        LogUtil.i(TAG + " ++++++++++++++++onDeleteAttributeResult");
    }

    //点击通知
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        LogUtil.i(TAG + " ++++++++++++++++onNotificationClickedResult");
        // The clicked-result object is logged through its toString(), directly after the tag.
        LogUtil.i(TAG + message.toString());
    }

    //通知展示
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        LogUtil.i(TAG + " ++++++++++++++++onNotificationShowedResult");
        // Content and custom content are logged at debug level as two separate lines, without the
        // tag.
        LogUtil.d(notifiShowedRlt.getContent());
        LogUtil.d(notifiShowedRlt.getCustomContent());
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // The pass-through message is only prefixed with a label and logged; nothing in this
        // method displays or stores it.
        String text = "收到消息:" + message.toString();
        LogUtil.i(TAG + " ++++++++++++++++透传消息");
        LogUtil.i(TAG + text);
    }
}
