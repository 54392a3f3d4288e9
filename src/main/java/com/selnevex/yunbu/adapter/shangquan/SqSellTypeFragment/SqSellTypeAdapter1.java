/*
 * Shows TypeList entries as rows with a name and an icon, and highlights the row whose position
 * equals index. A click stores that position and redraws the list. Drawing the highlighted row
 * passes its children to the fragment through setListRz2 and puts its id into the fragment's
 * mapArea under key "1".
 */
package com.selnevex.yunbu.adapter.shangquan.SqSellTypeFragment;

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
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentSell;

import java.util.List;

public class SqSellTypeAdapter1 extends BaseAdapter{
    private Activity context;
    private List<TypeList> list;
    private FragmentSell frg;
    /**
     * The initial -1 matches no position, so no row starts highlighted.
     */
    private int index = -1;


    public SqSellTypeAdapter1(List<TypeList> list, Activity context, FragmentSell frg) {
        this.context = context;
        this.list = list;
        this.frg = frg;
    }


    /**
     * Stores the position without redrawing, so the caller must refresh the list to show it.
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
        // Inflates a row only when no recycled one is offered; the holder is kept in the view tag
        // for reuse.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sq_list,null);
            holder = new SqHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (SqHolder) convertView.getTag();
        }
        TypeList info = list.get(position);

        // Both branches set all three styles, so a recycled row drops an older highlight. The
        // fragment calls repeat on every redraw of the selected row.
        if(index == position){
            holder.iv.setImageResource(R.drawable.sq_item2);
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_blue));
            holder.tv.setTextColor(ContextCompat.getColor(context,R.color.white));
            frg.setListRz2(info.getChildren());
            frg.mapArea.put("1",info.getId());
        }else{
            holder.ll.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.tv.setTextColor(ContextCompat.getColor(context,R.color.dark_gray));
            holder.iv.setImageResource(R.drawable.sq_item1);
        }

        holder.tv.setText(info.getName());
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From index 2, a click on row 0 sets index to 0, and the redraw recolors both
                // rows. Clicking the highlighted row does nothing.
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
