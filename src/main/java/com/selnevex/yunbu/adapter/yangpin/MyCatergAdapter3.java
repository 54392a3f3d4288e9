/*
 * Shows one level of categories for CatergrayListActivity and highlights the tapped row. A tap
 * moves the highlight to that row and stores the row's name and id under key "3" in the activity's
 * mapName and mapId. It then sets the activity's tv3 text to grey and the v3 background to white.
 * Unlike MyCatergAdapter2, it passes no child list on to the activity.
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
import com.selnevex.yunbu.model.sample.ChildrenInfo;
import com.selnevex.yunbu.ui.yangpin.CatergrayListActivity;

import java.util.List;

public class MyCatergAdapter3 extends BaseAdapter {
    private List<ChildrenInfo> list;
    private CatergrayListActivity context;
    /**
     * The highlighted position, or -1 for none. setList leaves it unchanged, so setP is how a
     * caller clears or moves it.
     */
    private int p = -1;


    public MyCatergAdapter3(CatergrayListActivity context, List<ChildrenInfo> list) {
        this.list = list;
        this.context = context;
    }



    public void setP(int p) {
        this.p = p;
    }

    public void setList(List<ChildrenInfo> list) {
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
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_sample_categer, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        final ChildrenInfo info = list.get(position);
        // Both branches set the background and the text colour, so a recycled row never keeps a
        // stale highlight.
        if (p == position) {
            holder.tv.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_blue));
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.tv.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.gray));
        }
        holder.tv.setText(info.getName());
        holder.tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting p and then notifying redraws every visible row, clearing the previous
                // highlight and drawing the new one. The key "3" map entries are overwritten on
                // each tap.
                p = position;
                notifyDataSetChanged();
                context.mapName.put("3", info.getName());
                context.mapId.put("3", info.getId());
                context.tv3.setTextColor(ContextCompat.getColor(context, R.color.gray));
                context.v3.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
        });
        return v;
    }

    public class ViewHolder {
        @Bind(R.id.tv)
        TextView tv;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
