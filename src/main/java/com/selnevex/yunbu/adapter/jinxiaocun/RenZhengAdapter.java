/*
 * Lists RenZheng.Company entries in a ListView. Each row shows name, address, main industry and
 * logo, plus a fixed link text. getView inflates item_renzheng once per new row and reuses the
 * tagged holder for recycled ones. Tapping ll_renzheng opens RenZhengDetailActivity with the whole
 * company object. setList replaces the list, which must not be null.
 */
package com.selnevex.yunbu.adapter.jinxiaocun;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.RenZheng;
import com.selnevex.yunbu.ui.shangquan.RenZhengDetailActivity;
import com.selnevex.yunbu.utils.ImageUtils;

import java.util.List;

public class RenZhengAdapter extends BaseAdapter {
    Context context;
    private List<RenZheng.Company> list;


    public RenZhengAdapter(Context context, List<RenZheng.Company> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps in the caller's list without copying it and redraws the rows.
     */
    public void setList(List<RenZheng.Company> list) {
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
        // Position is used as the id, so ids follow row order, not company identity.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if(view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_renzheng, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The company is read after the holder is ready and captured as final by the click
        // listener below.
        final RenZheng.Company info = list.get(position);
        holder.tv_product_name.setText(info.getCompanyName());
        holder.tv_address.setText(info.getAddress());
        // The introduction field is shown behind a fixed main-industry label.
        holder.tv_hangye.setText("主营行业："+info.getIntroduction());
        holder.tv_dz.setText("进入商铺>>");
        // Every getView call, recycled rows included, passes this company's logo reference and the
        // row's ImageView to ImageUtils.loadImg.
        ImageUtils.loadImg(info.getLogPic(),holder.iv,context);
        // The listener is replaced on each call so a recycled row opens the company it currently
        // shows; putExtra with the company object requires RenZheng.Company to be Serializable or
        // Parcelable.
        holder.ll_renzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,RenZhengDetailActivity.class);
                intent.putExtra("company",info);
                context.startActivity(intent);
            }
        });
        return view;
    }

    public class ViewHolder {
        @Bind(R.id.tv_product_name)
        TextView tv_product_name;
        @Bind(R.id.tv_address)
        TextView tv_address;
        @Bind(R.id.tv_hangye)
        TextView tv_hangye;
        @Bind(R.id.tv_dz)
        TextView tv_dz;
        @Bind(R.id.iv)
        ImageView iv;

        @Bind(R.id.ll_renzheng)
        LinearLayout ll_renzheng;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
