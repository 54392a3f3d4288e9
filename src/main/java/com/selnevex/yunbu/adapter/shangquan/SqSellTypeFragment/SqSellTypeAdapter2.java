/*
 * Shows ChildrenList entries as rows with a name and an icon, and highlights the row whose
 * position equals index. A click stores that position and redraws. Drawing the highlighted row
 * hands its children to the fragment through setListRz3 and puts its id into mapArea under key
 * "2". setList swaps in a new list and redraws.
 */
package com.selnevex.yunbu.adapter.shangquan.SqSellTypeFragment;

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
import com.selnevex.yunbu.model.type.ChildrenList;
import com.selnevex.yunbu.model.type.Childrenest;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentSell;

import java.util.List;

public class SqSellTypeAdapter2 extends BaseAdapter{
    private Context context;
    private List<ChildrenList> list;
    private FragmentSell frg;
    /**
     * -1 matches no position, so no row starts highlighted.
     */
    private int index = -1;




    public SqSellTypeAdapter2(List<ChildrenList> list, Context context, FragmentSell frg) {
        this.context = context;
        this.list = list;
        this.frg = frg;
    }


    /**
     * index is not reset here. With index 1, the new list's second row is highlighted, or no row
     * if the new list has only one.
     */
    public void setList(List<ChildrenList> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    public void setList3(List<Childrenest> list) {
        this.setList3(list);
    }
    /**
     * Stores the position without redrawing; the list only shows it after a refresh.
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
        SqHolder holder = null;
        // Inflates a row only when no recycled one is offered; the holder is kept in the view tag.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sq_list,null);
            holder = new SqHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (SqHolder) convertView.getTag();
        }
        ChildrenList info = list.get(position);

        // All three styles are set in both branches, so recycled rows lose an older highlight. The
        // fragment calls repeat on each redraw of this row.
        if(index == position){
            index = position;
            holder.iv.setImageResource(R.drawable.sq_item2);
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_blue));
            holder.tv.setTextColor(ContextCompat.getColor(context,R.color.white));
            frg.setListRz3(info.getChildren());
            frg.mapArea.put("2",info.getId());

        }else{
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.iv.setImageResource(R.drawable.sq_item1);
            holder.tv.setTextColor(ContextCompat.getColor(context,R.color.dark_gray));
        }
        holder.tv.setText(info.getName());
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the highlighted row does nothing. Any other row becomes index, and
                // every visible row is redrawn.
                if(index!=position){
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
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.ll)
        LinearLayout ll;

        public SqHolder(View v){
            ButterKnife.bind(this,v);
        }
    }



}
