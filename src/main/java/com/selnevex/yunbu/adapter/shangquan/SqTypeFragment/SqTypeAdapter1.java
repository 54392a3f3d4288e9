/*
 * Shows first-level TypeList entries in item_sq_list rows for a FragmentBuy, with at most one row
 * highlighted. The selected position is kept in index. A tap stores it and calls
 * notifyDataSetChanged. While the selected row is drawn, getView passes that entry's children to
 * the fragment's setListRz2 and writes its id into the fragment's mapArea under key "1". Because
 * this happens inside getView, it repeats whenever the selected row is rendered. The Activity is
 * used only to inflate rows and resolve colors.
 */
package com.selnevex.yunbu.adapter.shangquan.SqTypeFragment;

import android.app.Activity;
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
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentBuy;

import java.util.List;

public class SqTypeAdapter1 extends BaseAdapter {
    private List<TypeList> list;
    /**
     * Receives the selected entry's children and id. All selection data goes here rather than to
     * the Activity.
     */
    private FragmentBuy frg;
    /**
     * -1 matches no row, so nothing is highlighted or sent to the fragment until a row is
     * selected.
     */
    private int index=-1;
    private Activity context;
    public SqTypeAdapter1(List<TypeList> list, Activity context, FragmentBuy frg) {
        this.context=context;
        this.list=list;
        this.frg=frg;
    }

    /**
     * Only stores the position. The highlight and the fragment updates follow on the next redraw.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getCount() {
        // The constructor's list is used by reference. It must not be null, and later changes to
        // it show on the next redraw.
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
        // A recycled row already carries its SqHolder as its tag, so inflation and binding happen
        // only for new rows.
        if(convertView==null){
              convertView=LayoutInflater.from(context).inflate(R.layout.item_sq_list,null);
              holder=new SqHolder(convertView);
              convertView.setTag(holder);
        }else{
            holder= (SqHolder) convertView.getTag();
        }
        TypeList info=list.get(position);
        if(index==position){
            holder.iv.setImageResource(R.drawable.sq_item2);
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_blue));
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.white));
            frg.setListRz2(info.getChildren());
            frg.mapArea.put("1",info.getId());
        }else{
            // All three styles are reset here because a recycled row may still show the highlight
            // from another position.
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.tv.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
            holder.iv.setImageResource(R.drawable.sq_item1);
        }
        holder.tv.setText(info.getName());
        // The listener is replaced on every bind, so its captured position always matches this
        // row.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the current selection skips the redraw, so the fragment is not updated
                // again.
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
