/*
 * Turns notice items into NoticeBoardAdapterViews rows for a list view. setList swaps the backing
 * list and triggers a redraw. getView reuses a recycled row only when it is already a
 * NoticeBoardAdapterViews, and fills it from the item at that position.
 */
package com.selnevex.yunbu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnevex.yunbu.base.finals.SysConstant;
import com.selnevex.yunbu.model.GetNoticeListModle;
import com.selnevex.yunbu.views.NoticeBoardAdapterViews;

import java.util.List;

/**
 * Notice rows: publisher, content, time and the pinned mark, drawn with NoticeBoardAdapterViews.
 */
public class NoticeBoardListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Must not be null, since getCount calls size on it directly.
     */
    private List<GetNoticeListModle.data.Item> mList;

    public NoticeBoardListAdapter(Context context, List<GetNoticeListModle.data.Item> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Keeps the given list itself and redraws.
     */
    public void setList(List<GetNoticeListModle.data.Item> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so it does not follow an item when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeBoardAdapterViews view;
        // A recycled row of any other type is ignored and a fresh view is built, so the cast here
        // cannot fail.
        if (convertView instanceof NoticeBoardAdapterViews) {
            view = (NoticeBoardAdapterViews) convertView;
        } else {
            view = new NoticeBoardAdapterViews(mContext);
        }
        GetNoticeListModle.data.Item item = mList.get(position);
        view.setTexttitle(item.getUserName());
        view.settextcontent(item.getContent());
        view.settime(item.getInsertTime());
        // The head image is a path starting with "/" on the server.
        view.setimageUrl(SysConstant.HostUrl + item.getUserProfileHeadImage());
        // 1 = pinned
        view.setVisible(item.getIsTop());
        // Every field is set on each call, so a recycled row shows nothing left over from its
        // previous notice.
        return view;
    }
}
