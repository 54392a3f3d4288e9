/*
 * Shows outbound storage records (PutStorage.PutStorage2), one row each, with a nested list of the
 * record's products inside every row. getView reuses the tagged ViewHolder and rebuilds the nested
 * adapter from the record's product list. It toggles ssTv by product count and fills company,
 * status, count, total, date and name text. Tapping ll_inventory opens PutStorageDetailActivity
 * with the record's PutInID. setList swaps the backing list, which must be non-null.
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
import com.selnevex.yunbu.model.Inventor.PutStorage;
import com.selnevex.yunbu.ui.jinxiaocun.PutStorageDetailActivity;
import com.selnevex.yunbu.views.CustomListView;

import java.util.List;

public class PutStorageAdapter extends BaseAdapter {
    Context context;
    private List<PutStorage.PutStorage2> list;


    public PutStorageAdapter(Context context, List<PutStorage.PutStorage2> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Points the adapter at a new list and calls notifyDataSetChanged so the rows are rebuilt from
     * it.
     */
    public void setList(List<PutStorage.PutStorage2> list) {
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
        // Row position doubles as the item id, so ids are not tied to a particular record.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // The record is read before the view is prepared so the click listener below can capture
        // it as a final local.
        final PutStorage.PutStorage2 info = list.get(position);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_inv_record, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // When the product list is null, the nested list is cleared and ssTv is hidden.
        if (info.getProductsList() != null) {
            // A new PutStorageItemAdapter is built on every getView call from the current record's
            // products and PutInID, so a recycled row's inner list is rebuilt from this record.
            holder.lv.setAdapter(new PutStorageItemAdapter(context,info.getProductsList(),info.getPutInID()));
            // ssTv appears only when there are more than two products: 3 makes it visible, while 2
            // or fewer hides it.
            if (info.getProductsList().size()>2){
                holder.ssTv.setVisibility(View.VISIBLE);
            }else {
                holder.ssTv.setVisibility(View.GONE);
            }
        } else {
            holder.lv.setAdapter(null);
            holder.ssTv.setVisibility(View.GONE);
        }
        holder.companyTv.setText(info.getPutOutType());
        // getProductsRecords is turned into text with String.valueOf, so a numeric record count
        // such as 4 shows as "4".
        holder.styleTv.setText(String.valueOf(info.getProductsRecords()));
        // The concatenation runs first, so String.valueOf receives an already built string; a
        // total of 250 shows as "250m".
        holder.allNumTv.setText(String.valueOf(info.getTotalCount()+"m"));
        holder.timeTv.setText(info.getPutOutDate());
        holder.noteTv.setText(info.getOutStatus());
        holder.nameTv.setText(info.getRealName());
        // Rebinding the listener per call keeps a recycled row pointed at the PutInID of the
        // record it now shows.
        holder.ll_inventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PutStorageDetailActivity.class);
                intent.putExtra("PutInID",info.getPutInID());
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Caches the row's views, including the nested CustomListView, so recycled rows need no
     * lookups. ButterKnife.bind assigns each field.
     */
    public class ViewHolder {
        @Bind(R.id.lv_inv)
        CustomListView lv;
        @Bind(R.id.tv_company)
        TextView companyTv;
        @Bind(R.id.tv_note)
        TextView noteTv;
        @Bind(R.id.tv_ss)
        TextView ssTv;
        @Bind(R.id.tv_style)
        TextView styleTv;
        @Bind(R.id.tv_all_num)
        TextView allNumTv;
        @Bind(R.id.tv_time)
        TextView timeTv;
        @Bind(R.id.tv_name)
        TextView nameTv;

        @Bind(R.id.ll_inventory)
        LinearLayout ll_inventory;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
