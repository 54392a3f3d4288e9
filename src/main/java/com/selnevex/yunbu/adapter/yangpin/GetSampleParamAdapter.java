/*
 * Renders a list of GetParam entries as rows of a name plus a value, and opens an editor screen
 * when the value is tapped. getView fills each row from the item at its position. It shows a grey
 * prompt when the value is empty, and otherwise the value itself, decoded through StringUtil for
 * type 2 items. A tap routes by item type to ParamInput, ParamSelectSingle or ParamSelectMore and
 * starts it for a result, with the row position attached. The type string given to the constructor
 * decides whether the value views are enabled.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.sample.GetParam;
import com.selnevex.yunbu.model.sample.SelectParam;
import com.selnevex.yunbu.ui.yangpin.ParamInput;
import com.selnevex.yunbu.ui.yangpin.ParamSelectMore;
import com.selnevex.yunbu.ui.yangpin.ParamSelectSingle;
import com.selnevex.yunbu.utils.StringUtil;

import java.util.List;

public class GetSampleParamAdapter extends BaseAdapter {
    private Activity context;
    private List<GetParam> list;
    /**
     * Only the exact text "edit" enables the value view; any other value leaves every row's value
     * disabled.
     */
    private String type;


    public GetSampleParamAdapter(Activity context, List<GetParam> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }


    /**
     * Keeps the caller's list reference rather than a copy, then redraws, so later changes by the
     * caller appear on the next redraw.
     */
    public void setList(List<GetParam> list) {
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
    public View getView(final int position, View v, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so ButterKnife binding runs once
        // per inflated row, not once per getView call.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_inv_add_sample, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        final GetParam info = list.get(position);
        holder.tv_add_param.setText(info.getName());

        if (type.equals("edit"))
            holder.tv_param.setEnabled(true);
        else {
            holder.tv_param.setEnabled(false);
        }

        // The value is dereferenced directly, so each item needs a non-null field value; an empty
        // string means nothing has been entered or chosen yet.
        String stFieldValue = info.getFieldValue();
        if (stFieldValue.equals("")) {
            // Type 1 items get the input prompt, and every other type gets the selection prompt,
            // both in grey.
            if (info.getType() == 1)
                stFieldValue = "请点击输入";
            else
                stFieldValue = "请点击选择";
            holder.tv_param.setText(stFieldValue);
            holder.tv_param.setTextColor(ContextCompat.getColor(context, R.color.gray));
        } else {
            if (info.getType() == 2) {
                // Type 2 values are passed through StringUtil.getStringFromJson before display. An
                // empty result is treated like an unset value and shown as the grey selection
                // prompt.
                stFieldValue = StringUtil.getStringFromJson(stFieldValue);
                if (stFieldValue.equals("")){
                  stFieldValue = "请点击选择";
                    holder.tv_param.setTextColor(ContextCompat.getColor(context, R.color.gray));
                holder.tv_param.setText(stFieldValue);
            }else {
                    holder.tv_param.setTextColor(ContextCompat.getColor(context, R.color.default_main_text_black));
                    holder.tv_param.setText(stFieldValue);
                }
            } else {
                // In edit mode, commas become '#', so "red,blue" turns into "red#blue". The
                // converted text is written back to the item, so the model holds the '#' form from
                // then on.
                if (type.equals("edit") && stFieldValue.contains(","))
                    stFieldValue = stFieldValue.replace(",", "#");
                info.setFieldValue(stFieldValue);
                holder.tv_param.setText(stFieldValue);
                holder.tv_param.setTextColor(ContextCompat.getColor(context, R.color.default_main_text_black));
            }
        }


        holder.tv_param.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's option list is flattened to a comma-joined string of names and sent
                // along with the row position.
                String datas = getStringFromList(info.getFieldValueList());
                Intent intent = new Intent();
                intent.putExtra("paramString", datas);
                intent.putExtra("position", position);
                // Type 3 sends its value with commas turned into '#', the same form written back
                // during rendering. An item whose type is not 1, 2 or 3 returns here without
                // starting anything.
                if (info.getType() == 2) {
                    intent.putExtra("paramSelectString", StringUtil.getStringFromJson(info.getFieldValue()));
                    intent.setClass(context, ParamSelectSingle.class);
                } else if (info.getType() == 3) {
                    String str = info.getFieldValue();
                    if (str.contains(","))
                        str = str.replace(",", "#");
                    intent.putExtra("paramSelectString", str);
                    intent.setClass(context, ParamSelectMore.class);
                } else if (info.getType() == 1) {
                    intent.putExtra("paramSelectString", info.getFieldValue());
                    intent.setClass(context, ParamInput.class);
                    intent.putExtra("name", info.getName());
                } else
                    return;
                // All three editor screens share request code 1006, and the row is identified only
                // by the position extra.
                context.startActivityForResult(intent, 1006);
            }
        });
        return v;
    }



    /**
     * Appends each name followed by a comma, then cuts at the last comma, so names A and B give
     * "A,B," and then "A,B". A null or empty list gives an empty string.
     */
    private String getStringFromList(List<SelectParam> list) {
        String datas = "";
        if (list != null && list.size() != 0) {
            for (SelectParam info : list) {
                datas += info.getName() + ",";
            }
            if (datas.length() > 0) {
                datas = datas.substring(0, datas.lastIndexOf(","));
            }
        } else
            datas = "";
        return datas;

    }



    /**
     * ButterKnife.bind fills the three annotated fields by id from the row view.
     */
    public class ViewHolder {
        @Bind(R.id.tv_param)
        TextView tv_param;
        @Bind(R.id.tv_add_param)
        TextView tv_add_param;
        @Bind(R.id.iv_reduce)
        ImageView iv_reduce;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
