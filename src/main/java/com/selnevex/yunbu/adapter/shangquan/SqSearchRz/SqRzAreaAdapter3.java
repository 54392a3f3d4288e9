/*
 * Turns a list of RegionInfo entries into grey name chips from the item_mb layout for
 * SqSearchRzActivity, reusing rows through a holder kept in each view's tag. The activity keeps
 * the selection. A tap stores the region ID in its mapArea under "san", adds the level-3 chip
 * through setParamListArea and then calls hideListArea. setList replaces the regions and redraws.
 */
package com.selnevex.yunbu.adapter.shangquan.SqSearchRz;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.area.RegionInfo;
import com.selnevex.yunbu.ui.shangquan.SqSearchRzActivity;

import java.util.List;

/**
 * Area chips of the third and last level (region) in SqSearchRzActivity. A tap records the choice
 * and closes the area chooser.
 */
public class SqRzAreaAdapter3 extends BaseAdapter {

    private SqSearchRzActivity context;
    /**
     * Kept by reference and used directly by getCount and getView, so it must be non-null; an
     * empty list leaves the grid blank.
     */
    private List<RegionInfo> list;

    public SqRzAreaAdapter3(SqSearchRzActivity context, List<RegionInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<RegionInfo> list) {
        this.list = list;
        // Asks the AdapterView to query getCount and getView again, so the chips match the new
        // list.
        notifyDataSetChanged();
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
        // Position doubles as the ID, so IDs are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        XjHolder holder;
        if (convertView == null) {
            // Inflation happens only when no recycled view is offered; later binds reuse the
            // holder from the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mb, null);
            holder = new XjHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (XjHolder) convertView.getTag();
        }
        final RegionInfo info = list.get(position);
        // Only the name chip is used here; the delete mark belongs to the chosen-path chips.
        holder.tv_mb.setVisibility(View.GONE);
        holder.tv_mb_name.setText(info.getRegionName());
        holder.tv_mb_name.setBackgroundColor(ContextCompat.getColor(context, R.color.gray1));
        // Colours are set on each bind, so a reused chip never keeps another look.
        holder.tv_mb_name.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
        // A fresh listener replaces the previous one on each bind, so the click uses the
        // RegionInfo captured for this position.
        holder.tv_mb_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Last area level: record it, append its chip and close the area chooser.
                context.mapArea.put("san", info.getRegionID());
                // Level 3 places this chip after the level-1 and level-2 chips in the host's
                // chosen path.
                context.setParamListArea(info.getRegionName(), info.getRegionID(), 3);
                context.hideListArea();
            }
        });
        return convertView;
    }

    public class XjHolder {
        TextView tv_mb;
        TextView tv_mb_name;

        public XjHolder(View view) {
            tv_mb = (TextView) view.findViewById(R.id.tv_mb);
            tv_mb_name = (TextView) view.findViewById(R.id.tv_mb_name);
        }
    }
}
