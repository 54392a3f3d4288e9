/*
 * Lists PutStorage2 records inside the SelectOutMenu activity. Each row shows the record's put-out
 * type, product count, total, date, status and user, plus a nested product list through
 * PutStorageItemAdapter. Tapping a row hands the whole record to CaptureCkActivity and closes the
 * menu. Rows reuse the same item layout and holder pattern as the return adapter, with the
 * ViewHolder kept in the row tag.
 */
package com.selnevex.yunbu.adapter.jinxiaocun;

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
import com.selnevex.yunbu.ui.erweima.CaptureCkActivity;
import com.selnevex.yunbu.ui.erweima.SelectOutMenu;
import com.selnevex.yunbu.views.CustomListView;

import java.util.List;

public class SelectStorageAdapter extends BaseAdapter {
    /**
     * Typed as SelectOutMenu rather than Context so the click handler can call finish() on it. The
     * same object also serves the inflater and the nested adapter.
     */
    private SelectOutMenu context;
    private List<PutStorage.PutStorage2> list;

    /**
     * The list is kept by reference. If it is null, getCount throws a NullPointerException.
     */
    public SelectStorageAdapter(SelectOutMenu context, List<PutStorage.PutStorage2> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference and notifies the ListView, which then rebuilds its rows from the
     * new data.
     */
    public void setList(List<PutStorage.PutStorage2> list) {
        this.list = list;
        this.notifyDataSetChanged();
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
        // The id equals the position, so it does not follow a record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PutStorage.PutStorage2 info = list.get(position);
        ViewHolder vh = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_inv_record, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Without a product list the nested adapter is cleared and ssTv is hidden. ssTv
        // shows for three or more products.
        if (info.getProductsList() != null) {
            // A fresh nested adapter is created on every bind, so a recycled row never keeps the
            // previous record's products.
            PutStorageItemAdapter rrItemAdapter = new PutStorageItemAdapter(context, info.getProductsList(), info.getPutInID());
            vh.lv.setAdapter(rrItemAdapter);
            if (info.getProductsList().size() > 2) {
                vh.ssTv.setVisibility(View.VISIBLE);
            } else {
                vh.ssTv.setVisibility(View.GONE);
            }
        } else {
            vh.lv.setAdapter(null);
            vh.ssTv.setVisibility(View.GONE);
        }
        vh.companyTv.setText(info.getPutOutType());
        // String.valueOf turns the count into text. If the getter returns an int, passing it
        // straight to setText would select the overload that treats it as a string resource id.
        vh.styleTv.setText(String.valueOf(info.getProductsRecords()));
        // The total is shown with "m" appended, so a total of 40 displays as "40m".
        vh.allNumTv.setText(info.getTotalCount() + "m");
        vh.timeTv.setText(info.getPutOutDate());
        // Unlike the return adapter, noteTv here carries the record's out status.
        vh.noteTv.setText(info.getOutStatus());
        vh.nameTv.setText(info.getRealName());

        // The listener is reset on every bind so it captures this position's info, not an earlier
        // record from a recycled row.
        vh.ll_inventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CaptureCkActivity.class);
                // The whole record goes in as an extra under "chuKuInfo". This overload compiles
                // only because PutStorage2 is Serializable or Parcelable.
                intent.putExtra("chuKuInfo", info);
                context.startActivity(intent);
                // Finishing after the start removes the selection menu from the back stack, so
                // back from CaptureCkActivity does not return to it.
                context.finish();
            }
        });
        return convertView;
    }

    public class ViewHolder {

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
        @Bind(R.id.lv_inv)
        CustomListView lv;
        @Bind(R.id.ll_inventory)
        LinearLayout ll_inventory;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
