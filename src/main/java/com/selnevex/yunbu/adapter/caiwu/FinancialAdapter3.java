/*
 * Lists KpInfo invoice records in an AdapterView using the same item_finacial row layout as the
 * financial lists, but relabelled. getCount, getItem and getView read the list field by position,
 * and setList swaps it and notifies the widget. Each row keeps its ViewHolder in its tag. getView
 * hides the status text and the ll2 block, writes fixed labels into three key views and puts three
 * invoice amounts beside them, leaving key2 and value2 as the layout gives them.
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
import com.selnevex.yunbu.model.caiwu.KpInfo;

import java.util.List;

public class FinancialAdapter3 extends BaseAdapter {
    Context context;
    private List<KpInfo> list;

    public FinancialAdapter3(Context context, List<KpInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the new list as given, without a copy. The notify call makes the widget query
     * getCount and getView again.
     */
    public void setList(List<KpInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * A null list given at construction or in setList makes this throw NullPointerException.
     */
    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return this.list.get(position);
    }

    /**
     * Ids are positions, so they shift whenever the list is replaced.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        FinancialAdapter3.ViewHolder holder;
        // Inflates and tags a row only when none is offered for reuse; a recycled row yields the
        // holder stored here before.
        if (itemView == null) {
            itemView = LayoutInflater.from(this.context).inflate(R.layout.item_finacial, null);
            holder = new FinancialAdapter3.ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (FinancialAdapter3.ViewHolder) itemView.getTag();
        }
        KpInfo info = this.list.get(position);
        holder.tv_gs.setText(info.getInvoiceTitle());
        // Invoice rows show no status and no second value row
        holder.tv_status.setVisibility(View.GONE);
        // Setting GONE on every call, not just when a row is inflated, keeps new and recycled rows
        // hiding the same parts.
        holder.ll2.setVisibility(View.GONE);
        // These fixed labels replace the layout's text for keys 1, 3 and 4 on each bind; tv_key2
        // is never set.
        holder.tv_key1.setText("应开发票总额");
        holder.tv_key3.setText("已开发票总额");
        holder.tv_key4.setText("未开发票总额");
        // Each amount is turned into text by concatenation; for example, a getter returning 800.0
        // shows "800.0". value1, value3 and value4 line up with the three labels above.
        holder.tv_value1.setText(info.getInvoiceAmount() + "");
        holder.tv_value3.setText(info.getInvoiceAmountOpened() + "");
        holder.tv_value4.setText(info.getUnInvoiceAmountOpened() + "");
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
