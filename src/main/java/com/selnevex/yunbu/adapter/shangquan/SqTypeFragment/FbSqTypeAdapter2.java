/*
 * Shows second-level ChildrenList entries in item_sq_list rows and highlights the row whose
 * position equals index. A tap stores the tapped position and calls notifyDataSetChanged. During
 * the redraw, getView styles the selected row, passes its entry's children to
 * PostMessageInfoActivity.setListRz3 and writes its id into the activity's mapArea under key "2".
 * setList replaces the whole list and redraws it in place.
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
import com.selnevex.yunbu.model.type.ChildrenList;
import com.selnevex.yunbu.model.type.Childrenest;
import com.selnevex.yunbu.ui.shangquan.PostMessageInfoActivity;

import java.util.List;

public class FbSqTypeAdapter2 extends BaseAdapter {
    private List<ChildrenList> list;
    /**
     * -1 selects nothing. Any position not below the list size also selects nothing, since no row
     * is drawn at that position.
     */
    private int index = -1;
    private PostMessageInfoActivity context;

    public FbSqTypeAdapter2(List<ChildrenList> list, PostMessageInfoActivity context) {
        this.context = context;
        this.list = list;
    }

    /**
     * The list is replaced but index is kept. If the new list has an entry at that position, it is
     * drawn selected, and its children and id are pushed to the activity during this redraw.
     */
    public void setList( List<ChildrenList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setList3( List<Childrenest> list) {
        this.setList3(list);
    }

    /**
     * Only stores the position. The change shows, and the activity is updated, on the next redraw.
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
        ChildrenList info = list.get(position);
        // The selected row's side effects depend on getView being called for it, so they run again
        // on every redraw of that row.
        if (index == position) {
            index=position;
            holder.iv.setImageResource(R.drawable.sq_item2);
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_blue));
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.white));
            context.setListRz3(info.getChildren());
            context.mapArea.put("2",info.getId());
        } else {
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.iv.setImageResource(R.drawable.sq_item1);
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
        }
        holder.tv.setText(info.getName());
        // Rebinding the listener on each call keeps the captured position in step with the row's
        // current position.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the already selected row skips the redraw, so the activity is not
                // updated again.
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
