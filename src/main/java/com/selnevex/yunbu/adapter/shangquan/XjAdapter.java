/*
 * Shows a list of XjInfo items, one row each, with company text, a time text and a description
 * line whose prefix and source depend on the item's status. setList swaps in a new list and
 * refreshes the view; the list is held directly, so it must not be null when the view asks for a
 * count. Rows are recycled through an XjHolder kept as the view's tag.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.shangquan.XjInfo;

import java.util.List;

public class XjAdapter extends BaseAdapter {

    private Context context;
    private List<XjInfo> list;

    public XjAdapter(Context context, List<XjInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the list as given and redraws at once.
     */
    public void setList(List<XjInfo> list) {
        this.list = list;
        this.notifyDataSetChanged();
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
        if (convertView==null)
        {
            convertView= LayoutInflater.from(context).inflate(R.layout.item_sq_xj,null);
            holder=new XjHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (XjHolder) convertView.getTag();
        }
        XjInfo info=list.get(position);
        holder.tv_gs.setText(info.getToCompany());
        holder.tv_sj.setText(info.getInsertTime());
        // Status 0 picks the first prefix with getDescription1; any other value, e.g. 1, picks the
        // second prefix with getDescription2.
        if (info.getBusinessCircleStatus()==0)
        {
            holder.tv_content.setText("【求购信息】 "+info.getDescription1());
        }else {
            holder.tv_content.setText("【出售信息】 "+info.getDescription2());
        }
        return convertView;
    }

    public class XjHolder
    {
        @Bind(R.id.tv_gs)
        TextView tv_gs;
        @Bind(R.id.tv_sj)
        TextView tv_sj;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_sq)
        TextView tv_sq;

        /**
         * ButterKnife.bind fills the annotated fields from view through the matching ViewBinder.
         */
        public XjHolder(View view)
        {
            ButterKnife.bind(this,view);
        }
    }
}
