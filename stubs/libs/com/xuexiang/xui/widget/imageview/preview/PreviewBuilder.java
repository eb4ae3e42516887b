// Stand-in for XUI's PreviewBuilder (com.xuexiang.xui): shows the given images full screen in a Dialog, one at a time, loaded with Glide.
package com.xuexiang.xui.widget.imageview.preview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo;

import java.util.ArrayList;
import java.util.List;

public class PreviewBuilder {

    /**
     * How the position among the images is shown.
     */
    public enum IndicatorType {
        /** as "current / total" text */
        Number
    }

    private final Activity mActivity;
    private final List<IPreviewInfo> mImages = new ArrayList<>();
    private int mCurrentIndex;
    private boolean mSingleFling;
    private int mProgressColorRes;
    private IndicatorType mType = IndicatorType.Number;

    private PreviewBuilder(Activity activity) {
        mActivity = activity;
    }

    public static PreviewBuilder from(Activity activity) {
        return new PreviewBuilder(activity);
    }

    public <T extends IPreviewInfo> PreviewBuilder setImgs(List<T> images) {
        mImages.clear();
        mImages.addAll(images);
        return this;
    }

    public PreviewBuilder setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
        return this;
    }

    /**
     * With single fling, one tap closes the preview.
     */
    public PreviewBuilder setSingleFling(boolean singleFling) {
        mSingleFling = singleFling;
        return this;
    }

    /**
     * Colour resource of the loading indicator.
     */
    public PreviewBuilder setProgressColor(int colorRes) {
        mProgressColorRes = colorRes;
        return this;
    }

    public PreviewBuilder setType(IndicatorType type) {
        mType = type;
        return this;
    }

    public void start() {
        if (mImages.isEmpty()) {
            return;
        }
        // The preview is shown in a full-screen Dialog over the caller. XUI's PreviewBuilder
        // instead starts its own preview Activity with a swipeable pager.
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(mActivity);
        root.setBackgroundColor(Color.BLACK);

        ProgressBar progressBar = new ProgressBar(mActivity);
        if (mProgressColorRes != 0) {
            progressBar.setIndeterminateTintList(ContextCompat.getColorStateList(mActivity, mProgressColorRes));
        }
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView indicator = new TextView(mActivity);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indicatorParams.topMargin = (int) (24 * mActivity.getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorParams);

        final int[] index = {Math.max(0, Math.min(mCurrentIndex, mImages.size() - 1))};
        Runnable showCurrent = () -> {
            // Only the Number indicator exists here; XUI also offers a dot indicator.
            if (mType == IndicatorType.Number) {
                indicator.setText((index[0] + 1) + "/" + mImages.size());
            }
            Glide.with(mActivity).load(mImages.get(index[0]).getUrl()).into(imageView);
        };
        showCurrent.run();

        // A horizontal fling moves between the images; with single fling set, a tap closes the
        // preview (the back key always does).
        GestureDetector detector = new GestureDetector(mActivity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mSingleFling) {
                    dialog.dismiss();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A fling swaps the image in place with no page animation. For example, a leftward
                // fling (negative velocityX) on image 2 of 3 shows image 3, and a further leftward
                // fling on image 3 does nothing.
                int next = index[0] + (velocityX < 0 ? 1 : -1);
                if (next >= 0 && next < mImages.size()) {
                    index[0] = next;
                    showCurrent.run();
                }
                return true;
            }
        });
        root.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        dialog.setContentView(root);
        dialog.show();
    }
}
