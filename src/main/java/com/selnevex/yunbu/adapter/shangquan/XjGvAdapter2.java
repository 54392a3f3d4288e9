/*
 * Shows templates for XjDataActivity as a single-choice grid. The selected template's row is
 * highlighted. Tapping another row moves the selection and pushes that template's sample list, buy
 * list and content into the activity through setProView, setRecView and setEditText. The selection
 * lives in each MbInfo's select flag, and selectPosition remembers which index holds it so the
 * previous one can be cleared. The row count comes from setSize, not from the list, so size must
 * not exceed the list's length or getView's list.get fails.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.shangquan.MbInfo;
import com.selnevex.yunbu.ui.shangquan.XjDataActivity;

import java.util.List;

public class XjGvAdapter2 extends BaseAdapter {

    private XjDataActivity context;
    private List<MbInfo> list;
    //选中上一个的索引
    private int selectPosition = -1;

    /**
     * The row count reported by getCount. It stays 0 until setSize is called, so nothing is drawn
     * even after a list is set.
     */
    private int size = 0;

    public XjGvAdapter2(XjDataActivity context, List<MbInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<MbInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSize(int size) {
        this.size = size;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return size;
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
        XjHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_mb, null);
            holder = new XjHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (XjHolder) convertView.getTag();
        }
        final MbInfo info = list.get(position);

        holder.tv_mb.setVisibility(View.GONE);

        // Drawing a selected row also records its index, so a selection already present in the
        // data is known before any tap.
        if (info.isSelect()) {
            holder.ll_mb.setBackgroundColor(ContextCompat.getColor(context,R.color.status_color));
            holder.tv_mb_name.setTextColor(ContextCompat.getColor(context,R.color.white));
            selectPosition = position;
        } else {
            holder.ll_mb.setBackgroundColor(ContextCompat.getColor(context,R.color.gray1));
            holder.tv_mb_name.setTextColor(ContextCompat.getColor(context,R.color.gray));
        }
        holder.tv_mb_name.setText(info.getTemplateName());
        // The click target is the whole ll_mb layout, and tv_mb is hidden above, so each tap lands
        // on the template as a whole.
        holder.ll_mb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing. Worked example: with row
                // 2 selected, tapping row 5 flags item 5, unflags item 2, redraws, updates the
                // activity from item 5, and leaves selectPosition at 5.
                if (selectPosition != position) {
                    info.setSelect(true);
                    // -1 means no row has been selected yet, so there is no previous item to
                    // clear.
                    if (selectPosition != -1) {
                        ((MbInfo) list.get(selectPosition)).setSelect(false);
                    }
                    notifyDataSetChanged();
                    // The three activity calls run after the redraw and always use the newly
                    // selected template's data.
                    context.setProView(info.getSampleList());
                    context.setRecView(info.getBuyList());
                    context.setEditText(info.getContent());
                    selectPosition = position;
                }
            }
        });
        return convertView;
    }

    public class XjHolder {
        @Bind(R.id.tv_mb)
        TextView tv_mb;
        @Bind(R.id.tv_mb_name)
        TextView tv_mb_name;
        @Bind(R.id.ll_mb)
        LinearLayout ll_mb;

        public XjHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
