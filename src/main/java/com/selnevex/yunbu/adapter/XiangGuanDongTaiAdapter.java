/*
 * Turns NoticaListModle items into XiangGuanDongTaiAdapterView rows. Each call builds a new row
 * view and copies in the category, a title line, the company name, the content, the time and a
 * head image URL. setmList ignores null and keeps the previous list, and it does not refresh the
 * list itself.
 */
package com.selnevex.yunbu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.NoticaListModle;
import com.selnevex.yunbu.views.XiangGuanDongTaiAdapterView;

import java.util.ArrayList;

public class XiangGuanDongTaiAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<NoticaListModle> mList;

    public XiangGuanDongTaiAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<NoticaListModle>();
    }

    public void setmList(ArrayList<NoticaListModle> list) {
        if (list != null) {
            mList = list;
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the item, so callers must read mList themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        XiangGuanDongTaiAdapterView view = new XiangGuanDongTaiAdapterView(mContext);

        // Category 1 shows the fixed xunjia string; 2 to 4 show the item's own category text; any
        // other id leaves the category unset.
        switch (mList.get(position).getCategoryID()) {
            case 1:
                view.setCategory(mContext.getString(R.string.xunjia));
                break;
            case 2:
                view.setCategory(mList.get(position).getCategory());
                break;
            case 3:
                view.setCategory(mList.get(position).getCategory());
                break;
            case 4:
                view.setCategory(mList.get(position).getCategory());
                break;
        }
        // Real name and title are joined with a tab into one line.
        view.setTexttitle(mList.get(position).getRealName() + "\t" + mList.get(position).getTitle());
        // getData() must return non-null for every item, since the company name is read from it
        // directly.
        view.setCompanyName(mList.get(position).getData().getCompanyName());
        view.setContent(mList.get(position).getContent());
        view.setInsertTime(mList.get(position).getInsertTime());
        // The image URL is HostUrl, a slash, and the head image path; host "h" with path "a.png"
        // gives "h/a.png".
        view.setimageUrl(com.selnevex.yunbu.base.finals.SysConstant.HostUrl + "/" + mList.get(position).getHeadImage());
        return view;
    }
}
