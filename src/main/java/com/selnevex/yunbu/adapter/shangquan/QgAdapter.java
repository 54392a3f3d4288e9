/*
 * Feeds a ListView with DateBuy records as rows of item_qg_buy, showing an image, content, number,
 * company and time, plus a status badge coloured by buy status. Rows are recycled through a
 * ViewHolder stored as the view's tag. The cancel and delete buttons each open a QgDialog, and
 * only its confirm callback hands the record to the owning QgFragment1 through cancleQg or
 * deleteQg and then closes the dialog. The list is held by reference, so getCount and getView read
 * whatever the caller's list holds at that moment.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.shangquan.DateBuy;
import com.selnevex.yunbu.ui.shangquan.QgFragment1;
import com.selnevex.yunbu.utils.ImageUtils;
import com.selnevex.yunbu.views.dialog.QgDialog;

import java.util.List;

public class QgAdapter extends BaseAdapter
{
    private Context context;
    private List<DateBuy> list;
    /**
     * Shared by all rows: each cancel or delete click replaces it, and a confirm callback
     * dismisses whichever dialog this field holds when it runs.
     */
    private QgDialog qgDialog;
    /**
     * Receives the confirmed cancel and delete actions for a record.
     */
    private QgFragment1 frg;

    public QgAdapter(Context context, List<DateBuy> list, QgFragment1 frg)
    {
        this.context = context;
        this.list = list;
        this.frg = frg;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int position)
    {
        return list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row position serves as the id; it carries nothing from the record itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        // A new row is inflated and bound only when no view is offered for reuse; a reused view
        // already carries its holder as its tag.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_qg_buy, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        final DateBuy info = list.get(position);
        // The image is requested again on every bind, including for reused rows.
        ImageUtils.loadImg(info.getImgUrl(), holder.iv, context);

        // The leading spaces indent the content text; status 2 below overwrites it with a longer
        // run of spaces.
        holder.tv_content.setText("            " + info.getContent());
        holder.tv_jg.setText(info.getNumber());
        holder.tv_gs.setText(info.getCompnayName());
        holder.tv_sj.setText(info.getInserTime());

        // Buy status 2 marks a cancelled entry: the cancel button becomes INVISIBLE, so it still
        // takes its space, and the badge turns grey. Any other value shows the button and an
        // orange badge. Both branches set the badge's text, colour and background, so a recycled
        // row keeps nothing from its previous record.
        if (info.getBuyStatus() == 2)
        {
            holder.tv_cancel.setVisibility(View.INVISIBLE);
            holder.tv_status.setText("已取消");
            holder.tv_content.setText("                " + info.getContent());
            holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.sq_gray));
            holder.tv_status.setBackgroundResource(R.drawable.sq_qg_gray);
        } else
        {
            holder.tv_cancel.setVisibility(View.VISIBLE);
            holder.tv_status.setText("求购");
            holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.shouye_orager));
            holder.tv_status.setBackgroundResource(R.drawable.sq_qg_orange);
        }

        // Listeners are attached again on every bind so that a recycled row acts on its current
        // record. info is final so the anonymous classes can capture it.
        holder.tv_cancel.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View arg0)
            {
                qgDialog = new QgDialog(context, "确定取消？", "取消后,该求购信息不再对外展示");
                qgDialog.show();
                qgDialog.setMakeTrueCallBack(new QgDialog.MakeTrueCallBack()
                {

                    @Override
                    public void CallBack()
                    {
                        // Runs only after the user confirms in the dialog; the fragment carries
                        // out the cancellation.
                        frg.cancleQg(info);
                        qgDialog.dismiss();
                    }
                });
            }
        });

        holder.tv_delete.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                qgDialog = new QgDialog(context, "确定删除？", "确定后,该求购信息将从系统中删除");
                qgDialog.show();
                qgDialog.setMakeTrueCallBack(new QgDialog.MakeTrueCallBack()
                {

                    @Override
                    public void CallBack()
                    {
                        frg.deleteQg(info);
                        qgDialog.dismiss();
                    }
                });
            }
        });
        return convertView;
    }

    public class ViewHolder
    {
        @Bind(R.id.tv_status)
        TextView tv_status;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_jg)
        TextView tv_jg;
        @Bind(R.id.tv_gs)
        TextView tv_gs;
        @Bind(R.id.tv_sj)
        TextView tv_sj;
        @Bind(R.id.tv_delete)
        TextView tv_delete;
        @Bind(R.id.tv_cancel)
        TextView tv_cancel;
        @Bind(R.id.iv)
        ImageView iv;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
