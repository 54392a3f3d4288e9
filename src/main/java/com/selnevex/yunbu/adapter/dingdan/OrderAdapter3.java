/*
 * Feeds Order1 orders to an Android list widget with the item_order1 row layout and the shared
 * holder-in-tag recycling. It differs from the other order adapters in two ways. First, it hides
 * tv_je and tv_yuan when the total price equals a fixed placeholder string. Second, it never shows
 * tv_zhuang_tai. The caller's list is kept as is and read by getCount, getItem and getView, so
 * setList is needed to swap it and redraw.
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

public class OrderAdapter3 extends BaseAdapter {
    Context context;
    private List<Order1> list;

    public OrderAdapter3(Context context, List<Order1> list) {
        this.context = context;
        this.list = list;
    }public void setList(List<Order1> list) {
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
     * The id is just the position, so it shifts when the list order changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflate and bind a new row only when none is offered for reuse; otherwise take the
        // holder from the recycled view's tag.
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
        // hide the amount label and currency unit when no price is set
        if (order1.getTotalPrice().equals("未设置")){
            viewHolder.tv_yuan.setVisibility(View.GONE);
            viewHolder.tv_je.setVisibility(View.GONE);
        }else {viewHolder.tv_yuan.setVisibility(View.VISIBLE);
            viewHolder.tv_je.setVisibility(View.VISIBLE);}
        // tv_money gets the price text in both cases, so an unpriced order shows the placeholder
        // text itself while tv_je and tv_yuan are hidden.
        viewHolder.tv_money.setText(""+order1.getTotalPrice());
        viewHolder.tv_status.setText(order1.getOrderStatus());
        viewHolder.tv_time.setText(order1.getOrderDate());

        // Every branch sets the visibility of both the avatar and the initial to undo recycled
        // state. With an empty photo string, a name of two or more characters shows its first
        // character, while a shorter name leaves both hidden.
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
            // tv_zhuang_tai is hidden on every row; this adapter never reads getProcurementType.
            viewHolder.tv_zhuang_tai.setVisibility(View.GONE);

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
        @Bind(R.id.tv_je)
        TextView  tv_je;
        @Bind(R.id.tv_yuan)
        TextView  tv_yuan;
        @Bind(R.id.iv_user)
        ImageView iv_user;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
