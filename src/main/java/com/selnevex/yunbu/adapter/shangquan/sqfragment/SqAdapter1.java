/*
 * Shows provinces as rows for an AdapterView, with at most one row highlighted. The highlighted
 * position is kept in index. For each row, getView paints the row from index and attaches a click
 * handler. For a row that is not yet selected, that handler passes the province's cities to the
 * owning FragmentBuy, stores the province ID in the fragment's mapArea under key "1", moves index
 * and triggers a redraw.
 */
package com.selnevex.yunbu.adapter.shangquan.sqfragment;

import android.app.Activity;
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
import com.selnevex.yunbu.model.area.ProvInfo;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentBuy;

import java.util.List;

public class SqAdapter1 extends BaseAdapter {

    private Activity context;
    private List<ProvInfo> list;
    private FragmentBuy frg;
    /**
     * A value of -1 highlights no row, because positions start at 0.
     */
    private int index = -1;

    public SqAdapter1(List<ProvInfo> list, Activity context, FragmentBuy frg) {
        this.context = context;
        this.list = list;
        this.frg = frg;
    }
    /**
     * Only stores the position; rows repaint on the next notifyDataSetChanged or redraw.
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
        SqHolder holder;
        // An inflated row keeps its SqHolder in the view tag, so each row's views are looked up
        // only once.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sq_list, null);
            holder = new SqHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SqHolder) convertView.getTag();
        }
        final ProvInfo info = list.get(position);
        // Both branches set the background, text color and icon, because a recycled row may still
        // show the other state. For example, with index 2, row 2 gets bg_blue, white text and
        // sq_item2, and every other row gets white, dark_gray and sq_item1.
        if (index == position) {
            holder.iv.setImageResource(R.drawable.sq_item2);
            holder.ll.setBackgroundColor(ContextCompat.getColor(context,R.color.bg_blue));
            holder.tv.setTextColor(ContextCompat.getColor(context,R.color.white));
        } else {
            holder.ll.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            holder.tv.setTextColor(ContextCompat.getColor(context,R.color.dark_gray));
            holder.iv.setImageResource(R.drawable.sq_item1);
        }
        holder.tv.setText(info.getProvinceName());
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the selected row does nothing. Otherwise notifyDataSetChanged
                // repaints the visible rows so that the old highlight clears.
                if (index != position) {
                    frg.setList2(info.getCity());
                    frg.mapArea.put("1",info.getProvinceID());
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
