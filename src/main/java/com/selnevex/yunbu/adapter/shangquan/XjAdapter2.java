/*
 * Shows XjInfo rows with a per-row selection toggle and tracks the chosen items in list_delete for
 * a batch action. Tapping a row's toggle flips its select flag, adds it to or removes it from
 * list_delete and updates the select-all state on the owning XjFragment3; selectAllOrNot does the
 * same for every row at once. getIds and getstatus turn list_delete into comma-separated strings,
 * and notifyList then removes those items from the list and empties list_delete. The strings must
 * therefore be read before notifyList runs.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.content.Context;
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
import com.selnevex.yunbu.model.shangquan.XjInfo;
import com.selnevex.yunbu.ui.shangquan.XjFragment3;

import java.util.ArrayList;
import java.util.List;

public class XjAdapter2 extends BaseAdapter {

    private Context context;
    private List<XjInfo> list;
    /**
     * Items currently chosen, in the order they were chosen; kept in step with each item's select
     * flag.
     */
    private List<XjInfo> list_delete=new ArrayList<XjInfo>();
    /**
     * Owning fragment whose select-all fields are updated directly from row clicks.
     */
    private XjFragment3 frgment;

    public XjAdapter2(Context context, List<XjInfo> list, XjFragment3 frgment) {
        this.context = context;
        this.list = list;
        this.frgment=frgment;
    }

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
            // Uses the same row layout as XjAdapter, so each bind makes the toggle visible and
            // hides tv_sq.
            convertView= LayoutInflater.from(context).inflate(R.layout.item_sq_xj,null);
            holder=new XjHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (XjHolder) convertView.getTag();
        }
        final XjInfo info=list.get(position);
        holder.ll_select.setVisibility(View.VISIBLE);
        holder.tv_sq.setVisibility(View.GONE);
        // The check image follows the item's own flag, so a recycled row shows the state of the
        // item it now holds.
        if (info.isSelect())
        {
            holder.iv_select.setImageResource(R.drawable.selected);
        }else {
            holder.iv_select.setImageResource(R.drawable.unselect);
        }
        holder.tv_gs.setText(info.getToCompany());
        holder.tv_sj.setText(info.getInsertTime());
        if (info.getBusinessCircleStatus()==0)
        {
            holder.tv_content.setText("【求购信息】 "+info.getDescription1());
        }else {
            holder.tv_content.setText("【出售信息】 "+info.getDescription2());
        }
        // A new listener is set on each bind and captures this row's item, so a recycled view acts
        // on the item it currently shows.
        holder.ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.isSelect())
                {
                    // Deselecting any item means not all are chosen, so the fragment's isSelect
                    // flag is cleared and its controls reset.
                    info.setSelect(false);
                    list_delete.remove(info);
                    frgment.isSelect=false;
                    frgment.iv.setImageResource(R.drawable.unselect);
                    frgment.tv.setText("全选");
                }else {
                    info.setSelect(true);
                    list_delete.add(info);
                    // The fragment switches to its all-selected state only when the chosen count
                    // reaches the list size, e.g. 5 of 5.
                    if (list_delete.size()==list.size())
                    {
                        frgment.isSelect=true;
                        frgment.iv.setImageResource(R.drawable.selected);
                        frgment.tv.setText("取消");
                    }
                }

                // Redraws rows so the changed check image appears.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public void selectAllOrNot(boolean isSelect)
    {
        // Clearing first keeps a repeated select-all from adding duplicates; with false,
        // list_delete ends empty.
        list_delete.clear();
        for (XjInfo info:list)
        {
            info.setSelect(isSelect);
            if (isSelect)
                list_delete.add(info);
        }
        notifyDataSetChanged();
    }

    /**
     * Two chosen items give e.g. "12,15," which the trailing-comma strip turns into "12,15"; with
     * nothing chosen the result is an empty string.
     */
    public String getIds()
    {
        String ids="";
        for (XjInfo info:list_delete)
        {
            ids+=info.getTaInquiryID()+",";
        }
        if (ids.length()>0)
        {
            ids=ids.substring(0,ids.lastIndexOf(","));
        }
        return ids;
    }

    public void notifyList()
    {
        // list_delete is filled from items taken out of list, so removeAll drops exactly the
        // chosen rows before the selection is emptied.
        list.removeAll(list_delete);
        list_delete.clear();
        notifyDataSetChanged();
    }

    /**
     * Same format and order as getIds but with each chosen item's status, e.g. "0,1", so the two
     * strings line up position by position.
     */
    public String getstatus()
    {
        String status="";
        for (XjInfo info:list_delete)
        {
            status+=info.getBusinessCircleStatus()+",";
        }
        if (status.length()>0)
        {
            status=status.substring(0,status.lastIndexOf(","));
        }
        return status;
    }

    public class XjHolder
    {
        @Bind(R.id.ll_select)
        LinearLayout ll_select;
        @Bind(R.id.iv_select)
        ImageView iv_select;
        @Bind(R.id.tv_gs)
        TextView tv_gs;
        @Bind(R.id.tv_sj)
        TextView tv_sj;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_sq)
        TextView tv_sq;

        public XjHolder(View view)
        {
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Returns the field itself, so a caller's changes alter the selection this adapter uses.
     */
    public List<XjInfo> getList_delete() {
        return list_delete;
    }
}
