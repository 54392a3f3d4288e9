/*
 * Backs a single-choice list of Childrenest items, with each row showing the item's name. The
 * chosen position lives in index. A tap on another row stores that position and redraws the list.
 * Drawing the chosen row colours it blue with white text and writes its id into the fragment's
 * mapArea under key "3", so the id reaches mapArea during the redraw, not inside the click
 * handler.
 */
package com.selnevex.yunbu.adapter.shangquan.SqTypeFragment;

import android.content.Context;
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
import com.selnevex.yunbu.model.type.Childrenest;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentBuy;

import java.util.List;

public class SqTypeAdapter3 extends BaseAdapter {

    private Context context;

    private List<Childrenest> list;

    private FragmentBuy frg;

    /**
     * -1 matches no position, so no row starts highlighted and nothing is written to mapArea until
     * one is chosen.
     */
    private int index = -1;

    public SqTypeAdapter3(List<Childrenest> list, Context context, FragmentBuy frg) {
        this.context = context;
        this.list = list;
        this.frg = frg;
    }

    /**
     * Replaces the data and redraws, but index is kept. With index 2 and a new five-row list, row
     * 2 of that list shows as chosen and its id goes into mapArea. With a two-row list no row
     * matches.
     */
    public void setList(List<Childrenest> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw, so the new choice only shows on the next refresh.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getCount() {
        // list must be non-null from construction on, or this throws.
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
        SqHolder holder;
        if (convertView == null) {
            // Rows are recycled through convertView with the holder kept in the tag. That is why
            // every call below resets icon visibility, background and text colour: a reused row
            // still looks like the row it last showed.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sq_list, null);
            holder = new SqHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SqHolder) convertView.getTag();
        }

        Childrenest info = list.get(position);

        holder.iv.setVisibility(View.GONE);
        if (index == position) {
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_blue));
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.white));
            frg.mapArea.put("3", info.getId());
        } else {
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
        }
        holder.tv.setText(info.getName());
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already chosen does nothing. Otherwise the whole list
                // redraws, so the old row loses its highlight and the new one gains it.
                if (index != position) {
                    index = position;
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }


    public class SqHolder {
        @Bind(R.id.tv)
        TextView tv;
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.ll)
        LinearLayout ll;

        public SqHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
