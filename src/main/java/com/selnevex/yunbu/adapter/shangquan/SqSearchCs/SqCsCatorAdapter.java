/*
 * Backs a multi-select list of categories for SqSearchQgActivity. Each row shows a category name,
 * coloured by that item's isCheck string, and tapping the name flips the flag. The items ticked
 * this way are also collected in listSelect in the order they were tapped. getIds joins their ids
 * into one comma-separated string, and resetList empties the selection and unticks every item.
 * Each toggle or reset calls notifyDataSetChanged so the rows are redrawn in their new colours.
 */
package com.selnevex.yunbu.adapter.shangquan.SqSearchCs;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.sample.SampleCatogroy;
import com.selnevex.yunbu.ui.shangquan.SqSearchQgActivity;

import java.util.ArrayList;
import java.util.List;

public class SqCsCatorAdapter extends BaseAdapter {

    private SqSearchQgActivity context;
    private List<SampleCatogroy> list;
    /**
     * Changed only by row taps and resetList, so it holds just the items ticked through this
     * adapter, in tap order.
     */
    public List<SampleCatogroy> listSelect = new ArrayList<>();

    public SqCsCatorAdapter(SqSearchQgActivity context, List<SampleCatogroy> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the backing list but leaves listSelect as it is, so items selected from the old
     * list still appear in getIds.
     */
    public void setList(List<SampleCatogroy> list) {
        this.list = list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        XjHolder holder;
        // A recycled row already carries its holder in its tag. Only a new row is inflated and
        // bound.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_mb, null);
            holder = new XjHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (XjHolder) convertView.getTag();
        }
        final SampleCatogroy info = list.get(position);

        // The rows share the item_mb layout but hide its tv_mb view here, so only the name shows.
        holder.tv_mb.setVisibility(View.GONE);
        holder.tv_mb_name.setText(info.getName());
        // isCheck is a string and only "true" counts as ticked. Both colours are set on every draw
        // because a recycled row may still show another item's colours.
        if (info.getIsCheck().equals("true")) {
            holder.tv_mb_name.setBackgroundColor(ContextCompat.getColor(context,R.color.status_color));
            holder.tv_mb_name.setTextColor(ContextCompat.getColor(context,R.color.white));
        } else {
            holder.tv_mb_name.setBackgroundColor(ContextCompat.getColor(context,R.color.gray1));
            holder.tv_mb_name.setTextColor(ContextCompat.getColor(context,R.color.dark_gray));
        }
        holder.tv_mb_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.getIsCheck().equals("true")) {
                    info.setIsCheck("false");
                    listSelect.remove(info);
                } else {
                    info.setIsCheck("true");
                    listSelect.add(info);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }


    /**
     * 获取多选的值列表（以逗号分隔的id）
     */
    public String getIds() {
        // Worked example: with ids 3 and 7 selected, the loop builds "3,7," and the cut at the
        // last comma gives "3,7". With nothing selected, the length check skips the cut and "" is
        // returned.
        String ids = "";
        for (SampleCatogroy info : listSelect) {
            ids += info.getId() + ",";
        }
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.lastIndexOf(","));
        }
        return ids;
    }

    /**
     * 重置列表
     */
    public void resetList() {
        // Clearing listSelect and resetting every flag to "false" together keeps the highlighted
        // rows and getIds in agreement.
        listSelect.clear();
        for (SampleCatogroy info : list) {
            info.setIsCheck("false");
        }
        notifyDataSetChanged();
    }

    public class XjHolder {
        @Bind(R.id.tv_mb)
        TextView tv_mb;
        @Bind(R.id.tv_mb_name)
        TextView tv_mb_name;

        public XjHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
