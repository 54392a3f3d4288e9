/*
 * Shows regions as rows for an AdapterView, with at most one row highlighted at position index.
 * setList replaces the rows and redraws them, and setIndex moves the highlight without a redraw.
 * Clicking a row that is not yet selected stores its region ID in the owning FragmentBuy's mapArea
 * under key "3", moves index and repaints. No further list is passed on.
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
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentBuy;

import java.util.List;

public class SqAdapter3 extends BaseAdapter {

    private Context context;
    private List<RegionInfo> list;
    private FragmentBuy frg;
    /**
     * A value of -1 highlights no row, because positions start at 0.
     */
    private int index = -1;

    public SqAdapter3(List<RegionInfo> list, Context context, FragmentBuy frg) {
        this.context = context;
        this.list = list;
        this.frg = frg;
    }

    /**
     * index keeps its old value across the swap unless setIndex is called.
     */
    public void setList(List<RegionInfo> list) {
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
        // The SqHolder is stored in the row's tag, so reused rows skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sq_list, null);
            holder = new SqHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SqHolder) convertView.getTag();
        }
        final RegionInfo info = list.get(position);
        // The icon is hidden on every row, selected or not, so only the background and the text
        // color mark the selection.
        holder.iv.setVisibility(View.GONE);
        // Both colors are set in each branch, because a recycled row may still carry the other
        // state. With index 1, row 1 is bg_blue with white text, and the others are white with
        // dark_gray text.
        if (index == position) {
            holder.ll.setBackgroundColor(ContextCompat.getColor(context,R.color.bg_blue));
            holder.tv.setTextColor(ContextCompat.getColor(context,R.color.white));
        } else {
            holder.ll.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            holder.tv.setTextColor(ContextCompat.getColor(context,R.color.dark_gray));
        }
        holder.tv.setText(info.getRegionName());
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the selected row does nothing. Otherwise the redraw clears the old
                // highlight and paints the new one.
                if (index != position) {
                    frg.mapArea.put("3",info.getRegionID());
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
