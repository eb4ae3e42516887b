// Stand-in for Tencent push's XGPushShowedResult (com.tencent.android.tpush): a notification that was shown.
package com.tencent.android.tpush;

/**
 * Keeps only title, content and custom content; Tencent's showed result also carries a message id.
 */
public class XGPushShowedResult {

    private final String mTitle;
    private final String mContent;
    private final String mCustomContent;

    public XGPushShowedResult(String title, String content, String customContent) {
        mTitle = title;
        mContent = content;
        mCustomContent = customContent;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public String getCustomContent() {
        return mCustomContent;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult [title=" + mTitle + ", content=" + mContent + ", customContent=" + mCustomContent + "]";
    }
}
