/*
 * Shows first-level TypeList entries in a ListView, one item_sq_list row per entry, with at most
 * one row highlighted. The selected position is kept in index. Tapping a row stores that row's
 * position and calls notifyDataSetChanged, and the redraw that follows restyles every visible row.
 * While the selected row is drawn, getView also passes that entry's children to
 * PostMessageInfoActivity.setListRz2 and writes its id into the activity's mapArea under key "1".
 * Those updates therefore run each time the selected row is rendered, not only on the tap itself.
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
import com.selnevex.yunbu.model.type.TypeList;
import com.selnevex.yunbu.ui.shangquan.PostMessageInfoActivity;

import java.util.List;

public class FbSqTypeAdapter1 extends BaseAdapter{
    private List<TypeList> list;
    /**
     * The selected position. -1 matches no row, so every row is drawn unselected until a tap or
     * setIndex changes it.
     */
    private int index=-1;
    private PostMessageInfoActivity context;
    public FbSqTypeAdapter1(List<TypeList> list, PostMessageInfoActivity context) {
        this.context=context;
        this.list=list;
    }

    /**
     * Only stores the position. Because nothing calls notifyDataSetChanged here, the highlight and
     * the activity updates appear on the next redraw.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getCount() {
        // The constructor's list is used by reference. It must not be null, and changes made to it
        // show on the next redraw.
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
        // A recycled row already carries its SqHolder as its tag, so rows are inflated and bound
        // only when the ListView offers none for reuse.
        if(convertView==null){
              convertView=LayoutInflater.from(context).inflate(R.layout.item_sq_list,null);
              holder=new SqHolder(convertView);
              convertView.setTag(holder);
        }else{
            holder= (SqHolder) convertView.getTag();
        }
        TypeList info=list.get(position);
        // For the selected row, the highlight icon, blue background and white text are set. The
        // activity then receives the entry's children and id.
        if(index==position){
            holder.iv.setImageResource(R.drawable.sq_item2);
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_blue));
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.white));
            context.setListRz2(info.getChildren());
            context.mapArea.put("1",info.getId());
        }else{
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
            holder.iv.setImageResource(R.drawable.sq_item1);
        }
        holder.tv.setText(info.getName());
        // A new listener is set on every bind, so the position it captures is always the row's
        // current position.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected changes nothing, which avoids a redraw
                // and a repeat of the activity updates.
                if (index != position) {
                    index = position;
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }
    public class SqHolder{
        @Bind(R.id.tv)
        TextView tv;
        @Bind(R.id.ll)
        LinearLayout ll;
        @Bind(R.id.iv)
        ImageView iv;
        public SqHolder(View v) {
            ButterKnife.bind(this,v);
        }
    }
}
