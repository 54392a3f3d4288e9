/*
 * Lists products with their inspection state, one row per ProductInfo. getView reuses recycled
 * rows through the tagged holder and writes name, piece count and length. It then picks an icon
 * and defect text from the item's detection result. Tapping a row's detail area starts
 * InvenFindResult, passing the item and its position as extras.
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
import com.selnevex.yunbu.model.Inventor.ProductInfo;
import com.selnevex.yunbu.ui.jinxiaocun.InvenFindResult;

import java.util.List;

public class InvDetailResultAdapter extends BaseAdapter {
    Context context;

    private List<ProductInfo> list;

    public InvDetailResultAdapter(Context context, List<ProductInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the backing list by reference and notifies observers so the visible rows are
     * rebound.
     */
    public void setList(List<ProductInfo> list) {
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
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_detail_result, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ProductInfo info = list.get(position);
        holder.tv_product_name.setText(info.getProductName());
        // For quantity 5 and unit U this reads the piece-count label followed by "5 U". The next
        // line always uses m as the length unit.
        String pro_js = "件数："+info.getQuantity()+" "+info.getUnit();
        holder.tv_product_js.setText(pro_js);
        holder.tv_product_num.setText("数量："+info.getNumberPackages()+" m");
        // A result of 0 shows the add icon and a prompt to enter results. A result of 1 shows the
        // edit icon and a no-defect note. A result of 2 shows the edit icon with defect pieces and
        // defect length. The first two cases hide tv_bad_pro_num. Any other value touches none of
        // these views, so a recycled row keeps whatever its previous item set.
        switch (info.getDetectionResult()){
            case 0:
                holder.iv_detail_edit.setImageResource(R.drawable.inventadd);
                holder.tv_bad_pro_js.setText("填写检验结果");
                holder.tv_bad_pro_num.setVisibility(View.GONE);
                break;
            case 1:
                holder.iv_detail_edit.setImageResource(R.drawable.inventedit);
                holder.tv_bad_pro_js.setText("无疵品");
                holder.tv_bad_pro_num.setVisibility(View.GONE);
                break;
            case 2:
                holder.iv_detail_edit.setImageResource(R.drawable.inventedit);
                holder.tv_bad_pro_js.setText("瑕疵件数："+info.getBadPackages()+" "+info.getUnit());
                holder.tv_bad_pro_num.setVisibility(View.VISIBLE);
                holder.tv_bad_pro_num.setText("瑕疵数量："+info.getBadCount()+" m");
                break;
        }
        // The listener is replaced on every bind and captures this call's final info and position,
        // so a recycled row opens the item it now shows.
        holder.ll_pro_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InvenFindResult.class);
                // Passing ProductInfo as an extra requires it to be Serializable or Parcelable.
                // The keys ProductInfo and position name the two extras.
                intent.putExtra("ProductInfo", info);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        @Bind(R.id.tv_product_name) TextView tv_product_name;
        @Bind(R.id.tv_product_js) TextView tv_product_js;
        @Bind(R.id.tv_product_num) TextView tv_product_num;
        @Bind(R.id.tv_bad_pro_js) TextView tv_bad_pro_js;
        @Bind(R.id.tv_bad_pro_num) TextView tv_bad_pro_num;
        @Bind(R.id.iv_detail_edit) ImageView iv_detail_edit;
        @Bind(R.id.ll_pro_detail) LinearLayout ll_pro_detail;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
