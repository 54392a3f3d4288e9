/*
 * Feeds an order's product lines to a list view, one row per OrderDownDtail. getView reuses a
 * recycled row through the holder kept in its tag and fills name, number, colour, note and
 * specification. It then places a nested list of the item's schedule entries under the row and
 * writes a price line plus a total. setList swaps the backing list and asks the list to redraw.
 */
package com.selnevex.yunbu.adapter.dingdan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.dingdan.OrderDownDtail;
import com.selnevex.yunbu.views.CustomListView;

import java.util.List;

public class OrderDownAdapter extends BaseAdapter {
    Context context;

    /**
     * Held by reference, not copied. getCount, getItem and getView all read it directly, so it
     * must not be null when the list asks for rows.
     */
    private List<OrderDownDtail> list;

    public OrderDownAdapter(Context context, List<OrderDownDtail> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<OrderDownDtail> list) {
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
        // Row ids are just positions, so they shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderDownDtail info = list.get(position);
        ViewHolder holder;

        // The layout is inflated only when no recycled view is given. The holder stored as the tag
        // saves repeating the view lookups on reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_tail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_title.setText(info.getProductName());
        // Each optional field sets visibility in both branches because a recycled row may still
        // carry GONE or VISIBLE from the item it showed before. An empty string hides the view.
        if (info.getProductNumber().equals("")){
            holder.tv_content.setVisibility(View.GONE);
        }else{
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.tv_content.setText(info.getProductNumber());
        }
        if (info.getColor().equals("")){
            holder.tv_color.setVisibility(View.GONE);
        }else {
            holder.tv_color.setVisibility(View.VISIBLE);
            holder.tv_color.setText(info.getColor());
        }
        if (info.getNote().equals("")){
            holder.tv_bei_zhu.setVisibility(View.GONE);
        }else {
            holder.tv_bei_zhu.setVisibility(View.VISIBLE);
            holder.tv_bei_zhu.setText(info.getNote());
        }
        holder.tv_gui_ge.setText(info.getSpecifications());
        // A fresh nested adapter is built on every bind, so the inner list always shows this
        // item's schedule and currency unit.
        OrderDownItemAdapter adapter = new OrderDownItemAdapter(context, info.getOrderProductsScheduleList(), info.getCurrencyUnit());
        holder.lv_fang_shi.setAdapter(adapter);
        // For price 12, currency unit U, count 3 and unit m, the line reads "12 U × 3 m".
        holder.tv_price.setText(info.getPrice()+" "+ info.getCurrencyUnit() +" × "+info.getCount()+" "+info.getUnit());
        // Integer product of price and count, e.g. 12 × 3 gives 36, shown with the currency unit
        // in its own view.
        int total = info.getPrice() * info.getCount();
        holder.tv_money.setText(total+"");
        holder.tv_unit.setText(info.getCurrencyUnit());
        return convertView;
    }

    public class ViewHolder {
        @Bind(R.id.lv_fang_shi) CustomListView lv_fang_shi;
        @Bind(R.id.tv_title) TextView tv_title;
        @Bind(R.id.tv_content) TextView tv_content;
        @Bind(R.id.tv_color) TextView tv_color;
        @Bind(R.id.tv_gui_ge) TextView tv_gui_ge;
        @Bind(R.id.tv_bei_zhu) TextView tv_bei_zhu;
        @Bind(R.id.tv_price) TextView tv_price;
        @Bind(R.id.tv_money) TextView tv_money;
        @Bind(R.id.tv_unit) TextView tv_unit;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
