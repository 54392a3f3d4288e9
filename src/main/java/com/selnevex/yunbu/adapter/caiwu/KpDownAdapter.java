/*
 * Builds ListView rows from a list of KpUpInfo in the item_financial_record layout. Each row shows
 * invoice date, amount, unit, user name, a head image or initial, and an optional remark. Recycled
 * rows keep a ViewHolder in their tag, and getView rewrites every widget on each call. setList
 * replaces the shared list and asks the list view to redraw.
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
import com.selnevex.yunbu.model.caiwu.KpUpInfo;
import com.selnevex.yunbu.utils.ImageUtils;

import java.util.List;

public class KpDownAdapter extends BaseAdapter {
    Context context;
    private List<KpUpInfo> list;

    /**
     * The list is kept by reference; a null list would make getCount throw.
     */
    public KpDownAdapter(Context context, List<KpUpInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * notifyDataSetChanged makes the attached list view rebuild its rows from the new list.
     */
    public void setList(List<KpUpInfo> list) {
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
        // A new row is inflated and bound only when convertView is null; its holder is kept with
        // setTag and read back with getTag on reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_financial_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        KpUpInfo kpUpInfo=list.get(position);
        holder.tv_time.setText(kpUpInfo.getInvoiceDateStr());
        // Concatenating with "" turns the amount into its string form.
        holder.tv_money.setText(""+kpUpInfo.getAmount());
        holder.tv_unit.setText(kpUpInfo.getUnit());
        String userLog = kpUpInfo.getHeadImage();
        // An empty head image shows the user name's first character instead; for example, "Li"
        // gives "L". Both visibilities are set in each branch because the row may be recycled from
        // the other case.
        if(userLog.equals("")){
            holder.tv_first_name.setVisibility(View.VISIBLE);
            holder.iv_user.setVisibility(View.GONE);
            // Prevents substring(0,1) from throwing when the name is empty.
            if(kpUpInfo.getUserName().length()>0){
                holder.tv_first_name.setText(kpUpInfo.getUserName().substring(0,1));
            }else{
                holder.tv_first_name.setText("");
            }
        }else{
            holder.iv_user.setVisibility(View.VISIBLE);
            holder.tv_first_name.setVisibility(View.GONE);

            ImageUtils.loadImg(userLog,holder.iv_user,context);
        }
        holder.tv_name.setText(kpUpInfo.getUserName());
        // Hiding tv_bei_zhu for an empty remark keeps a recycled row from showing an old remark.
        if(!kpUpInfo.getRemark().equals("")){
            holder.tv_bei_zhu.setVisibility(View.VISIBLE);
            holder.tv_bei_zhu.setText(kpUpInfo.getRemark());
        }else{
            holder.tv_bei_zhu.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches one row's widgets, filled by ButterKnife through
     * KpDownAdapter$ViewHolder$$ViewBinder.
     */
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
