// Stand-in for XUI's MaterialDialog (com.xuexiang.xui): a plain Dialog with a title, text or a custom view, and up to two text buttons.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    /**
     * Called when one of the dialog's own buttons is pressed; the dialog closes afterwards.
     */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    MaterialDialog(Builder builder) {
        super(builder.mContext);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(builder.mCanceledOnTouchOutside);

        Context context = builder.mContext;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(24), dp(20), dp(24), dp(8));

        if (!TextUtils.isEmpty(builder.mTitle)) {
            TextView title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(Color.parseColor("#333333"));
            title.setText(builder.mTitle);
            title.setPadding(0, 0, 0, dp(12));
            root.addView(title, matchWidth());
        }
        if (builder.mContent != null) {
            TextView content = new TextView(context);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            content.setTextColor(Color.parseColor("#666666"));
            content.setText(builder.mContent);
            root.addView(content, matchWidth());
        }
        // Content and a custom view can both be set, and both are shown. XUI's Builder throws
        // IllegalStateException when customView is combined with content.
        if (builder.mCustomView != null) {
            if (builder.mWrapInScrollView) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(builder.mCustomView, matchWidth());
                root.addView(scrollView, matchWidth());
            } else {
                root.addView(builder.mCustomView, matchWidth());
            }
        }

        // An empty button text means no such button, so a custom view keeps only its own actions.
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        addButton(buttons, builder.mNegativeText, DialogAction.NEGATIVE, builder.mOnNegative);
        // The positive button gets no callback and only dismisses the dialog, because this Builder
        // has no onPositive, unlike XUI's.
        addButton(buttons, builder.mPositiveText, DialogAction.POSITIVE, null);
        if (buttons.getChildCount() > 0) {
            root.addView(buttons, matchWidth());
        }
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 85 / 100,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void addButton(LinearLayout buttons, CharSequence text, DialogAction action, SingleButtonCallback callback) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick(this, action);
            }
            dismiss();
        });
        buttons.addView(button);
    }

    private static LinearLayout.LayoutParams matchWidth() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mContent;
        private View mCustomView;
        private boolean mWrapInScrollView;
        private CharSequence mPositiveText;
        private CharSequence mNegativeText;
        private SingleButtonCallback mOnNegative;
        private boolean mCanceledOnTouchOutside = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder title(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder content(CharSequence content) {
            mContent = content;
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            mCustomView = view;
            mWrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            mPositiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            mNegativeText = text;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            mOnNegative = callback;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
