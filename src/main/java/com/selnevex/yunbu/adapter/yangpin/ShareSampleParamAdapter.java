/*
 * Renders GetParam rows the way GetSampleParamAdapter does, adds a check icon to each row, and
 * keeps list2 as the collected rows. Each row shows the name and either the value or a grey
 * prompt. A tap on the value opens ParamInput, ParamSelectSingle or ParamSelectMore according to
 * the item type. Tapping the icon flips the item's isSelect flag and adds the item to list2 or
 * removes it. getParamList hands list2 to the caller, and setList rebuilds list2 from the new
 * list.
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

import java.util.ArrayList;
import java.util.List;

public class ShareSampleParamAdapter extends BaseAdapter {
    private Activity context;
    private List<GetParam> list;
    /**
     * Starts as a copy of every item passed in, whatever their isSelect flags, so before any tap
     * getParamList returns all rows. The icon handler then adds and removes items one at a time.
     */
    private List<GetParam> list2 = new ArrayList<>();
    private String type;


    public ShareSampleParamAdapter(Activity context, List<GetParam> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
        list2.addAll(list);
    }


    /**
     * Refills list2 with every item of the new list, dropping earlier removals, while each item's
     * own isSelect flag stays as it was.
     */
    public void setList(List<GetParam> list) {
        this.list = list;
        list2.clear();
        list2.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns list2 itself rather than a copy, so later icon taps change the list the caller
     * holds.
     */
    public List<GetParam> getParamList() {
        return list2;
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
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_inv_share_sample, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        final GetParam info = list.get(position);
        holder.tv_add_param.setText(info.getName());

        // Only the exact text "edit" enables the value view; any other type leaves it disabled.
        if (type.equals("edit")) {
            holder.tv_param.setEnabled(true);
        }else
            holder.tv_param.setEnabled(false);


        String stFieldValue = info.getFieldValue();
        // The field value is dereferenced directly, so it must not be null. Empty shows the input
        // prompt for type 1 and the selection prompt for every other type, in grey.
        if (stFieldValue.equals("")) {
            if (info.getType() == 1)
                stFieldValue = "请点击输入";
            else
                stFieldValue = "请点击选择";
            holder.tv_param.setText(stFieldValue);
            holder.tv_param.setTextColor(ContextCompat.getColor(context, R.color.gray));
        } else {
            if (info.getType() == 2) {
                // Type 2 values are decoded through StringUtil.getStringFromJson. An empty result
                // falls back to the grey selection prompt, and otherwise the decoded text is shown
                // in the main text colour.
                stFieldValue = StringUtil.getStringFromJson(stFieldValue);
                if (stFieldValue.equals("")) {
                    stFieldValue = "请点击选择";
                    holder.tv_param.setTextColor(ContextCompat.getColor(context, R.color.gray));
                } else {
                    holder.tv_param.setTextColor(ContextCompat.getColor(context, R.color.default_main_text_black));
                }
                holder.tv_param.setText(stFieldValue);
            } else {
                // In edit mode, commas become '#', so "a,b" turns into "a#b", and the result is
                // written back to the item, so the model keeps the '#' form.
                if (type.equals("edit")&&stFieldValue.contains(","))
                    stFieldValue = stFieldValue.replace(",","#");

                info.setFieldValue(stFieldValue);
                holder.tv_param.setText(stFieldValue);
                holder.tv_param.setTextColor(ContextCompat.getColor(context, R.color.default_main_text_black));
            }
        }


        holder.tv_param.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the item's option names joined by commas, plus the row position. Type 3
                // also turns commas in its value into '#', and types other than 1, 2 or 3 start
                // nothing.
                String datas = getStringFromList(info.getFieldValueList());
                Intent intent = new Intent();
                intent.putExtra("paramString", datas);
                intent.putExtra("position", position);
                if (info.getType() == 2) {
                    intent.putExtra("paramSelectString", StringUtil.getStringFromJson(info.getFieldValue()));
                    intent.setClass(context, ParamSelectSingle.class);
                } else if (info.getType() == 3) {
                    String str = info.getFieldValue();
                    if(str.contains(","))
                        str = str.replace(",","#");
                    intent.putExtra("paramSelectString", str);
                    intent.setClass(context, ParamSelectMore.class);
                } else if (info.getType() == 1) {
                    intent.putExtra("paramSelectString", info.getFieldValue());
                    intent.setClass(context, ParamInput.class);
                    intent.putExtra("name", info.getName());
                } else
                    return;
                // All three editor screens share request code 1006, and the position extra
                // identifies the row.
                context.startActivityForResult(intent, 1006);
            }
        });


        // The icon follows the item's isSelect flag, not whether the item is in list2.
        if (info.isSelect())
            holder.iv.setImageResource(R.drawable.selected);
        else {
            holder.iv.setImageResource(R.drawable.unselect);
        }
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal relies on the list's equality lookup. The contains check stops an item
                // that is already present, such as one from the initial copy, from being added
                // twice. The notify call then redraws the icon.
                if (info.isSelect()){
                    info.setSelect(false);
                    list2.remove(info);
                }
                else {
                    info.setSelect(true);
                    if (!list2.contains(info))
                        list2.add(info);
                }
                notifyDataSetChanged();


            }
        });
        return v;
    }


    /**
     * Appends each name with a trailing comma and cuts at the last comma, so A and B give "A,B". A
     * null or empty list gives an empty string.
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



    public class ViewHolder {
        @Bind(R.id.tv_param)
        TextView tv_param;
        @Bind(R.id.tv_add_param)
        TextView tv_add_param;
        @Bind(R.id.iv)
        ImageView iv;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
