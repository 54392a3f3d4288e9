/*
 * Builds ListView rows from a list of AddMoneyInfo, filling the same item_financial_record layout
 * with date, amount, unit, name, an avatar and an optional remark. Rows are recycled: a ViewHolder
 * rides in each row's tag, and getView overwrites every widget on each call. setList replaces the
 * list reference and triggers a redraw.
 */
package com.selnevex.yunbu.adapter.caiwu;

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
import com.selnevex.yunbu.model.caiwu.AddMoneyInfo;
import com.selnevex.yunbu.utils.ImageUtils;

import java.util.List;

public class FinancialDebitAdapter  extends BaseAdapter {
    Context context;
    private List<AddMoneyInfo> list;

    /**
     * The list is stored by reference and must not be null, since getCount calls size on it.
     */
    public FinancialDebitAdapter(Context context, List<AddMoneyInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * After the swap, notifyDataSetChanged makes the attached list view query getCount and getView
     * again.
     */
    public void setList(List<AddMoneyInfo> list) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and ButterKnife binding happen once per new row, and the holder is stored with
        // setTag. A reused convertView yields that holder back through getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_financial_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddMoneyInfo addMoneyInfo=list.get(position);
        holder.tv_time.setText(addMoneyInfo.getPaymentDateStr());
        holder.tv_money.setText(String.valueOf(addMoneyInfo.getAmount()));
        holder.tv_unit.setText(addMoneyInfo.getUnit());
        // With an empty getUserLog, the first character of the user name replaces the picture; for
        // example, "Bo" gives "B". Each branch sets both visibilities, because the row may be
        // recycled from an entry that took the other branch.
        if(addMoneyInfo.getUserLog().equals("")){
            holder.tv_first_name.setVisibility(View.VISIBLE);
            holder.iv_user.setVisibility(View.GONE);
            // Guards substring(0,1), which would throw on an empty name.
            if(addMoneyInfo.getUserName().length()>0){
                holder.tv_first_name.setText(addMoneyInfo.getUserName().substring(0,1));
            }else{
                holder.tv_first_name.setText("");
            }
        }else{
            holder.iv_user.setVisibility(View.VISIBLE);
            holder.tv_first_name.setVisibility(View.GONE);
            ImageUtils.loadImg(addMoneyInfo.getUserLog(),holder.iv_user,context);
        }
        holder.tv_name.setText(addMoneyInfo.getUserName());
        // Hiding tv_bei_zhu for an empty remark stops a recycled row from showing the previous
        // entry's text.
        if(!addMoneyInfo.getRemark().equals("")){
            holder.tv_bei_zhu.setVisibility(View.VISIBLE);
            holder.tv_bei_zhu.setText(addMoneyInfo.getRemark());
        }else{
            holder.tv_bei_zhu.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ViewHolder {

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_money)
        TextView tv_money;
        @Bind(R.id.tv_unit)
        TextView tv_unit;
        @Bind(R.id.tv_first_name)
        TextView tv_first_name;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.iv_user)
        ImageView iv_user;

        @Bind(R.id.tv_bei_zhu)
        TextView tv_bei_zhu;
    }
}
