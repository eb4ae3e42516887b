// Stand-in for XUI's ExpandableTextView (com.xuexiang.xui): a text child cut to a few lines and a toggle child that expands or collapses it.
package com.xuexiang.xui.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Expects two children, as the layout declares them: child 0 the TextView holding the text,
 * child 1 the toggle (a TextView or an image button).
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int COLLAPSED_MAX_LINES = 3;

    private TextView mTextView;
    private View mToggleView;
    private boolean mCollapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken by position here; XUI's ExpandableTextView finds them by id.
        mTextView = (TextView) getChildAt(0);
        mToggleView = getChildAt(1);
        mToggleView.setOnClickListener(this);
    }

    public void setText(CharSequence text) {
        mCollapsed = true;
        // Laid out in full first; once the line count is known the text is cut, and the toggle is
        // shown only when there is more to see.
        mTextView.setMaxLines(Integer.MAX_VALUE);
        mTextView.setText(text);
        mToggleView.setVisibility(GONE);
        mTextView.post(() -> {
            if (mTextView.getLineCount() > COLLAPSED_MAX_LINES) {
                mToggleView.setVisibility(VISIBLE);
                applyState();
            }
        });
    }

    @Override
    public void onClick(View v) {
        mCollapsed = !mCollapsed;
        applyState();
    }

    private void applyState() {
        mTextView.setMaxLines(mCollapsed ? COLLAPSED_MAX_LINES : Integer.MAX_VALUE);
        if (mToggleView instanceof TextView) {
            ((TextView) mToggleView).setText(mCollapsed ? "展开" : "收起");
        } else {
            mToggleView.setRotation(mCollapsed ? 0 : 180);
        }
    }
}
