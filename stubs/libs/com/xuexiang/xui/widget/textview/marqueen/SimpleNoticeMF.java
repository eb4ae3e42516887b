// Stand-in for XUI's SimpleNoticeMF (com.xuexiang.xui): builds one single-line TextView per notice string for a MarqueeView.
package com.xuexiang.xui.widget.textview.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SimpleNoticeMF {

    private final Context mContext;
    private final List<View> mItemViews = new ArrayList<>();
    private MarqueeView mMarqueeView;

    public SimpleNoticeMF(Context context) {
        mContext = context;
    }

    public void setData(List<String> data) {
        mItemViews.clear();
        for (String notice : data) {
            TextView textView = new TextView(mContext);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(notice);
            mItemViews.add(textView);
        }
        // The factory may get its data after it was attached, so the view is refreshed here.
        if (mMarqueeView != null) {
            mMarqueeView.refreshItems();
        }
    }

    List<View> getItemViews() {
        return mItemViews;
    }

    void attachedTo(MarqueeView marqueeView) {
        mMarqueeView = marqueeView;
    }
}
