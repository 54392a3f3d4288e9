/*
 * Lists the search parameters chosen in SqSearchCsActivity. Each row shows the parameter's field
 * value in the status colour, next to a tv_mb view. Tapping tv_mb asks the activity to delete the
 * parameter at that row's position through deleteListParam. The row whose value is "全部" hides that
 * view, so that row offers no delete tap.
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
import com.selnevex.yunbu.model.sample.AddParam;
import com.selnevex.yunbu.ui.shangquan.SqSearchCsActivity;

import java.util.List;

public class SqCsParamAdapter extends BaseAdapter {

    private SqSearchCsActivity context;
    private List<AddParam> list;

    public SqCsParamAdapter(SqSearchCsActivity context, List<AddParam> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps in a new list and redraws. The positions later passed to deleteListParam index
     * whichever list is current when the row is drawn.
     */
    public void setList(List<AddParam> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        XjHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mb, null);
            holder = new XjHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (XjHolder) convertView.getTag();
        }
        AddParam info = list.get(position);

        // Both views get the same colour on every draw, whether the row is new or recycled.
        holder.tv_mb_name.setTextColor(ContextCompat.getColor(context,R.color.status_color));
        holder.tv_mb.setTextColor(ContextCompat.getColor(context,R.color.status_color));
        holder.tv_mb_name.setText(info.getFieldValue());

        // Visibility is set in both branches because a recycled row may come with tv_mb hidden or
        // shown for a different item.
        if (info.getFieldValue().equals("全部")) {
            holder.tv_mb.setVisibility(View.GONE);
        } else {
            holder.tv_mb.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on each draw, so a recycled view reports the position it
        // currently shows. The adapter removes nothing itself and leaves the deletion to the
        // activity.
        holder.tv_mb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.deleteListParam(position);
            }
        });
        return convertView;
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
