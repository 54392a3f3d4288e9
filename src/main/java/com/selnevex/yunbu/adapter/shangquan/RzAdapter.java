/*
 * Feeds a ListView with rows for a list of SqDetaile items, each showing an image, content text,
 * number, company name, insert time and a status label. getView inflates item_qg_buy only when no
 * row can be reused, and keeps a ViewHolder in the view's tag. ButterKnife fills the holder's
 * fields through its binder. The item list is held by reference, not copied, so a caller that
 * changes it must call notifyDataSetChanged for the rows to refresh.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.shangquan.SqDetaile;
import com.selnevex.yunbu.ui.shangquan.RzFragment1;
import com.selnevex.yunbu.utils.ImageUtils;
import com.selnevex.yunbu.views.dialog.QgDialog;

import java.util.List;

/**
 *  求购的
 */
public class RzAdapter extends BaseAdapter {
    private Context context;
    private List<SqDetaile> list;
    private QgDialog qgDialog;
    private RzFragment1 frg;

    public RzAdapter(Context context, List<SqDetaile> list,RzFragment1 frg) {
        this.context = context;
        this.list = list;
        this.frg = frg;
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
        // The id is just the position, so an id is not tied to an item once the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means there is no row to reuse: a new row is inflated and its holder
        // is stored in the tag, which the else branch reads back on later calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qg_buy, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SqDetaile info = list.get(position);
        // The image is loaded when the view's tag differs from this item's url, so a recycled
        // row loads the image of its new item.
        if(holder.iv.getTag() == null || !holder.iv.getTag().equals(info.getImgUrl())){
            holder.iv.setTag(info.getImgUrl());
            ImageUtils.loadImg(info.getImgUrl(),holder.iv,context);
        }
        // Both buttons are hidden on every bind, so a recycled row never keeps them visible.
        holder.tv_cancel.setVisibility(View.GONE);
        holder.tv_delete.setVisibility(View.GONE);
        // Content gets a run of leading spaces; the cancelled branch below overwrites it with a
        // longer run.
        holder.tv_content.setText("            "+info.getContent());
        holder.tv_jg.setText(info.getNumber());
        holder.tv_gs.setText(info.getCompnayName());
        holder.tv_sj.setText(info.getInserTime());
        // Any nonzero business-circle status is shown with the first label, the gray text color
        // and the gray background; only zero gets the orange style. Both branches set text, color
        // and background, so a recycled row's earlier style is always replaced.
        if (info.getBusinessCircleStatus() != 0) {
            holder.tv_status.setText("已取消");
            holder.tv_content.setText("                "+info.getContent());
            holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.sq_gray));
            holder.tv_status.setBackgroundResource(R.drawable.sq_qg_gray);
        }else{
            holder.tv_status.setText("求购");
            holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.shouye_orager));
            holder.tv_status.setBackgroundResource(R.drawable.sq_qg_orange);
        }
        return convertView;
    }

    /**
     * Holds the row's views so getView skips repeated lookups; ButterKnife fills the fields when
     * the holder is built.
     */
    public class ViewHolder {
        @Bind(R.id.tv_status)
        TextView tv_status;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_jg)
        TextView tv_jg;
        @Bind(R.id.tv_gs)
        TextView tv_gs;
        @Bind(R.id.tv_sj)
        TextView tv_sj;
        @Bind(R.id.tv_delete)
        TextView tv_delete;
        @Bind(R.id.tv_cancel)
        TextView tv_cancel;
        @Bind(R.id.iv)
        ImageView iv;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
