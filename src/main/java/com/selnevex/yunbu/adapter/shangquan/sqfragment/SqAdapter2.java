/*
 * Shows cities as rows for an AdapterView, with at most one row highlighted at position index.
 * setList replaces the rows and redraws them. Each row gets a click handler. For a row that is not
 * yet selected, it passes that city's regions to the owning FragmentBuy through setList3, stores
 * the city ID in mapArea under key "2", moves index and repaints. setIndex changes the highlight
 * without a redraw.
 */
package com.selnevex.yunbu.adapter.shangquan.sqfragment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.area.CityInfo;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentBuy;

import java.util.List;

public class SqAdapter2 extends BaseAdapter {

    private Context context;
    private List<CityInfo> list;
    private FragmentBuy frg;
    /**
     * A value of -1 highlights no row, because positions start at 0.
     */
    private int index = -1;

    public SqAdapter2(List<CityInfo> list, Context context, FragmentBuy frg) {
        this.context = context;
        this.list = list;
        this.frg = frg;
    }

    /**
     * index is left as it is, so an old highlight position carries over to the new list unless
     * setIndex changes it.
     */
    public void setList(List<CityInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SqHolder holder;
        // A new row stores its SqHolder in the view tag; a recycled row reads it back instead of
        // looking its views up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sq_list, null);
            holder = new SqHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SqHolder) convertView.getTag();
        }
        final CityInfo info = list.get(position);
        // Each branch sets all three properties, because a recycled row may still show the other
        // state. With index 0, row 0 is bg_blue with white text and sq_item2, and the rest are
        // white with dark_gray text and sq_item1.
        if (index == position) {
            holder.iv.setImageResource(R.drawable.sq_item2);
            holder.ll.setBackgroundColor(ContextCompat.getColor(context,R.color.bg_blue));
            holder.tv.setTextColor(ContextCompat.getColor(context,R.color.white));
        } else {
            holder.ll.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            holder.iv.setImageResource(R.drawable.sq_item1);
            holder.tv.setTextColor(ContextCompat.getColor(context,R.color.dark_gray));
        }
        holder.tv.setText(info.getCityName());
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat click on the highlighted row is ignored. Otherwise notifyDataSetChanged
                // redraws the rows so that only the new position is highlighted.
                if (index != position) {
                    frg.setList3(info.getRegion());
                    frg.mapArea.put("2",info.getCityID());
                    index = position;
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    public class SqHolder {

        @Bind(R.id.tv)
        TextView tv;
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.ll)
        LinearLayout ll;

        public SqHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
