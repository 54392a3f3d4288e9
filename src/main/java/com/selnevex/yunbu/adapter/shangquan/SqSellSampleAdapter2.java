/*
 * Feeds an adapter view with SqSell samples, each drawn as a new YangPinKuView sized to half the
 * usable screen width, with sample number, name, optional picture and a selection dot. The list
 * starts empty and is filled through setmList, setmList2 or addAll. Only setmList2 and addAll
 * notify the view, so after setmList, clear or removeAll the caller must refresh.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.selnevex.yunbu.model.sample.SampleModel;
import com.selnevex.yunbu.model.shangquan.SqSell;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.views.YangPinKuView;

import java.util.ArrayList;

public class SqSellSampleAdapter2 extends BaseAdapter {

    private Context mContext;
    private ArrayList<SqSell> mList;

    public SqSellSampleAdapter2(Context context){
        mContext = context;
        mList = new ArrayList<>();
    }

    /**
     * A null list is ignored and the current list is kept.
     */
    public void setmList(ArrayList<SqSell> list){
        if(list != null){
            mList = list;
        }
    }
    public void setmList2(ArrayList<SqSell> list){
        mList = list;
        notifyDataSetChanged();
    }
    public void clear(){
        if(mList != null){
            mList.clear();
        }
    }

    public void addAll(ArrayList<SqSell> sampdata) {
        mList.addAll(sampdata);
        notifyDataSetChanged();
    }

    /**
     * Removes every entry equal to an element of datas; no refresh follows.
     */
    public void removeAll(ArrayList<SampleModel> datas) {
        mList.removeAll(datas);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public SqSell getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is built on every call, and convertView is not reused.
        YangPinKuView yangPinKuView = new YangPinKuView(mContext);
        int systemwidth = DensityUtils.deviceWidthPX(mContext);
        // The width is half the screen width left after 25dp of spacing, using integer division.
        // If dip2px gives 75 on a 1080px screen, the width is (1080 - 75) / 2 = 502. The image is
        // then made a square of that width.
        int width =(systemwidth - DensityUtils.dip2px(mContext,25.0F))/2;
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(width, AbsListView.LayoutParams.WRAP_CONTENT);
        yangPinKuView.setLayoutParams(layoutParams);
        yangPinKuView.setImageviewLayoutparams(width,width);
        // Concatenating with an empty string turns the number and name into text; a null value is
        // shown as the text null.
        yangPinKuView.setbianhao(""+mList.get(position).getSampleNo());
        yangPinKuView.setPinming(""+mList.get(position).getSampleName());
        // The picture is set only when the URL is not null, not empty and not a single space.
        // Every api/ in the path is removed and the host URL and a slash are put in front, so
        // api/img/a.jpg becomes HostUrl + "/img/a.jpg".
        if(mList.get(position).getSampleCurrentPicUrl() != null && !mList.get(position).getSampleCurrentPicUrl().equals("") && !mList.get(position).getSampleCurrentPicUrl().equals(" ")){
            yangPinKuView.setimageviewUrl(com.selnevex.yunbu.base.finals.SysConstant.HostUrl + "/"+mList.get(position).getSampleCurrentPicUrl().replace("api/",""));
        }
        // The dot is always made visible, then switched on or off from isSelectedSampleID.
        yangPinKuView.setReddianVisibility(View.VISIBLE);
        if(mList.get(position).isSelectedSampleID()){
            yangPinKuView.setReddianTrue();
        }else{
            yangPinKuView.setReddianFalse();
        }
        return yangPinKuView;
    }
}
