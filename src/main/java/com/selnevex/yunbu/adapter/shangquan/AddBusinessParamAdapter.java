/*
 * Lists the attribute values of a business entry in rows of item_inv_add_sample, one row per
 * SendInfo.AttributeModel. getView fills a recycled or new row through the ButterKnife-bound
 * ViewHolder and shows the remove icon only when type is "edit". It also wires two clicks: tapping
 * the add text opens ParamInput for a result with the row's value, id and position, and tapping
 * the remove icon deletes that item and redraws. The list is the caller's own object, so removals
 * show up in the caller's list too.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.app.Activity;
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
import com.selnevex.yunbu.model.shangquan.SendInfo;
import com.selnevex.yunbu.ui.yangpin.ParamInput;

import java.util.List;

public class AddBusinessParamAdapter extends BaseAdapter {
    private Activity context;
    private List<SendInfo.AttributeModel> list;
    /**
     * Compared with "edit" in getView, so it must not be null or every getView call throws.
     */
    private String type;

    public AddBusinessParamAdapter(Activity context, List<SendInfo.AttributeModel> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    public void setList(List<SendInfo.AttributeModel> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_inv_add_sample, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        final SendInfo.AttributeModel info = list.get(position);
        if (type.equals("edit")) {
            holder.iv_reduce.setVisibility(View.VISIBLE);
        } else {
            holder.iv_reduce.setVisibility(View.GONE);
        }
        holder.tv_param.setText(info.getAttrValue());
        holder.tv_add_param.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ParamInput.class);
                intent.putExtra("paramSelectString", info.getAttrValue());
                intent.putExtra("name", info.getAttrId());
                intent.putExtra("position", position);
                intent.putExtra("type", 1);
                // The result is delivered to context's onActivityResult under request code 1007,
                // and the position extra identifies the row it came from.
                context.startActivityForResult(intent, 1007);
            }
        });

        holder.iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the first element equal to info, not the element at position.
                // notifyDataSetChanged then rebuilds the rows, so every later row moves up by one
                // position.
                list.remove(info);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }


    public class ViewHolder {
        @Bind(R.id.iv_reduce)
        ImageView iv_reduce;
        @Bind(R.id.tv_param)
        TextView tv_param;
        @Bind(R.id.tv_add_param)
        TextView tv_add_param;
        @Bind(R.id.ll_add_param)
        LinearLayout ll_add_param;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
