package com.selnevex.yunbu.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Vertical layout that puts a hidden header above its content (a ScrollView or an AdapterView).
 * Pulling the content down while it is at its top shows the header; releasing once the header is
 * fully out starts a refresh, which lasts until onHeaderRefreshComplete. There is no pull-up
 * footer, so pulling up never loads more.
 */
public class PullToRefreshView extends LinearLayout {
    private static final int PULL_TO_REFRESH = 2;
    private static final int RELEASE_TO_REFRESH = 3;
    private static final int REFRESHING = 4;

    private View mHeaderView;
    private TextView mHeaderTextView;
    private ProgressBar mHeaderProgressBar;
    private int mHeaderViewHeight;
    private AdapterView<?> mAdapterView;
    private ScrollView mScrollView;
    private int mLastMotionY;
    private int mTouchSlop;
    private boolean mPulling;
    private int mHeaderState = PULL_TO_REFRESH;
    /**
     * Load-more is not offered here; callers switch it off and the flag only records that.
     */
    private boolean mEnablePullLoadMoreDataStatus = true;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;

    public PullToRefreshView(Context context) {
        super(context);
        init();
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mHeaderViewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        addHeaderView();
    }

    /**
     * The header goes in first, so the children of the layout file come after it. A negative
     * top margin of its own height keeps it above the visible area.
     */
    private void addHeaderView() {
        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER);
        mHeaderProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        mHeaderProgressBar.setVisibility(View.GONE);
        header.addView(mHeaderProgressBar);
        mHeaderTextView = new TextView(getContext());
        mHeaderTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mHeaderTextView.setTextColor(Color.GRAY);
        mHeaderTextView.setPadding(mHeaderViewHeight / 6, 0, 0, 0);
        mHeaderTextView.setText("下拉刷新");
        header.addView(mHeaderTextView);
        mHeaderView = header;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderViewHeight);
        params.topMargin = -mHeaderViewHeight;
        addView(mHeaderView, params);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content is the first child after the header that can scroll.
        for (int i = 1; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof AdapterView<?>) {
                mAdapterView = (AdapterView<?>) view;
                break;
            }
            if (view instanceof ScrollView) {
                mScrollView = (ScrollView) view;
                break;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int y = (int) e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = y - mLastMotionY;
                if (isRefreshViewScroll(deltaY)) {
                    mPulling = true;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                int deltaY = y - mLastMotionY;
                if (mPulling) {
                    headerPrepareToRefresh(deltaY);
                }
                mLastMotionY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    if (getHeaderTopMargin() >= 0) {
                        headerRefreshing();
                    } else {
                        setHeaderTopMargin(-mHeaderViewHeight);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only a downward pull while the content shows its top, and not during a refresh.
     */
    private boolean isRefreshViewScroll(int deltaY) {
        if (mHeaderState == REFRESHING || deltaY <= mTouchSlop) {
            return false;
        }
        if (mAdapterView != null) {
            View child = mAdapterView.getChildAt(0);
            if (child == null) {
                return true;
            }
            return mAdapterView.getFirstVisiblePosition() == 0
                    && child.getTop() >= mAdapterView.getPaddingTop();
        }
        if (mScrollView != null) {
            return mScrollView.getScrollY() == 0;
        }
        return false;
    }

    /**
     * The header follows the finger at a third of its speed. Once it is fully out, letting go
     * starts the refresh.
     */
    private void headerPrepareToRefresh(int deltaY) {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        int newTopMargin = (int) (params.topMargin + deltaY * 0.3f);
        if (newTopMargin < -mHeaderViewHeight) {
            newTopMargin = -mHeaderViewHeight;
        }
        setHeaderTopMargin(newTopMargin);
        if (newTopMargin >= 0 && mHeaderState != RELEASE_TO_REFRESH) {
            mHeaderTextView.setText("松开刷新");
            mHeaderState = RELEASE_TO_REFRESH;
        } else if (newTopMargin < 0 && mHeaderState != PULL_TO_REFRESH) {
            mHeaderTextView.setText("下拉刷新");
            mHeaderState = PULL_TO_REFRESH;
        }
    }

    private void headerRefreshing() {
        mHeaderState = REFRESHING;
        setHeaderTopMargin(0);
        mHeaderProgressBar.setVisibility(View.VISIBLE);
        mHeaderTextView.setText("正在刷新...");
        if (mOnHeaderRefreshListener != null) {
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        }
    }

    /**
     * Hides the header again and allows the next pull.
     */
    public void onHeaderRefreshComplete() {
        setHeaderTopMargin(-mHeaderViewHeight);
        mHeaderProgressBar.setVisibility(View.GONE);
        mHeaderTextView.setText("下拉刷新");
        mHeaderState = PULL_TO_REFRESH;
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        params.topMargin = topMargin;
        mHeaderView.setLayoutParams(params);
        invalidate();
    }

    private int getHeaderTopMargin() {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        return params.topMargin;
    }

    public void setEnablePullLoadMoreDataStatus(boolean enable) {
        mEnablePullLoadMoreDataStatus = enable;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerRefreshListener) {
        mOnHeaderRefreshListener = headerRefreshListener;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }
}
