/*
 * Backs a single-choice list of CityInfo items for UserRegisterSetQYInfo, with each row showing
 * the city name. index holds the chosen position, and a tap on another row stores it and redraws.
 * Drawing the chosen row swaps its icon, colours it blue, passes the item's region list to the
 * screen through setList3, and puts its CityID into mapArea under key "2". setList swaps in new
 * data while index carries over.
 */
package com.selnevex.yunbu.adapter.shangquan.UserRegisterSetInfo;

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
import com.selnevex.yunbu.ui.register.UserRegisterSetQYInfo;

import java.util.List;

public class SqAdapter2 extends BaseAdapter {

    private UserRegisterSetQYInfo context;

    private List<CityInfo> list;

    /**
     * -1 means no city chosen, so neither setList3 nor the "2" entry fires until a tap.
     */
    private int index = -1;

    public SqAdapter2(List<CityInfo> list, UserRegisterSetQYInfo context) {
        this.context = context;
        this.list = list;
    }

    /**
     * index is not reset. With index 1 and a new list of three cities, city 1 of the new list is
     * drawn as chosen, and setList3 and mapArea get its data at once.
     */
    public void setList(List<CityInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw on its own.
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SqAdapter2.SqHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sq_list, null);
            holder = new SqAdapter2.SqHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SqAdapter2.SqHolder) convertView.getTag();
        }

        CityInfo info = list.get(position);

        // Runs each time the chosen row is drawn, so setList3 and the mapArea write repeat on
        // every redraw of that row.
        if (index == position) {
            index = position;
            holder.iv.setImageResource(R.drawable.sq_item2);
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_blue));
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.white));
            context.setList3(info.getRegion());
            context.mapArea.put("2", info.getCityID());
        } else {
            // A recycled convertView may still carry the highlight, so each property is set again.
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.iv.setImageResource(R.drawable.sq_item1);
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
        }
        holder.tv.setText(info.getCityName());
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-tapping the chosen row is a no-op. Any other tap redraws the list to move the
                // highlight.
                if (index != position) {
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
