/*
 * Renders NoticaListModle items as NoticeBoardAdapterViews rows, putting the title in the heading
 * slot and passing 0 to setVisible for every row. The backing list is created empty in the
 * constructor, and no method here adds to it.
 */
package com.selnevex.yunbu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnevex.yunbu.base.finals.SysConstant;
import com.selnevex.yunbu.model.NoticaListModle;
import com.selnevex.yunbu.ui.shouye.RenWuTongZhiActivity;
import com.selnevex.yunbu.views.NoticeBoardAdapterViews;

import java.util.ArrayList;

/**
 * Task notice rows, drawn with NoticeBoardAdapterViews. The screen hands it no data, so the list
 * stays empty.
 */
public class RenWuTongZhiAdapter extends BaseAdapter {

    private RenWuTongZhiActivity mContext;
    /**
     * Owned by the adapter rather than handed in by the caller, so getCount reports 0 while it
     * holds nothing.
     */
    private ArrayList<NoticaListModle> mList;

    public RenWuTongZhiAdapter(RenWuTongZhiActivity context) {
        mContext = context;
        mList = new ArrayList<NoticaListModle>();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeBoardAdapterViews view;
        // Only a recycled NoticeBoardAdapterViews is reused; anything else is replaced by a new
        // view, so the cast is guarded.
        if (convertView instanceof NoticeBoardAdapterViews) {
            view = (NoticeBoardAdapterViews) convertView;
        } else {
            view = new NoticeBoardAdapterViews(mContext);
        }
        NoticaListModle item = mList.get(position);
        view.setTexttitle(item.getTitle());
        view.settextcontent(item.getContent());
        view.settime(item.getInsertTime());
        // Unlike NoticeBoardListAdapter, a "/" is placed between the host and the image path here.
        view.setimageUrl(SysConstant.HostUrl + "/" + item.getHeadImage());
        view.setVisible(0);
        return view;
    }
}
