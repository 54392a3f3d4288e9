/*
 * Feeds a ListView with SqDetaile rows built from item_qg_sale, each showing an image, content,
 * number, company, insert time and status badges. getView reuses recycled rows through a
 * ViewHolder kept in the view's tag, and ButterKnife fills the holder's fields. The list is shared
 * by reference with the caller, who changes it in place and then calls setList to refresh the
 * rows.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.content.Context;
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
import com.selnevex.yunbu.ui.shangquan.RzFragment2;
import com.selnevex.yunbu.utils.ImageUtils;
import com.selnevex.yunbu.views.dialog.QgDialog;

import java.util.List;

public class RzAdapter2 extends BaseAdapter {
    private Context context;
    private List<SqDetaile> list;
    private QgDialog qgDialog;
    private RzFragment2 frg;

    /**
     * Takes no list and only notifies the view, for use after the shared list was changed in
     * place.
     */
    public void setList() {
        notifyDataSetChanged();
    }

    public RzAdapter2(Context context, List<SqDetaile> list, RzFragment2 frg) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates and tags a new holder only when there is no row to reuse; otherwise the tag set
        // on an earlier call gives back the holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qg_sale, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SqDetaile info = list.get(position);
        // The image is loaded whenever the view's tag differs from this item's URL, so a recycled
        // row shows the image of the item it now displays.
        if(holder.iv.getTag() == null || !holder.iv.getTag().equals(info.getImgUrl())){
            holder.iv.setTag(info.getImgUrl());
            ImageUtils.loadImg(info.getImgUrl(),holder.iv,context);
        }
        // The delete label is hidden on every bind, so it never carries over from a recycled row.
        holder.tv_delete.setVisibility(View.GONE);
        holder.tv_content.setText("              "+info.getContent());
        holder.tv_jg.setText(info.getNumber());
        holder.tv_gs.setText(info.getCompnayName());
        holder.tv_sj.setText(info.getInserTime());
        // Exactly one of tv_dz and tv_xh is visible: tv_dz when getSellStatus equals the literal
        // tested here, and tv_xh for any other value. getSellStatus must not return null, since
        // equals is called on its result.
        if (info.getSellStatus().equals("定制")) {
            holder.tv_dz.setVisibility(View.VISIBLE);
            holder.tv_xh.setVisibility(View.GONE);
        } else {
            holder.tv_xh.setVisibility(View.VISIBLE);
            holder.tv_dz.setVisibility(View.GONE);
        }
        // tv_sc shows only for the value 1; zero or any other value hides it. Because both cases
        // set visibility, a recycled row is always reset.
        if(info.getSelectedCollected() == 1){
            holder.tv_sc.setVisibility(View.VISIBLE);
        }else{
            holder.tv_sc.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ViewHolder {

        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_jg)
        TextView tv_jg;
        @Bind(R.id.tv_gs)
        TextView tv_gs;
        @Bind(R.id.tv_sj)
        TextView tv_sj;
        @Bind(R.id.tv_sc)
        TextView tv_sc;
        @Bind(R.id.tv_xh)
        TextView tv_xh;
        @Bind(R.id.tv_dz)
        TextView tv_dz;
        @Bind(R.id.tv_delete)
        TextView tv_delete;
        @Bind(R.id.iv)
        ImageView iv;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
