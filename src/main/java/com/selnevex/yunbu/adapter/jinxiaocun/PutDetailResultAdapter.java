/*
 * Lists PutOutProductsInfoList records, one row each, for an outbound check screen. getView reuses
 * the tagged ViewHolder for recycled rows and fills product name, counts and a detection-dependent
 * icon and label. A tap on ll_pro_detail starts CheckPutStorage with the whole record and its row
 * position. setList replaces the backing list, which must be non-null because every adapter method
 * reads it directly.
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
import com.selnevex.yunbu.model.Inventor.PutOutProductsInfoList;
import com.selnevex.yunbu.ui.jinxiaocun.CheckPutStorage;

import java.util.List;

public class PutDetailResultAdapter extends BaseAdapter {
    Context context;
    private List<PutOutProductsInfoList> list;


    public PutDetailResultAdapter(Context context, List<PutOutProductsInfoList> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference and triggers a redraw; the adapter keeps the caller's list
     * object rather than a copy.
     */
    public void setList(List<PutOutProductsInfoList> list) {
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
        // The id is simply the position, so it is only stable while the list is unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // On first use the row is inflated and bound once, and the holder goes into the tag;
        // recycled views skip both steps and read the holder back from the tag.
        if(view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_detail_result, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final PutOutProductsInfoList info = list.get(position);

        holder.tv_product_name.setText(info.getProductName());
        // The unit is appended after the quantity, e.g. quantity 5 with unit "件" gives "件数：5 件".
        String pro_js = "件数："+info.getQuantity()+" "+info.getUnit();
        holder.tv_product_js.setText(pro_js);
        // getNumberPackages is shown with a fixed " m" suffix, e.g. 12 becomes "数量：12 m".
        holder.tv_product_num.setText("数量："+info.getNumberPackages()+" m");
        // A detection result of 0 shows the add icon, a prompt to choose outbound goods and hides
        // tv_bad_pro_num. A result of 1 shows the edit icon and a prompt to view them.
        switch (info.getDetectionResult()) {
            case 0:
                holder.iv_detail_edit.setImageResource(R.drawable.inventadd);
                holder.tv_bad_pro_js.setText("选择出库货品");
                holder.tv_bad_pro_num.setVisibility(View.GONE);
                break;
            case 1:
                holder.iv_detail_edit.setImageResource(R.drawable.inventedit);
                holder.tv_bad_pro_js.setText("查看出库货品");
                break;
        }
        // A listener is attached on each getView call so a recycled row opens the record now
        // displayed; both info and position are final for capture by the listener.
        holder.ll_pro_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {   // 点击item 进入检验详情界面
                Intent intent = new Intent(context,CheckPutStorage.class);
                // Passing the record through putExtra requires PutOutProductsInfoList to be
                // Serializable or Parcelable; the position travels alongside so the started screen
                // can tell which row was tapped.
                intent.putExtra("ProductInfo",info);
                intent.putExtra("position",position);
                context.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Holds one row's views for reuse across getView calls, with each field filled by
     * ButterKnife.bind from the given view.
     */
    public class ViewHolder {
        @Bind(R.id.tv_product_name)
        TextView tv_product_name;
        @Bind(R.id.tv_product_js)
        TextView tv_product_js;
        @Bind(R.id.tv_product_num)
        TextView tv_product_num;
        @Bind(R.id.tv_bad_pro_js)
        TextView tv_bad_pro_js;
        @Bind(R.id.tv_bad_pro_num)
        TextView tv_bad_pro_num;
        @Bind(R.id.iv_detail_edit)
        ImageView iv_detail_edit;
        @Bind(R.id.ll_pro_detail)
        LinearLayout ll_pro_detail;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
