/*
 * Shows MbInfo templates with one item at a time highlighted as chosen, and passes the chosen
 * template id to the owning XjFragment3 through its mbId field. Tapping a row's tv_mb asks the
 * fragment to delete that template, and notifyList with the id then drops it here. The row count
 * comes from size, set through setSize, not from the list. size starts at 0, so rows appear only
 * after setSize, and it must not exceed list.size().
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.shangquan.MbInfo;
import com.selnevex.yunbu.ui.shangquan.XjFragment3;

import java.util.List;

public class XjGvAdapter extends BaseAdapter {

    private Context context;
    private List<MbInfo> list;
    /**
     * Index of the highlighted item, or -1 when none; it must stay below list.size() because the
     * click handler reads list.get(selectPosition).
     */
    private int selectPosition=-1;
    private XjFragment3 frg;

    public XjGvAdapter(Context context, List<MbInfo> list,XjFragment3 frg) {
        this.context = context;
        this.list = list;
        this.frg=frg;
    }

    public void setList(List<MbInfo> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Sets only the index; the items' select flags and the view are left as they are.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * Row count reported by getCount, kept apart from list.size().
     */
    private int size=0;

    public void setSize(int size) {
        this.size = size;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return size;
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
        if (convertView==null)
        {
            convertView= LayoutInflater.from(context).inflate(R.layout.item_mb,null);
            holder=new XjHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (XjHolder) convertView.getTag();
        }
        final MbInfo info=list.get(position);
        // The highlight follows the item's own select flag, not selectPosition, so the two must
        // agree.
        if (info.isSelect())
        {
            holder.ll_mb.setBackgroundColor(ContextCompat.getColor(context, R.color.status_color));
            holder.tv_mb.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.tv_mb_name.setTextColor(ContextCompat.getColor(context,R.color.white));
        }else {
            holder.ll_mb.setBackgroundColor(ContextCompat.getColor(context,R.color.gray1));
            holder.tv_mb.setTextColor(ContextCompat.getColor(context,R.color.gray));
            holder.tv_mb_name.setTextColor(ContextCompat.getColor(context,R.color.gray));
        }
        holder.tv_mb_name.setText(info.getTemplateName());
        holder.ll_mb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row already chosen does nothing; otherwise, e.g. moving from 2 to 4
                // clears item 2's flag, sets item 4's, sends item 4's template id to the fragment
                // and sets selectPosition to 4.
                if (selectPosition!=position){
                    info.setSelect(true);
                    if (selectPosition!=-1)
                    {
                        MbInfo info1=list.get(selectPosition);
                        info1.setSelect(false);
                    }
                    frg.mbId=info.getInquiryTemplateID();
                    notifyDataSetChanged();
                    selectPosition=position;
                }

            }
        });
        holder.tv_mb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is left to the fragment, which gets the template id and this row's
                // position.
                frg.deletePlate(info.getInquiryTemplateID(),position);
            }
        });
        return convertView;
    }

    /**
     * Removes the first item whose template id matches and shrinks size to match; the loop breaks
     * right after removing so the for-each never continues over the changed list.
     */
    public void notifyList(int id)
    {
        for (MbInfo info:list)
        {
            if (info.getInquiryTemplateID()==id)
            {
                list.remove(info);
                setSize(list.size());
                notifyDataSetChanged();
                break;
            }
        }
    }

    public class XjHolder
    {
        @Bind(R.id.ll_mb)
        LinearLayout ll_mb;
        @Bind(R.id.tv_mb)
        TextView tv_mb;
        @Bind(R.id.tv_mb_name)
        TextView tv_mb_name;

        /**
         * Fills the three annotated fields from view through ButterKnife.
         */
        public XjHolder(View view)
        {
            ButterKnife.bind(this,view);
        }
    }
}
