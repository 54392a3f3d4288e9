/*
 * Feeds a print receipt's product table: each ProductInfo in the list becomes one row of number,
 * name, colour, packages and quantity with unit. The list is the caller's own and is never copied
 * or changed here. It is read again on every call, so it must be non-null before the list view
 * first asks for a count.
 */
package com.selnevex.yunbu.adapter.jinxiaocun;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.Inventor.ProductInfo;

import java.util.List;

/**
 * Product table of a put-in or return receipt to print: number, name, colour, packages, quantity with unit.
 */
public class PrinterBillTableAdapter extends BaseAdapter {
    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private Context context;
    private List<ProductInfo> list;

    public PrinterBillTableAdapter(Context context, List<ProductInfo> list) {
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
        // The id is just the position, so it moves when the list changes; no id survives a
        // reorder.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already holds its ViewHolder as its tag, so findViewById runs only once
        // per inflated row. Every field is still rewritten below, so a recycled row keeps no text
        // from an earlier product.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_print_bill_table, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProductInfo info = list.get(position);
        holder.tv_product_no.setText(info.getProductNo());
        holder.tv_product_name.setText(info.getProductName());
        holder.tv_color.setText(info.getColor());
        // String.valueOf keeps the ints away from setText(int), which takes a resource id.
        holder.tv_packages.setText(String.valueOf(info.getNumberPackages()));
        // Quantity and unit are joined as text with no space between them, e.g. 120 and "m" show
        // "120m".
        holder.tv_quantity.setText(info.getQuantity() + info.getUnit());
        return convertView;
    }

    public class ViewHolder {
        TextView tv_product_no;
        TextView tv_product_name;
        TextView tv_color;
        TextView tv_packages;
        TextView tv_quantity;

        public ViewHolder(View view) {
            tv_product_no = (TextView) view.findViewById(R.id.tv_product_no);
            tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
            tv_color = (TextView) view.findViewById(R.id.tv_color);
            tv_packages = (TextView) view.findViewById(R.id.tv_packages);
            tv_quantity = (TextView) view.findViewById(R.id.tv_quantity);
        }
    }
}
