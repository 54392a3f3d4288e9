/*
 * Backs a single-choice list of CityInfo rows for FragmentSell. Each row shows a city name and an
 * icon. The row at index gets the sq_item2 icon on blue with white text, and every other row gets
 * sq_item1 on white with dark gray text. Tapping an unselected row passes that city's getRegion()
 * value to frg.setList3, records its city ID in frg.mapArea under key "2", moves index and
 * redraws. setList swaps the cities without resetting index.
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
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentSell;

import java.util.List;

public class SqSaleAdapter2 extends BaseAdapter {

    private List<CityInfo> list;
    private Context context;
    /**
     * Position of the highlighted row. The starting value of -1 means no row is highlighted.
     */
    private int index = -1;
    private FragmentSell frg;

    public SqSaleAdapter2(List<CityInfo> list, Context context, FragmentSell frg) {
        this.context = context;
        this.list = list;
        this.frg = frg;
    }

    /**
     * Redraws at once but keeps index, so the same position stays highlighted in the new list
     * unless setIndex is also called.
     */
    public void setList(List<CityInfo> list) {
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
        final CityInfo info = list.get(position);
        // Each branch sets the icon, background and text color because a recycled row keeps the
        // state of the row it showed last. For example, with index 1 only the second city is blue.
        if (index == position) {
            holder.iv.setImageResource(R.drawable.sq_item2);
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_blue));
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.iv.setImageResource(R.drawable.sq_item1);
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
        }
        holder.tv.setText(info.getCityName());
        // A new listener is set on each bind so a recycled row reacts with its current position
        // and city.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing, so setList3 and the map
                // are left as they are.
                if (index != position) {
                    frg.setList3(info.getRegion());
                    frg.mapArea.put("2", info.getCityID());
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
