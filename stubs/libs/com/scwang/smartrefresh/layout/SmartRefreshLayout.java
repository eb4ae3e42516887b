// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): wraps one list; a pull down refreshes, reaching the end (or pulling up there) loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The layout's one child is the content (the list). A progress indicator is shown above it while
 * refreshing and below it while loading more.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private final int mTouchSlop;
    /** Height the content moves to while a refresh or a pulled load runs, and the drag needed to start one. */
    private final int mIndicatorHeight;

    private View mContent;
    private ProgressBar mHeader;
    private ProgressBar mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;

    private float mDownY;
    private int mDrag = DRAG_NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mIndicatorHeight = (int) (56 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The library accepts up to three children in XML and picks out a refresh header and
        // footer among them, but this stub always takes the first child as the content and adds
        // its own ProgressBar indicators.
        mContent = getChildAt(0);
        int size = mIndicatorHeight * 4 / 7;
        int margin = (mIndicatorHeight - size) / 2;
        mHeader = addIndicator(size, margin, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mFooter = addIndicator(size, margin, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore(false);
                    }
                }
            });
        }
    }

    private ProgressBar addIndicator(int size, int margin, int gravity) {
        ProgressBar indicator = new ProgressBar(getContext());
        LayoutParams params = new LayoutParams(size, size, gravity);
        params.topMargin = margin;
        params.bottomMargin = margin;
        indicator.setVisibility(GONE);
        addView(indicator, params);
        return indicator;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * This stub hides the indicator and settles the content at once, while the library lets its
     * header show a finished state before it closes.
     */
    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        settle();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        mFooter.setVisibility(GONE);
        settle();
        return this;
    }

    private boolean canRefresh() {
        return mRefreshListener != null && !mRefreshing && !mLoading;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mLoadMoreListener != null && !mRefreshing && !mLoading;
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeader.setVisibility(VISIBLE);
        mContent.animate().translationY(mIndicatorHeight).setDuration(150).start();
        mRefreshListener.onRefresh(this);
    }

    /**
     * @param pulled whether the content was pulled up (it then stays lifted over the indicator)
     */
    private void startLoadMore(boolean pulled) {
        if (!canLoadMore()) {
            return;
        }
        mLoading = true;
        mFooter.setVisibility(VISIBLE);
        if (pulled) {
            mContent.animate().translationY(-mIndicatorHeight).setDuration(150).start();
        }
        mLoadMoreListener.onLoadMore(this);
    }

    private void settle() {
        if (mContent != null) {
            mContent.animate().translationY(0).setDuration(200).start();
        }
    }

    /**
     * Starts a drag once the finger has moved past the slop towards an edge the content cannot
     * scroll further to.
     */
    private boolean startDragIfPulled(float y) {
        float dy = y - mDownY;
        if (dy > mTouchSlop && canRefresh() && !mContent.canScrollVertically(-1)) {
            mDrag = DRAG_DOWN;
        } else if (dy < -mTouchSlop && canLoadMore() && !mContent.canScrollVertically(1)) {
            mDrag = DRAG_UP;
        }
        return mDrag != DRAG_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContent == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                return mDrag != DRAG_NONE || startDragIfPulled(ev.getY());
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mContent == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when the content does not take the touch itself (e.g. an empty list).
                mDownY = ev.getY();
                mDrag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == DRAG_NONE && !startDragIfPulled(ev.getY())) {
                    return true;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                // The content follows the finger at half speed, up to twice the indicator height.
                float offset = (ev.getY() - mDownY) / 2;
                if (mDrag == DRAG_DOWN) {
                    offset = Math.max(0, Math.min(offset, mIndicatorHeight * 2));
                } else {
                    offset = Math.min(0, Math.max(offset, -mIndicatorHeight * 2));
                }
                mContent.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = Math.abs(mContent.getTranslationY());
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= mIndicatorHeight;
                int drag = mDrag;
                mDrag = DRAG_NONE;
                if (released && drag == DRAG_DOWN) {
                    startRefresh();
                } else if (released && drag == DRAG_UP) {
                    startLoadMore(true);
                } else {
                    settle();
                }
                return true;
            default:
                return true;
        }
    }
}
