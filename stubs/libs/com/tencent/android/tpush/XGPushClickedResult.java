// Stand-in for Tencent push's XGPushClickedResult (com.tencent.android.tpush): a notification the user tapped.
package com.tencent.android.tpush;

/**
 * Keeps only title, content and custom content, and has no getters.
 */
public class XGPushClickedResult {

    private final String mTitle;
    private final String mContent;
    private final String mCustomContent;

    public XGPushClickedResult(String title, String content, String customContent) {
        mTitle = title;
        mContent = content;
        mCustomContent = customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [title=" + mTitle + ", content=" + mContent + ", customContent=" + mCustomContent + "]";
    }
}
