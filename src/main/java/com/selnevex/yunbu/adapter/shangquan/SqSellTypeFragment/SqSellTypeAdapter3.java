/*
 * Shows Childrenest entries as text-only rows and highlights the row whose position equals index.
 * A click stores that position and redraws. Drawing the highlighted row puts its id into the
 * fragment's mapArea under key "3". setList swaps in a new list and redraws.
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
import com.selnevex.yunbu.model.type.Childrenest;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentSell;

import java.util.List;

public class SqSellTypeAdapter3 extends BaseAdapter{
    private Context context;
    private List<Childrenest> list;
    private FragmentSell frg;
    /**
     * -1 matches no position, so no row starts highlighted.
     */
    private int index = -1;


    public SqSellTypeAdapter3(List<Childrenest> list, Context context, FragmentSell frg) {
        this.context = context;
        this.list = list;
        this.frg = frg;
    }


    /**
     * index survives the swap, so a kept position highlights the same position in the new list if
     * that position exists.
     */
    public void setList(List<Childrenest> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * Stores the position without redrawing; a refresh is needed to show it.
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
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sq_list,null);
            holder = new SqHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (SqHolder) convertView.getTag();
        }
        Childrenest info = list.get(position);

        // The icon is hidden on every bind, so these rows show text only, even in a recycled view.
        holder.iv.setVisibility(View.GONE);
        // Background and text color are set in both branches. The mapArea put repeats each time
        // this row is redrawn.
        if(index == position){
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_blue));
            holder.tv.setTextColor(ContextCompat.getColor(context,R.color.white));
            frg.mapArea.put("3",info.getId());

        }else{
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.tv.setTextColor(ContextCompat.getColor(context,R.color.dark_gray));
        }
        holder.tv.setText(info.getName());
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From index 0, a click on row 3 sets index to 3 and redraws. Clicking the
                // highlighted row does nothing.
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
