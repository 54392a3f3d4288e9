/*
 * Supplies grid cells that show a sample's picture, number and name. Each cell is a YangPinKuView
 * sized to half of the screen width. getView builds a new view on every call without using
 * convertView, sizes the view and a square picture, and fills them from the SampleModel at that
 * position. setmList swaps the list reference and redraws.
 */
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

public class YangPinKuAdapter extends BaseAdapter {

    private  ArrayList<SampleModel> mList;
    private Context mContext;

    public YangPinKuAdapter(Context activity,ArrayList<SampleModel> list){
        this.mContext = activity;
        this.mList = list;
    }

    public void setmList(ArrayList<SampleModel> mList) {
        this.mList = mList;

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

        YangPinKuView v = new YangPinKuView(mContext);

        // The cell width is half of what remains of the screen width after 25dp. For example, on a
        // 1080 px screen where 25dp comes to 75 px, (1080 - 75) / 2 gives 502 px after integer
        // division. The picture is then set to width by width.
        int systemwidth = DensityUtils.deviceWidthPX(mContext);
        int width = (systemwidth - DensityUtils.dip2px(mContext,25))/2;

        AbsListView.LayoutParams parentParams = new AbsListView.LayoutParams(width,  ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(parentParams);
        v.setImageviewLayoutparams(width,width);
        v.setbianhao("" + mList.get(position).getSampleNo());
        v.setPinming(mList.get(position).getSampleName());
        // Every "api/" in the stored picture path is removed, and the result is appended to
        // SysConstant.HostUrl after a slash.
        v.setimageviewUrl(com.selnevex.yunbu.base.finals.SysConstant.HostUrl + "/" + mList.get(position).getSampleCurrentPicUrl().replace("api/",""));
        v.setReddianVisibility(View.GONE);
        // The corner view shows only when getIsToTa() returns exactly the text "true"; any other
        // value hides it.
        if (mList.get(position).getIsToTa().equals("true"))
            v.setShangQuanVisibility(View.VISIBLE);
        else
            v.setShangQuanVisibility(View.GONE);
        return v;
    }
}
