/*
 * Shows records, one row per InventorRecord2, each with supplier, product summary, total length,
 * date, merchandiser and record number. getView reuses rows through the tagged holder. It nests an
 * InvRecordItemAdapter over the record's products and passes the record's PutInID down to it.
 * Tapping the row opens InventoryDetailActivity with that PutInID.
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
import com.selnevex.yunbu.model.Inventor.InventorRecord;
import com.selnevex.yunbu.ui.jinxiaocun.InventoryDetailActivity;
import com.selnevex.yunbu.views.CustomListView;

import java.util.List;

public class InvRecordAdapter extends BaseAdapter {
    Context context;

    private List<InventorRecord.InventorRecord2> list;

    public InvRecordAdapter(Context context, List<InventorRecord.InventorRecord2> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps the list reference and notifies so rows rebind. getCount reads the new list
     * immediately.
     */
    public void setList(List<InventorRecord.InventorRecord2> list) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final InventorRecord.InventorRecord2 info = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_inv_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null product list clears the nested adapter and hides ssTv. Without this, a recycled
        // row would keep the previous record's products.
        if (info.getProductsList() != null){
            InvRecordItemAdapter adapter = new InvRecordItemAdapter(context, info.getProductsList(), info.getPutInID());
            holder.lv.setAdapter(adapter);
            // ssTv appears only above two products: 3 products show it, while 2 or fewer hide it.
            // Both branches set visibility because rows are recycled.
            if (info.getProductsList().size() > 2){
                holder.ssTv.setVisibility(View.VISIBLE);
            }else{
                holder.ssTv.setVisibility(View.GONE);
            }
        } else {
            holder.lv.setAdapter(null);
            holder.ssTv.setVisibility(View.GONE);
        }
        holder.companyTv.setText(info.getSupplierName());
        holder.styleTv.setText(info.getProductsRecords());
        // A total of 120 is shown as "120m", with no space before the unit.
        holder.allNumTv.setText(info.getTotalCount()+"m");
        holder.timeTv.setText(info.getPutInDate());
        holder.nameTv.setText(info.getMerchandiser());
        holder.noteTv.setText(info.getPutInNo());
        // Rebound on every call. The listener captures this call's final info, so a recycled row
        // opens the record it now displays.
        holder.ll_inventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InventoryDetailActivity.class);
                intent.putExtra("PutInID", info.getPutInID());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the row's views, filled by ButterKnife.bind in the constructor, and is kept in the
     * row's tag for reuse.
     */
    public class ViewHolder {
        @Bind(R.id.lv_inv) CustomListView lv;
        @Bind(R.id.tv_company) TextView companyTv;
        @Bind(R.id.tv_note) TextView noteTv;
        @Bind(R.id.tv_ss) TextView ssTv;
        @Bind(R.id.tv_style) TextView styleTv;
        @Bind(R.id.tv_all_num) TextView allNumTv;
        @Bind(R.id.tv_time) TextView timeTv;
        @Bind(R.id.tv_name) TextView nameTv;
        @Bind(R.id.ll_inventory) LinearLayout ll_inventory;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
