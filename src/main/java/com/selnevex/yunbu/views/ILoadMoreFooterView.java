/*
 * Acts as a footer for a load-more container and stays hidden in every state except waiting to
 * load more, when it shows with empty text. When loading finishes with no more data on a non-empty
 * list, it shows an end-of-data toast, but only if the page set through setPage is above 1.
 */
package com.selnevex.yunbu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.utils.UHelper;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreUIHandler;

public class ILoadMoreFooterView extends LinearLayout implements LoadMoreUIHandler {


    private TextView loadText ;
    private Context context ;
    /**
     * Page number supplied by setPage, 0 until set. It only gates the end-of-data toast.
     */
    private int page ;

    public ILoadMoreFooterView(Context context) {
        this(context, null);
        this.context =context ;
    }

    public ILoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context =context ;
    }

    public ILoadMoreFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupViews();
        this.context =context ;
    }

    private void setupViews() {
        // Uses getContext() because the context field is assigned only after the super constructor
        // and this call have returned.
        LayoutInflater.from(getContext()).inflate(R.layout.view_footer, this);
        loadText = (TextView) findViewById(R.id.tv);
        setVisibility(GONE);
    }

    @Override
    public void onLoading(LoadMoreContainer container) {
        setVisibility(GONE);
        loadText.setText("加载中");
    }

    @Override
    public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
        // Example: no more data on a non-empty list with page 3 shows the toast; with page 1, or
        // with an empty list, the footer just hides.
        if (!hasMore) {
            setVisibility(GONE);
            if (empty) {
                loadText.setText("");
            } else {
                loadText.setText("");
                if(page > 1){
                    UHelper.showToast(context, "数据已全部加载");
                }

            }
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer container) {
        setVisibility(VISIBLE);
        loadText.setText("");
    }

    public void setPage(int page) {
        this.page = page;
    }
}
