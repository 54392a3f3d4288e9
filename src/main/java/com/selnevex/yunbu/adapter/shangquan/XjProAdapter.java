/*
 * Lists the samples held by XjDataActivity, showing each sample's number and name. Tapping a row's
 * iv image removes that sample, passes the shortened list back through setProView, and redraws.
 * The adapter keeps the list object it was given, so a removal changes that same list.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.sample.SampleModel;
import com.selnevex.yunbu.ui.shangquan.XjDataActivity;

import java.util.ArrayList;

public class XjProAdapter extends BaseAdapter {

    private XjDataActivity context;
    private ArrayList<SampleModel> list;

    public XjProAdapter(XjDataActivity context, ArrayList<SampleModel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * After this call, removals act on the newly given list object.
     */
    public void setList(ArrayList<SampleModel> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xj_data, null);
            holder = new XjHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (XjHolder) convertView.getTag();
        }
        final SampleModel info = list.get(position);
        holder.tv1.setText(info.getSampleNo());
        holder.tv2.setText(info.getSampleName());
        // The listener is rebuilt on each draw, so a recycled row removes the sample it currently
        // shows.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove(Object) drops the first element equal to info, so it targets the item
                // this row was drawn for rather than a position index.
                list.remove(info);
                context.setProView(list);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public class XjHolder {
        @Bind(R.id.tv1)
        TextView tv1;
        @Bind(R.id.tv2)
        TextView tv2;
        @Bind(R.id.iv)
        ImageView iv;

        public XjHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
