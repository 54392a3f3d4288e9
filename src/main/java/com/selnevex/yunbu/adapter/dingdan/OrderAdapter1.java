/*
 * Feeds a list of Order1 orders to an Android list widget, one item_order1 row per order. The
 * adapter keeps the caller's list itself, not a copy, and getCount, getItem and getView all read
 * it. Swapping lists goes through setList, which also triggers a redraw. getView reuses row views
 * through a ViewHolder kept as the row's tag, then fills the texts, the avatar or initial, and the
 * tv_zhuang_tai label from the order at that position.
 */
package com.selnevex.yunbu.adapter.dingdan;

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
import com.selnevex.yunbu.model.dingdan.Order1;
import com.selnevex.yunbu.utils.ImageUtils;

import java.util.List;

public class OrderAdapter1 extends BaseAdapter {
    Context context;
    private List<Order1> list;

    public OrderAdapter1(Context context, List<Order1> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the backing list and calls notifyDataSetChanged so the attached list asks for the
     * count and the rows again.
     */
    public void setList(List<Order1> list) {
        this.list=list;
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

    /**
     * The position doubles as the id, so an item's id changes whenever setList reorders the
     * orders.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderAdapter1.ViewHolder viewHolder;
        // A null convertView means there is no row to reuse: inflate one, build its holder (which
        // binds the views) and keep it as the tag. A recycled row gets its holder back from the
        // tag without a new view lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order1, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder= (OrderAdapter1.ViewHolder) convertView.getTag();
        }
        Order1 order1 =list.get(position);
        viewHolder.tv_bh.setText(order1.getOrderNumber());
        viewHolder.tv_gs.setText(order1.getCustomerNameNewStr());
        viewHolder.tv_name.setText(order1.getRealName());
        viewHolder.tv_money.setText(""+order1.getTotalPrice());
        viewHolder.tv_status.setText(order1.getOrderStatus());
        viewHolder.tv_time.setText(order1.getOrderDate());
        // Both branches set the visibility of the avatar and the initial, because a recycled row
        // may still show an earlier order's state. With no photo, a name of length 2 or more shows
        // its first character, while a one-character or empty name hides the initial too.
        if (order1.getUserPhoto().equals("")) {
            viewHolder.iv_user.setVisibility(View.GONE);
            viewHolder.tv_first_name.setVisibility(View.VISIBLE);
            if (order1.getRealName().length() > 1) {
                viewHolder.tv_first_name.setText(order1.getRealName().substring(0, 1));

            } else {
                viewHolder.tv_first_name.setVisibility(View.GONE);

            }
        } else {
            viewHolder.iv_user.setVisibility(View.VISIBLE);
            ImageUtils.loadImg(order1.getUserPhoto(),viewHolder.iv_user,context);
            viewHolder.tv_first_name.setVisibility(View.GONE);

        }
        String type=order1.getProcurementType();
        // tv_zhuang_tai shows the procurement type; the empty string hides it, and the else branch
        // makes it visible again on recycled rows.
        if (type.equals("")){
            viewHolder.tv_zhuang_tai.setVisibility(View.GONE);
        }else {
            viewHolder.tv_zhuang_tai.setVisibility(View.VISIBLE);
            viewHolder.tv_zhuang_tai.setText(type);
        }

        return convertView;
    }

    public class ViewHolder {
        @Bind(R.id.tv_zhuang_tai)
        TextView tv_zhuang_tai;
        @Bind(R.id.tv_bh)
        TextView tv_bh;
        @Bind(R.id.tv_status)
        TextView tv_status;
        @Bind(R.id.tv_gs)
        TextView  tv_gs;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_money)
        TextView tv_money;
        @Bind(R.id.tv_first_name)
        TextView tv_first_name;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.iv_user)
        ImageView iv_user;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
