// Stand-in for Tencent push's XGIOperateCallback (com.tencent.android.tpush): the answer to a push operation such as registration.
package com.tencent.android.tpush;

public interface XGIOperateCallback {

    /**
     * @param data for a registration, the device token (a String)
     */
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
