/*
 * Fills the product list nested inside one put-out record row, showing each product's number, name
 * and colour and its count in metres. Every row carries a click listener that opens
 * PutStorageDetailActivity with the record's PutInID. Tapping any product therefore leads to the
 * record, not to that product.
 */
package com.selnevex.yunbu.adapter.jinxiaocun;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.Inventor.PutStorage;
import com.selnevex.yunbu.ui.jinxiaocun.PutStorageDetailActivity;

import java.util.List;

/**
 * Product rows nested in a put-out record row. The nested list takes the touch from the
 * record row, so a tap on a product opens the detail screen of the record it belongs to.
 */
public class PutStorageItemAdapter extends BaseAdapter {
    Context context;
    private List<PutStorage.PutStorage2.Products> list;
    /**
     * The id of the owning record, fixed at construction; every row's tap sends this same value.
     */
    private int PutInID;

    public PutStorageItemAdapter(Context context, List<PutStorage.PutStorage2.Products> list, int PutInID) {
        this.context = context;
        this.list = list;
        this.PutInID = PutInID;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_inv_record_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PutStorage.PutStorage2.Products info = list.get(position);
        // Number, name and colour are joined with single spaces; a null field prints as "null".
        holder.tv_product.setText(info.getProductNo() + " " + info.getProductName() + " " + info.getProuuctColor());
        // e.g. 120 shows "120m", like the record's total.
        holder.tv_count.setText(info.getProdutCount() + "m");
        // A new listener is set on each call and replaces the one a recycled row had. This is
        // harmless here, since all rows open the same record.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PutStorageDetailActivity.class);
                // The id goes under the key "PutInID" as an int extra, so the receiving screen
                // must read it with that key and as an int.
                intent.putExtra("PutInID", PutInID);
                // Starting from a Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK,
                // which this intent does not carry.
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        TextView tv_product;
        TextView tv_count;

        public ViewHolder(View view) {
            tv_product = (TextView) view.findViewById(R.id.tv_product);
            tv_count = (TextView) view.findViewById(R.id.tv_count);
        }
    }
}
