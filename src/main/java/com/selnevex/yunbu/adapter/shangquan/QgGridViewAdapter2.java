/*
 * Shows DateBuy records as item_mb cells for QgSampleSearch, each with the record's content and a
 * removal control. A tap on tv_mb cancels the record by TaBuyID, drops it from the list, passes
 * the list to setValue and calls setScroll(1). It then sends a local broadcast with action
 * cancelQgList carrying the removed record.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.shangquan.DateBuy;
import com.selnevex.yunbu.ui.shangquan.QgSampleSearch;

import java.util.ArrayList;

public class QgGridViewAdapter2 extends BaseAdapter
{
    private QgSampleSearch context;
    private ArrayList<DateBuy> list;

    public QgGridViewAdapter2(QgSampleSearch context, ArrayList<DateBuy> list)
    {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws from the new list.
     */
    public void setList(ArrayList<DateBuy> list)
    {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int position)
    {
        return list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        XjHolder holder = null;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_mb, null);
            holder = new XjHolder(convertView);
            convertView.setTag(holder);
        } else
        {
            holder = (XjHolder) convertView.getTag();
        }

        final DateBuy info = list.get(position);
        holder.tv_mb_name.setText(info.getContent());

        holder.tv_mb.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The record is removed from this adapter's own list, and that same object goes to
                // setValue, so the activity and the adapter share it afterwards.
                context.cancleItem(info.getTaBuyID());
                list.remove(info);
                context.setValue(list);
                context.setScroll(1);
                // LocalBroadcastManager delivers the intent only within this app's process.
                // Receivers registered for cancelQgList find the removed record under the extra
                // key proNo. putExtra accepts it only because DateBuy is Serializable or
                // Parcelable.
                Intent intent = new Intent();
                intent.putExtra("proNo", info);
                intent.setAction("cancelQgList");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
        return convertView;
    }

    public class XjHolder
    {
        @Bind(R.id.tv_mb)
        TextView tv_mb;
        @Bind(R.id.tv_mb_name)
        TextView tv_mb_name;

        public XjHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
