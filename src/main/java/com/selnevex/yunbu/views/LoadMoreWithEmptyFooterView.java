/*
 * Load-more footer for the cube LoadMoreContainer that shows loading, tap-to-load and end-of-list
 * texts, and that can show a separate empty-data text when a load finishes with nothing. The
 * container drives it through the LoadMoreUIHandler callbacks, while setEmptyText and
 * showEmptyView set up the empty case beforehand.
 */
package com.selnevex.yunbu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnevex.yunbu.R;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreUIHandler;

/**
 * Load-more footer view that can also show a text when there is no data.
 */
public class LoadMoreWithEmptyFooterView extends RelativeLayout implements LoadMoreUIHandler {

    /**
     * Status line for the loading, waiting and finished states.
     */
    private TextView mTextView;
    private TextView mEmptyText;
    /**
     * Defaults to true: an empty finished load shows mEmptyText unless showEmptyView(false) was
     * called.
     */
    private boolean mShowEmptyView = true;

    public LoadMoreWithEmptyFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreWithEmptyFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreWithEmptyFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setupViews();
    }

    /**
     * Setup
     */
    private void setupViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.load_more_footer_with_emptydata, this);
        mTextView = (TextView) findViewById(R.id.cube_views_load_more_default_footer_text_view);
        mEmptyText = (TextView) findViewById(R.id.foot_empty_text);

    }

    /**
     * 设置空文字
     */
    public void setEmptyText(int emptyText) {
        // Takes a string resource id, not literal text.
        mEmptyText.setText(emptyText);
    }


    /**
     * 当空的时候是否显示空的文字
     */
    public void showEmptyView(boolean showEmptyView) {
        mShowEmptyView = showEmptyView;
    }


    @Override
    public void onLoading(LoadMoreContainer container) {
        // Every callback sets the footer's own visibility, since onLoadFinish may have left it
        // INVISIBLE.
        setVisibility(VISIBLE);
        mTextView.setText(R.string.cube_views_load_more_loading);
    }

    @Override
    public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
        // While more data remains, the footer becomes INVISIBLE and keeps its layout space.
        if (!hasMore) {
            setVisibility(VISIBLE);
            if (empty) {
                // The empty text is set but the status line hidden, so only mEmptyText can show in
                // this case.
                mTextView.setText(R.string.cube_views_load_more_loaded_empty);
                mTextView.setVisibility(View.INVISIBLE);
                if (mShowEmptyView) {
                    mEmptyText.setVisibility(View.VISIBLE);
                } else {
                    mEmptyText.setVisibility(View.GONE);
                }

            } else {
                mTextView.setVisibility(View.VISIBLE);
                // Clears any empty-data text left from an earlier empty result.
                mEmptyText.setVisibility(View.GONE);

                mTextView.setText(R.string.cube_views_load_more_loaded_no_more);
            }
        } else {
            setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer container) {
        setVisibility(VISIBLE);
        // Shown when the container waits for a tap before loading the next page.
        mTextView.setText(R.string.cube_views_load_more_click_to_load_more);
    }
}
