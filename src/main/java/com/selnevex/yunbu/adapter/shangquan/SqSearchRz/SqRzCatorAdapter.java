package com.selnevex.yunbu.adapter.shangquan.SqSearchRz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.ui.shangquan.SqSearchRzActivity;

import java.util.List;
import java.util.Map;

/**
 * Business-type labels for SqSearchRzActivity. Each map holds its label under "text". The activity
 * keeps the checked state and recolours tv_name of a tapped item itself, so a bind only sets the
 * text and leaves the background alone.
 */
public class SqRzCatorAdapter extends BaseAdapter {

    private List<Map<String, Object>> list;
    private SqSearchRzActivity context;

    public SqRzCatorAdapter(List<Map<String, Object>> list, SqSearchRzActivity context) {
        this.list = list;
        this.context = context;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sqrz_type, null);
            holder = new XjHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (XjHolder) convertView.getTag();
        }
        holder.tv_name.setText(list.get(position).get("text") + "");
        return convertView;
    }

    public class XjHolder {
        TextView tv_name;

        public XjHolder(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
