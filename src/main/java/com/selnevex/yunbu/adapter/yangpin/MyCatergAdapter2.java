/*
 * Shows one level of categories for CatergrayListActivity and highlights the row last tapped.
 * Tapping a row hands that row's children to the activity through setList3. It also records the
 * row's name and id under key "2" in the activity's mapName and mapId, and sets the activity's tv2
 * and tv3 text to grey and their v2 and v3 views to white backgrounds. The highlight is the stored
 * position p, which every row checks when it is redrawn.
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
import com.selnevex.yunbu.model.sample.ChildrenList;
import com.selnevex.yunbu.ui.yangpin.CatergrayListActivity;

import java.util.List;

public class MyCatergAdapter2 extends BaseAdapter {
    private List<ChildrenList> list;
    private CatergrayListActivity context;
    /**
     * The highlighted position, or -1 for none. It is an index rather than an item, so setList
     * leaves the same index highlighted unless setP changes it.
     */
    private int p = -1;


    public MyCatergAdapter2(CatergrayListActivity context, List<ChildrenList> list) {
        this.list = list;
        this.context = context;
    }

    public void setP(int p) {
        this.p = p;
    }

    public void setList(List<ChildrenList> list) {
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
        final ChildrenList info = list.get(position);
        // Both branches set the background and the text colour, because a recycled row would
        // otherwise keep the colours from its previous position.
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
                // Each tap overwrites the key "2" entries in mapName and mapId, so those maps hold
                // only the latest choice at this level.
                context.setList3(info.getChildren());
                p = position;
                // Moving p and then notifying redraws every visible row, which clears the old
                // highlight and draws the new one in the same pass.
                notifyDataSetChanged();
                context.mapName.put("2", info.getName());
                context.mapId.put("2", info.getId());
                context.tv2.setTextColor(ContextCompat.getColor(context, R.color.gray));
                context.v2.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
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
