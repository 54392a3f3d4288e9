/*
 * Renders product categories as toggle chips inside SearchCpActivity. Tapping a chip flips its
 * isCheck string between "true" and "false" and adds or removes it from the public listSelect.
 * getIds turns that selection into a comma-separated id string, and resetList clears the selection
 * and every flag together.
 */
package com.selnevex.yunbu.adapter.yangpin;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.sample.SampleCatogroy;
import com.selnevex.yunbu.ui.yangpin.SearchCpActivity;

import java.util.ArrayList;
import java.util.List;

public class CpCatorAdapter extends BaseAdapter {

    private SearchCpActivity context;
    private List<SampleCatogroy> list;

    public CpCatorAdapter(SearchCpActivity context, List<SampleCatogroy> list) {
        this.context = context;
        this.list = list;
    }


    /**
     * Replaces only the displayed list. listSelect keeps any entries selected from the previous
     * list until resetList is called.
     */
    public void setList(List<SampleCatogroy> list) {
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        XjHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_mb, null);
            holder = new XjHolder(view);
            view.setTag(holder);
        } else {
            holder = (XjHolder) view.getTag();
        }
        final SampleCatogroy info = list.get(i);
        // The item_mb layout is shared with CpParamAdapter. This adapter hides its tv_mb view and
        // uses only the name chip.
        holder.tv_mb.setVisibility(View.GONE);
        holder.tv_mb_name.setText(info.getName());
        // isCheck is a String, and anything other than exactly "true" renders as unchecked. It
        // must be non-null.
        if(info.getIsCheck().equals("true")){
            holder.tv_mb_name.setBackgroundColor(ContextCompat.getColor(context,R.color.status_color));
            holder.tv_mb_name.setTextColor(ContextCompat.getColor(context,R.color.white));

        }else{
            holder.tv_mb_name.setBackgroundColor(ContextCompat.getColor(context,R.color.gray1));
            holder.tv_mb_name.setTextColor(ContextCompat.getColor(context,R.color.dark_gray));

        }
        holder.tv_mb_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The flag and listSelect are updated together so that getIds matches what is
               // highlighted. A chip added twice without a toggle in between would appear twice in
               // the list.
               if(info.getIsCheck().equals("true")){
                   info.setIsCheck("false");
                   listSelect.remove(info);
               }else{
                   info.setIsCheck("true");
                   listSelect.add(info);
               }
                notifyDataSetChanged();
            }
        });
        return view;
    }


    /**
     * Selection in the order it was tapped. It is public, so the Activity may read or modify it
     * directly.
     */
    public List<SampleCatogroy> listSelect = new ArrayList<SampleCatogroy>();


    /**
     * Concatenates the ids of the selected items, each followed by a comma, then strips the final
     * comma. For example, ids 3 and 7 give "3,7,", which becomes "3,7". With nothing selected, the
     * length check skips the trim and "" is returned.
     */
    public String getIds() {
        String ss = "";
        for (SampleCatogroy sampleCatogroy : listSelect) {
            ss += sampleCatogroy.getId() + ",";
        }
        if (ss.length() > 0) {
            ss = ss.substring(0, ss.lastIndexOf(","));
        }
        return ss;
    }

    /**
     * Unchecks only the items in the current list, but empties listSelect completely.
     */
    public void resetList(){
        listSelect.clear();
        for (SampleCatogroy sampleCatogroy : list) {
            sampleCatogroy.setIsCheck("false");
        }
        notifyDataSetChanged();
    }


    public class XjHolder {

        @Bind(R.id.tv_mb)
        TextView tv_mb;
        @Bind(R.id.tv_mb_name)
        TextView tv_mb_name;

        public XjHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
