/*
 * Backs a list of SampleCatogroy entries whose rows act as toggle chips. Each entry keeps its
 * selection in its own isCheck string, "true" or "false", and the public listSelect mirrors it; a
 * tap flips both and then redraws. getIds joins the selected ids, and resetList unchecks every
 * entry and empties listSelect. The adapter holds the caller's list by reference, so setList swaps
 * the data and triggers a redraw.
 */
package com.selnevex.yunbu.adapter.shangquan.SqSearchQg;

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
import com.selnevex.yunbu.ui.shangquan.SqSearchQgActivity;

import java.util.ArrayList;
import java.util.List;

public class SqQgCatorAdapter extends BaseAdapter {
    private SqSearchQgActivity context;
    /**
     * Holds entries in tap order and is kept in step with the isCheck flags by the click handler
     * and resetList; setList leaves it as it is.
     */
    public List<SampleCatogroy> listSelect = new ArrayList<>();
    private List<SampleCatogroy> list;

    public SqQgCatorAdapter(SqSearchQgActivity context, List<SampleCatogroy> list) {
        this.context = context;
        this.list = list;
    }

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

    /**
     * When a recycled view is passed in, its tagged holder is reused, so item_mb is inflated only
     * the first time a row is built.
     */
    @Override
    public View getView(int position, View view, final ViewGroup viewGroup) {
        XjHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_mb, null);
            holder = new XjHolder(view);
            view.setTag(holder);
        } else {
            holder = (XjHolder) view.getTag();
        }

        final SampleCatogroy info = list.get(position);
        // tv_mb is hidden in every row, so only the name label shows.
        holder.tv_mb.setVisibility(View.GONE);
        holder.tv_mb_name.setText(info.getName());
        // Checked entries get the status colour with white text, and the rest get gray with dark
        // gray text. Both branches set the colours, so a recycled row never keeps the previous
        // entry's look.
        if (info.getIsCheck().equals("true")) {
            ((TextView) holder.tv_mb_name).setBackgroundColor(ContextCompat.getColor(context, R.color.status_color));
            ((TextView) holder.tv_mb_name).setTextColor(ContextCompat.getColor(context,R.color.white));
        } else {
            ((TextView) holder.tv_mb_name).setBackgroundColor(ContextCompat.getColor(context, R.color.gray1));
            ((TextView) holder.tv_mb_name).setTextColor(ContextCompat.getColor(context,R.color.dark_gray));
        }
        // A new listener is set on each bind, so it acts on the entry shown now and not on the one
        // the recycled row held before.
        holder.tv_mb_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (info.getIsCheck().equals("true")) {
                    info.setIsCheck("false");
                    listSelect.remove(info);
                } else {
                    info.setIsCheck("true");
                    listSelect.add(info);
                }

                notifyDataSetChanged();

            }
        });
        return view;
    }

    /**
     * Joins the ids in tap order. For ids 3 and 7 the loop builds "3,7,", and the trailing comma
     * is cut to give "3,7". With nothing selected the result is an empty string.
     */
    public String getIds() {
        String ids = "";
        for (SampleCatogroy temp : listSelect) {
            ids += temp.getId() + ",";
        }
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.lastIndexOf(","));
        }
        return ids;
    }

    public void resetList() {
        listSelect.clear();
        for(SampleCatogroy category : list){
            category.setIsCheck("false");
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
