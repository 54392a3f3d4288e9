/*
 * Lists system-defined parameters as BusinessModel rows, each showing its name and chosen value.
 * Tapping the value opens the editor that matches the model's type, for result with request code
 * 1006, passing the row position. The Activity uses that position to write the result back into
 * the list. Tapping the remove icon drops the model from the list, which is shared by reference
 * with the caller.
 */
package com.selnevex.yunbu.adapter.yangpin;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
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
import com.selnevex.yunbu.model.arrange.BusinessModel;
import com.selnevex.yunbu.ui.yangpin.ParamInput;
import com.selnevex.yunbu.ui.yangpin.ParamSelectMore;
import com.selnevex.yunbu.ui.yangpin.ParamSelectSingle;

import java.util.List;

public class AddSystemParamAdapter extends BaseAdapter {

    private Activity context;
    private List<BusinessModel> list;

    public AddSystemParamAdapter(Activity context, List<BusinessModel> list) {
        this.context = context;
        this.list = list;
    }


    /**
     * Swaps the backing reference and redraws. The same List object is then mutated by the remove
     * clicks.
     */
    public void setList(List<BusinessModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private int edtPosition = -1;

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_inv_add_sample, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final BusinessModel info = list.get(position);
        holder.tv_add_param.setText(info.getName());
        // selectValue must be non-null. An empty string means nothing is chosen yet, and the
        // prompt then depends on type: 1 asks for input and any other type asks for a selection.
        String strId = info.getSelectValue();
        if (strId.equals("")) {
            if (info.getType() == 1) {
                holder.tv_param.setText("请点击输入");
                holder.tv_param.setTextColor(ContextCompat.getColor(context, R.color.gray));
            } else {
                holder.tv_param.setText("请点击选择");
                holder.tv_param.setTextColor(ContextCompat.getColor(context, R.color.gray));
            }
        } else {
            holder.tv_param.setTextColor(ContextCompat.getColor(context, R.color.default_main_text_black));
            holder.tv_param.setText(strId);
        }

        // Routes on type: 2 goes to single select, 3 to multi select, and 1 to free input with the
        // name as an extra. Any other type returns without launching anything. paramString carries
        // the model's value and paramSelectString carries the current choice.
        holder.tv_param.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("paramString", info.getValue());

                intent.putExtra("paramSelectString", info.getSelectValue());

                intent.putExtra("position", position);
                if (info.getType() == 2) {
                    intent.setClass(context, ParamSelectSingle.class);
                } else if (info.getType() == 3) {
                    intent.setClass(context, ParamSelectMore.class);

                } else if (info.getType() == 1) {
                    intent.setClass(context, ParamInput.class);
                    intent.putExtra("name", info.getName());
                } else {
                    return;
                }
                context.startActivityForResult(intent, 1006);
            }
        });
        holder.iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the first element equal to info and redraws. Rows after it shift up one
                // position.
                list.remove(info);
                notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Joins the names of every item except index p with commas, then trims the trailing comma. For
     * example, names A, B and C with p = 1 build "A,C," and return "A,C". A null or empty list
     * returns "".
     */
    private  String getSelectName(int p) {
        String ss = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i != p) {
                    ss += list.get(i).getName() + ",";
                }
            }
            ss = ss.substring(0, ss.lastIndexOf(","));
            return ss;
        } else {
            return ss;
        }
    }

    public class ViewHolder {
        @Bind(R.id.tv_add_param)
        TextView tv_add_param;
        @Bind(R.id.tv_param)
        TextView tv_param;
        @Bind(R.id.iv_reduce)
        ImageView iv_reduce;
        @Bind(R.id.ll_add_param)
        LinearLayout ll_add_param;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
