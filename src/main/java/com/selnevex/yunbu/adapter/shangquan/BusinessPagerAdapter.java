/*
 * Shows business-circle posts as list rows built from item_qg_sale_sy. getView reuses or inflates
 * a row with its ButterKnife ViewHolder and loads the image through ImageUtils. It sets content,
 * price, collected mark, buy/sell label, company and time from one ShangQuanMine.Data. Tapping the
 * row opens SqDetailActivity with the post id, its status and the receiving user id. setList swaps
 * the backing list and redraws.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.content.Context;
import android.content.Intent;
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
import com.selnevex.yunbu.model.shangquan.ShangQuanMine;
import com.selnevex.yunbu.ui.shangquan.SqDetailActivity;
import com.selnevex.yunbu.utils.ImageUtils;

import java.util.List;

public class BusinessPagerAdapter extends BaseAdapter {
    Context context;
    public BusinessPagerAdapter(Context context, List<ShangQuanMine.Data> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<ShangQuanMine.Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Read by getCount, getItem and getView. It is replaced only through the constructor or
     * setList, and must be non-null before the list asks for its count.
     */
    private List<ShangQuanMine.Data> list;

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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qg_sale_sy, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        final ShangQuanMine.Data info = list.get(position);
        ImageUtils.loadImg(info.getImgUrl(), holder.iv,context);
        holder.tv_product_name.setText("               " + info.getContent());
        // getNumber() must be non-null; its toString text is scanned character by character below.
        String number = info.getNumber().toString();
        // Each pass overwrites the price labels, so the last character decides. "120" shows 120
        // with 现货, while "12面" shows 面议 and hides tv_dz.
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (!Character.isDigit(c)) {
                holder.tv_jg.setText("面议");
                holder.tv_dz.setText("0");
                holder.tv_dz.setVisibility(View.GONE);
            } else {
                holder.tv_jg.setText(number+"");
                holder.tv_dz.setVisibility(View.VISIBLE);
                holder.tv_dz.setText("现货");
            }
        }
        // Only the value 1 shows the 已收藏 mark. Any other value hides tv_sc, so its 未收藏 text is not
        // displayed.
        if (info.getSelectedCollected() == 1) {
            holder.tv_sc.setVisibility(View.VISIBLE);
            holder.tv_sc.setText("已收藏");
        } else {
            holder.tv_sc.setVisibility(View.GONE);
            holder.tv_sc.setText("未收藏");
        }
        // Status 0 is labelled 求购; every other value, not only 1, is labelled 出售.
        if (info.getBusinessCircleStatus() == 0) {
            holder.tv_sale.setText("求购");
        } else {
            holder.tv_sale.setText("出售");
        }
        holder.tv_company.setText(info.getCompnayName());
        holder.tv_time.setText(info.getInserTime());
        holder.ll_inventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SqDetailActivity.class);
                // These three extras are all SqDetailActivity receives. status carries the same
                // value that chose the label above.
                intent.putExtra("id", info.getBuyIdOrSellId());
                intent.putExtra("status", info.getBusinessCircleStatus());
                intent.putExtra("getRecieveUserId", info.getRecieveUserId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        @Bind(R.id.ll_inventory)
        LinearLayout ll_inventory;
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.tv_sale)
        TextView tv_sale;
        @Bind(R.id.tv_product_name)
        TextView tv_product_name;
        @Bind(R.id.tv_jg)
        TextView tv_jg;
        @Bind(R.id.tv_sc)
        TextView tv_sc;
        @Bind(R.id.tv_company)
        TextView tv_company;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_dz)
        TextView tv_dz;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
