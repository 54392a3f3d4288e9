package com.selnevex.yunbu.adapter.yangpin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.selnevex.yunbu.model.sample.SampleModel;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.views.YangPinKuView;

import java.util.ArrayList;

/**
 * Grid of sample cards to pick from, two per row. Each card's mark shows the sample's isSelect
 * state; the host toggles it on item click and redraws.
 */
public class YangPinKuAdapter2 extends BaseAdapter {

    private Context mContext;
    private ArrayList<SampleModel> mList;

    /**
     * Starts with an empty list, so getCount is 0 before setmList2.
     */
    public YangPinKuAdapter2(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself and redraws.
     */
    public void setmList2(ArrayList<SampleModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public SampleModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh card on every call, as in YangPinKuAdapter; convertView is not reused.
        YangPinKuView v = new YangPinKuView(mContext);
        int systemwidth = DensityUtils.deviceWidthPX(mContext);
        // Two columns after 25dp of spacing, with a square image at the column width.
        int width = (systemwidth - DensityUtils.dip2px(mContext, 25)) / 2;
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(width, AbsListView.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(params);
        v.setImageviewLayoutparams(width, width);
        SampleModel info = mList.get(position);
        v.setbianhao("" + info.getSampleNo());
        v.setPinming("" + info.getSampleName());
        // Null, empty and blank paths set no URL; "api/" is removed before the server base is
        // prefixed.
        if (info.getSampleCurrentPicUrl() != null && !info.getSampleCurrentPicUrl().trim().equals("")) {
            v.setimageviewUrl(com.selnevex.yunbu.base.finals.SysConstant.HostUrl + "/" + info.getSampleCurrentPicUrl().replace("api/", ""));
        }
        // The mark is always shown; only its image follows the selection.
        v.setReddianVisibility(View.VISIBLE);
        if (info.isSelect()) {
            v.setReddianTrue();
        } else {
            v.setReddianFalse();
        }
        return v;
    }
}
