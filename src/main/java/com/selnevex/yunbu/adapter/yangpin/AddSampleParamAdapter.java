/*
 * Shows a list of user-supplied parameters as name/value rows in a ListView. Each row opens
 * ParamInput for result with request code 1007 and passes the row's position, so the hosting
 * Activity can write the entered value back into the same AddParam. In "edit" mode a minus icon
 * removes the row from the shared list. The adapter keeps the caller's List reference, so the
 * Activity and the adapter see the same items.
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
import com.selnevex.yunbu.model.sample.AddParam;
import com.selnevex.yunbu.ui.yangpin.ParamInput;

import java.util.List;

public class AddSampleParamAdapter  extends BaseAdapter {

    private Activity context;
    private List<AddParam> list;
    /**
     * Mode flag: "edit" shows the remove icon and divider, and any other value hides them. It must
     * be non-null, because getView calls equals on it.
     */
    private String type;

    public AddSampleParamAdapter(Activity context, List<AddParam> list,String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }


    /**
     * Replaces the backing list reference and redraws at once. Later edits by the caller to the
     * new list show up on the next redraw.
     */
    public void setList(List<AddParam> list) {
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

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Reuses the holder stored in the tag of a recycled row, so the id lookup runs only once
        // per inflated view.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_inv_add_sample, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final AddParam info = list.get(position);
        if(type.equals("edit")){
            holder.iv_reduce.setVisibility(View.VISIBLE);
            holder.v_lines.setVisibility(View.VISIBLE);
        }else{
            holder.iv_reduce.setVisibility(View.GONE);
            holder.v_lines.setVisibility(View.GONE);
        }
        // An empty name shows a grey prompt. Name and value must be non-null Strings, because
        // equals is called on them.
        if(info.getName().equals("")){
            holder.tv_add_param.setText("补充参数名称");
            holder.tv_add_param.setTextColor(ContextCompat.getColor(context,R.color.gray));
        }else{
            holder.tv_add_param.setText(info.getName());
            holder.tv_param.setText(info.getFieldValue());
            holder.tv_add_param.setTextColor(ContextCompat.getColor(context,R.color.default_main_text_black));
        }

        // The value placeholder is decided independently of the name. A row can therefore show a
        // real name with a grey "请点击输入" prompt.
        if (info.getFieldValue().equals("")) {
            holder.tv_param.setText("请点击输入");
            holder.tv_param.setTextColor(ContextCompat.getColor(context,R.color.gray));
        }else{
            holder.tv_param.setText(info.getFieldValue());
            holder.tv_param.setTextColor(ContextCompat.getColor(context,R.color.default_main_text_black));
        }
        // Sends the current value, name, row position and a fixed type of 1. The result arrives in
        // the Activity's onActivityResult under request code 1007, and position tells it which
        // AddParam to update.
        holder.ll_add_param.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ParamInput.class);
                intent.putExtra("paramSelectString",info.getFieldValue());
                intent.putExtra("name",info.getName());
                intent.putExtra("position",position);
                intent.putExtra("type",1);
                context.startActivityForResult(intent, 1007);
            }
        });
        holder.iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove(Object) drops the first element equal to this AddParam from the shared
                // list. It then redraws, which shifts the positions of later rows.
                list.remove(info);
                notifyDataSetChanged();
            }
        });
        return view;
    }

    public class ViewHolder {
        @Bind(R.id.tv_add_param)
        TextView tv_add_param;
        @Bind(R.id.tv_param)
        TextView tv_param;
        @Bind(R.id.v_lines)
        View v_lines;
        @Bind(R.id.iv_reduce)
        ImageView iv_reduce;
        @Bind(R.id.ll_add_param)
        LinearLayout ll_add_param;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
