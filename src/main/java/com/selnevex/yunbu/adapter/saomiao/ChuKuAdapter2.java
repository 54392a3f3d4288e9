/*
 * Lists the products of a put-out record decoded from a scanned code, with the same row layout and
 * text shape as ChuKuAdapter but built from ProductInfo entries. The count text takes the
 * product's own unit instead of a fixed metre suffix.
 */
package com.selnevex.yunbu.adapter.saomiao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.Inventor.ProductInfo;
import com.selnevex.yunbu.ui.erweima.CaptureCkActivity;

import java.util.List;

/**
 * Products of the put-out record read from a scanned code.
 */
public class ChuKuAdapter2 extends BaseAdapter {
    private CaptureCkActivity context;
    /**
     * Kept by reference, never copied; it must be non-null while shown.
     */
    private List<ProductInfo> list;

    public ChuKuAdapter2(CaptureCkActivity context, List<ProductInfo> list) {
        this.context = context;
        this.list = list;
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
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and tags a row only when none is recycled; the two texts are set on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_inv_record_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProductInfo info = list.get(position);
        // Joined with single spaces; any null field prints as "null".
        holder.tv_product.setText(info.getProductNo() + " " + info.getProductName() + " " + info.getColor());
        // e.g. "3卷  120m"
        holder.tv_count.setText(info.getNumberPackages() + "卷  " + info.getQuantity() + info.getUnit());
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
