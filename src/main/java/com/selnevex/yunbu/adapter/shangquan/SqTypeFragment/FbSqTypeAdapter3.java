/*
 * Shows third-level Childrenest entries in item_sq_list rows, with the row at index drawn
 * highlighted. A tap stores the position and calls notifyDataSetChanged. During the redraw, the
 * selected row writes its entry's id into PostMessageInfoActivity's mapArea under key "3". Unlike
 * the upper levels, no child list is passed on from here, and the row icon is hidden on every row.
 */
package com.selnevex.yunbu.adapter.shangquan.SqTypeFragment;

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
import com.selnevex.yunbu.ui.shangquan.PostMessageInfoActivity;

import java.util.List;

public class FbSqTypeAdapter3 extends BaseAdapter {
    private List<Childrenest> list;
    /**
     * -1 selects nothing, so no id is written to mapArea until a row is tapped or setIndex is
     * followed by a redraw.
     */
    private int index = -1;
    private PostMessageInfoActivity context;

    public FbSqTypeAdapter3(List<Childrenest> list, PostMessageInfoActivity context) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list and redraws. index is left unchanged, so if the old position exists in the
     * new list, that row is selected again and its id overwrites key "3".
     */
    public void setList(List<Childrenest> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Only stores the position. Nothing is redrawn or written to mapArea until the next redraw.
     */
    public void setIndex(int index) {
        this.index = index;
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
        SqHolder holder;
        // Rows are inflated only when no recycled view is offered. A reused row gets its SqHolder
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sq_list, null);
            holder = new SqHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SqHolder) convertView.getTag();
        }
        Childrenest info = list.get(position);
        // The icon is hidden on each bind, recycled rows included, so rows at this level show text
        // only.
        holder.iv.setVisibility(View.GONE);
        if (index == position) {
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_blue));
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.white));
            context.mapArea.put("3",info.getId());
        } else {
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
        }
        holder.tv.setText(info.getName());
        // A new listener on every bind keeps the captured position matching the row's current
        // position.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected row again does nothing, so no redraw follows.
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
        @Bind(R.id.ll)
        LinearLayout ll;
        @Bind(R.id.iv)
        ImageView iv;

        public SqHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
