/*
 * Shows a list of YjDetailRecord entries as single-line text rows from the item_xj_data2 layout,
 * with each row's holder kept in its tag for reuse. The host supplies the list at construction or
 * through setList. No click handling is attached, so the rows are display only.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.shangquan.YjDetailRecord;
import com.selnevex.yunbu.ui.shangquan.XjDetailActivity;

import java.util.List;

/**
 * Read-only buy-record rows of an inquiry in XjDetailActivity; each row shows the company name.
 */
public class XjDetailRecAdapter extends BaseAdapter {

    private XjDetailActivity context;
    /**
     * Used directly by getCount and getView, so it must be non-null; an empty list leaves the view
     * blank.
     */
    private List<YjDetailRecord> list;

    public XjDetailRecAdapter(XjDetailActivity context, List<YjDetailRecord> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<YjDetailRecord> list) {
        this.list = list;
        // Makes the AdapterView rebuild its rows from the replaced list.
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
        // Position is returned as the ID, so it does not follow a record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        XjHolder holder;
        if (convertView == null) {
            // A row is inflated only without a recycled view; later binds take the holder from the
            // tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xj_data2, null);
            holder = new XjHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (XjHolder) convertView.getTag();
        }
        YjDetailRecord info = list.get(position);
        // Each row shows only the company name from getCompnayName; the record's other fields are
        // not displayed.
        holder.tv.setText(info.getCompnayName());
        // The detail is read-only, so the delete icon of the shared row layout is hidden.
        holder.iv.setVisibility(View.GONE);
        return convertView;
    }

    public class XjHolder {
        TextView tv;
        ImageView iv;

        public XjHolder(View view) {
            tv = (TextView) view.findViewById(R.id.tv);
            iv = (ImageView) view.findViewById(R.id.iv);
        }
    }
}
