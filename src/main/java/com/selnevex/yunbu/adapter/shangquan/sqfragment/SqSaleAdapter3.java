/*
 * Backs a single-choice list of RegionInfo rows for FragmentSell. Each row shows its region name.
 * The row at index is drawn blue with white text, and every other row is white with dark gray
 * text. Tapping an unselected row writes that row's region ID into frg.mapArea under key "3",
 * moves index to it and redraws the list. Since index starts at -1, nothing is highlighted until a
 * tap or a call to setIndex.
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
import com.selnevex.yunbu.model.area.RegionInfo;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentSell;

import java.util.List;

public class SqSaleAdapter3 extends BaseAdapter {

    private List<RegionInfo> list;
    private Context context;
    /**
     * Position of the highlighted row. A value of -1, or any value outside 0..getCount()-1,
     * highlights nothing.
     */
    private int index = -1;
    private FragmentSell frg;

    public SqSaleAdapter3(List<RegionInfo> list, Context context, FragmentSell frg) {
        this.context = context;
        this.list = list;
        this.frg = frg;
    }

    /**
     * Redraws at once but keeps index, so the same position stays highlighted in the new list
     * unless setIndex is also called.
     */
    public void setList(List<RegionInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the new highlight appears only on the next redraw.
     */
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
        // Ids are positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SqHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sq_list, null);
            holder = new SqHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SqHolder) convertView.getTag();
        }
        final RegionInfo info = list.get(position);
        // The icon is hidden on every bind, so a recycled row never shows it.
        holder.iv.setVisibility(View.GONE);
        // Both branches set the background and the text color because a recycled row keeps the
        // colors of the row it showed last. For example, with index 3 only position 3 is blue.
        if (index == position) {
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_blue));
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
        }
        holder.tv.setText(info.getRegionName());
        // A new listener is set on each bind so a recycled row reacts with its current position
        // and info.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing.
                if (index != position) {
                    frg.mapArea.put("3", info.getRegionID());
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
