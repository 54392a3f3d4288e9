/*
 * Renders FinancialInfo records as rows of an AdapterView, each row showing the company name, the
 * status text and four amounts. getCount, getItem and getView index into the one list field.
 * setList replaces that list and notifies the widget so the rows are rebuilt. Each row comes from
 * item_finacial and carries its ViewHolder as the view tag, so a recycled row reuses its bound
 * views without a new lookup.
 */
package com.selnevex.yunbu.adapter.caiwu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.caiwu.FinancialInfo;

import java.util.List;

public class FinancialAdapter2 extends BaseAdapter {
    Context context;
    private List<FinancialInfo> list;

    public FinancialAdapter2(Context context, List<FinancialInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the new list reference as given, without a copy. notifyDataSetChanged is what makes
     * the widget call getCount and getView again.
     */
    public void setList(List<FinancialInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Throws NullPointerException if the list given at construction or in setList was null.
     */
    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return this.list.get(position);
    }

    /**
     * Ids are plain positions, so they do not follow a record when the list is replaced.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        FinancialAdapter2.ViewHolder holder;
        // A row is only inflated and tagged when the widget offers none to recycle. Otherwise the
        // tag placed here earlier is read back, so these row views must carry this holder type as
        // their tag.
        if (itemView == null) {
            itemView = LayoutInflater.from(this.context).inflate(R.layout.item_finacial, null);
            holder = new FinancialAdapter2.ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (FinancialAdapter2.ViewHolder) itemView.getTag();
        }
        FinancialInfo info = this.list.get(position);
        holder.tv_gs.setText(info.getCompanyName());
        // String concatenation turns each amount into text; for example, a getter returning 2000.0
        // shows "2000.0".
        holder.tv_value1.setText(info.getTotalAmount() + "");
        holder.tv_value2.setText(info.getAlreadyRecievedTotalAmount() + "");
        holder.tv_value3.setText(info.getDebitTotalAmount() + "");
        holder.tv_value4.setText(info.getUnRecievedTotalAmount() + "");
        // Every bound field is written on each call, so a recycled row never shows text from the
        // record it held before.
        holder.tv_status.setText(info.getOrderTypeStr());
        return itemView;
    }

    public class ViewHolder {
        @Bind({R.id.ll2})
        LinearLayout ll2;
        @Bind({R.id.tv_gs})
        TextView tv_gs;
        @Bind({R.id.tv_key1})
        TextView tv_key1;
        @Bind({R.id.tv_key2})
        TextView tv_key2;
        @Bind({R.id.tv_key3})
        TextView tv_key3;
        @Bind({R.id.tv_key4})
        TextView tv_key4;
        @Bind({R.id.tv_status})
        TextView tv_status;
        @Bind({R.id.tv_time})
        TextView tv_time;
        @Bind({R.id.tv_value1})
        TextView tv_value1;
        @Bind({R.id.tv_value2})
        TextView tv_value2;
        @Bind({R.id.tv_value3})
        TextView tv_value3;
        @Bind({R.id.tv_value4})
        TextView tv_value4;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
