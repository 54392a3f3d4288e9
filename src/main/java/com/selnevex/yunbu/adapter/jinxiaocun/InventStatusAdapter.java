/*
 * Feeds a ListView with one row per InventStatus record. New rows inflate activity_invent_storage,
 * and recycled rows reuse the ViewHolder kept in the view's tag. getView fills the row's text from
 * the record and wires a click on ll_inventory to open InventStatusDetailActivity with the
 * record's product id. setList swaps the backing list and asks the list to redraw; getCount,
 * getItem and getView read that list directly, so it must not be null.
 */
package com.selnevex.yunbu.adapter.jinxiaocun;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.Inventor.InventStatus;
import com.selnevex.yunbu.ui.jinxiaocun.InventStatusDetailActivity;

import java.util.List;

public class InventStatusAdapter extends BaseAdapter {
    Context context;
    private List<InventStatus> list;


    public InventStatusAdapter(Context context, List<InventStatus> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the given list reference as is and calls notifyDataSetChanged, so later getCount and
     * getView calls read the new records.
     */
    public void setList(List<InventStatus> list) {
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
        // The id is the row position, so an item's id changes when records are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        final InventStatus info = list.get(position);
        // A null view means there is no recycled row to reuse. Otherwise the tag set in this
        // branch already holds a bound holder, so every row view reaching the else branch must
        // have come through here first.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.activity_invent_storage, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Package count and quantity share one label; for example, 3 and 150 render as "3卷  150m".
        holder.countAndnumTV.setText(info.getNumberPackages()+"卷  "+info.getQuantity()+"m");
        holder.nameTV.setText(info.getPutInType());
        holder.PositionsAndPartitionTV.setText(info.getPositionsAndPartition());
        // Product number, name and colour are joined with single spaces into one line.
        holder.productTv.setText(info.getProductNo()+" "+info.getProductName()+" "+info.getProductColor());
        holder.timeTV.setText(info.getPutInDate());
        // A new listener is attached on every call so a recycled row opens the detail screen for
        // the record it now shows, not the one it was first built for; info is final so the
        // anonymous listener can capture it.
        holder.ll_inventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(context, InventStatusDetailActivity.class);
                intent.putExtra("ProductID",info.getProductID());
                context.startActivity(intent);
            }
        });
        return view;
    }

    public class ViewHolder {
        @Bind(R.id.tv_product)
        TextView productTv;
        @Bind(R.id.tv_countAndnum)
        TextView countAndnumTV;
        @Bind(R.id.tv_PositionsAndPartition)
        TextView PositionsAndPartitionTV;
        @Bind(R.id.tv_time)
        TextView timeTV;
        @Bind(R.id.tv_name)
        TextView nameTV;

        @Bind(R.id.ll_detail)
        LinearLayout ll_detail;
        @Bind(R.id.ll_inventory)
        LinearLayout ll_inventory;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
