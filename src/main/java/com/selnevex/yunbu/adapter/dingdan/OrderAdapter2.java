/*
 * Feeds Order1 orders to an Android list widget, using the same item_order1 row layout and the
 * same fill rules as the first order adapter. It holds the caller's list and a Context. getCount,
 * getItem and getView all read that list, so setList is the way to replace it and redraw. Rows are
 * recycled through a ViewHolder stored as the view's tag.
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

public class OrderAdapter2 extends BaseAdapter {
    Context context;
    private List<Order1> list;

    public OrderAdapter2(Context context, List<Order1> list) {
        this.context = context;
        this.list = list;

    }
    /**
     * Swaps in the new list and calls notifyDataSetChanged, which makes the list widget query the
     * count and rebuild the visible rows.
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
     * Uses the position as the id, so ids follow the current list order rather than the order
     * itself.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflate and bind only when there is no recycled row; otherwise reuse the holder stored
        // in the tag, skipping the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order1, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        Order1 order1 =list.get(position);
        viewHolder.tv_bh.setText(order1.getOrderNumber());
        viewHolder.tv_gs.setText(order1.getCustomerNameNewStr());
        viewHolder.tv_name.setText(order1.getRealName());
        viewHolder.tv_money.setText(""+order1.getTotalPrice());
        viewHolder.tv_status.setText(order1.getOrderStatus());
        viewHolder.tv_time.setText(order1.getOrderDate());
        // Visibility is set explicitly in every branch because the row may be recycled from
        // another order. An empty photo string shows the first character of the real name, but
        // only for names longer than one character; otherwise both the avatar and the initial stay
        // hidden.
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
        // An empty procurement type hides tv_zhuang_tai; any other value is shown in it.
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
