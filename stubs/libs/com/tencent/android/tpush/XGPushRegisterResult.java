// Stand-in for Tencent push's XGPushRegisterResult (com.tencent.android.tpush): the outcome of a registration as the receiver gets it.
package com.tencent.android.tpush;

public class XGPushRegisterResult {

    private final String mToken;

    public XGPushRegisterResult(String token) {
        mToken = token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + mToken + "]";
    }
}
