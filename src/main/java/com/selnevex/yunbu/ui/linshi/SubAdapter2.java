/*
 * Supplies rows of region beans to a ListView, inflating one layout per row and caching its text
 * view and color layout in a ViewHolder stored as the row's tag, so recycled rows skip the view
 * lookups. A single selected position, set from outside and -1 until then, decides which row is
 * drawn with the highlight colors. The caller must refresh the list after changing it for the
 * change to appear.
 */
package com.selnevex.yunbu.ui.linshi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.register.SetQY;

import java.util.List;

public class SubAdapter2 extends BaseAdapter {
    Context context;
    LayoutInflater layoutInflater;
    private List<SetQY.DataBean.ListBean.CityBean.RegionBean> listrb;
    /**
     * Stored from the constructor's position argument and not read anywhere in this class.
     */
    public int citiespoition;
    /**
     * -1 matches no row index, so until setSelectedPosition is called every row takes the
     * unselected colors.
     */
    private int selectedPosition = -1;
    private boolean mflag = true;

    public SubAdapter2(Context context, List<SetQY.DataBean.ListBean.CityBean.RegionBean> list, int position) {
        this.context = context;
        this.listrb = list;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        citiespoition =position;
    }


    @Override
    public int getCount() {
        return  listrb.size();
    }

    @Override
    public Object getItem(int position) {
        return listrb.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflate only when the list offers no recycled row; a recycled row already carries its
        // ViewHolder in its tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.sublist_item, null);

            viewHolder = new ViewHolder();

            viewHolder.textView = (TextView) convertView.findViewById(R.id.textview1);
            viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.colorlayout2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Colors are set on every call, not only on inflate, because a recycled row may still show
        // the previous row's highlight.
        if (selectedPosition == position) {
            viewHolder.textView.setTextColor(0xFFFF0000);
            viewHolder.layout.setBackgroundColor(0xFFCCCCCC);
        } else {
            viewHolder.textView.setTextColor(0xFFFFFFFF);
            viewHolder.layout.setBackgroundColor(0x0000000);
        }
        if(position==listrb.size()-1){
            Toast.makeText(context, "没有数据了", Toast.LENGTH_LONG).show();
        }else{
            viewHolder.textView.setText(listrb.get(position).getRegionName());
            viewHolder.textView.setTextColor(0xFF000000);
        }
        return convertView;
    }

    public static class ViewHolder {
        public LinearLayout layout;
        public TextView textView;

    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Shows the toast once index has reached or passed data; for example index 5 with data 5 shows
     * it, and index 4 does not.
     */
    public void isData(int index, int data) {
        if (index >= data) {
            Toast.makeText(context, "没有数据了", Toast.LENGTH_LONG).show();
        }
    }
}
