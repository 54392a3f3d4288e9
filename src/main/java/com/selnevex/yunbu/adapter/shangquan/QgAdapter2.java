/*
 * Feeds a ListView with DateBuy records as rows of item_qg_sale. Each row shows an image, content,
 * number, company and time, one of two labels chosen by sell status, and a label shown only for
 * collected records. Rows are recycled through a ViewHolder kept in the view's tag. Each row's
 * delete button opens a QgDialog whose confirm callback passes the record to QgFragment2.deleteQg
 * and then dismisses the dialog.
 */
package com.selnevex.yunbu.adapter.shangquan;

import android.content.Context;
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
import com.selnevex.yunbu.ui.shangquan.QgFragment2;
import com.selnevex.yunbu.utils.ImageUtils;
import com.selnevex.yunbu.views.dialog.QgDialog;

import java.util.List;

public class QgAdapter2 extends BaseAdapter
{
    private Context context;
    private List<DateBuy> list;
    /**
     * Shared by all rows; each delete click replaces it, and the confirm callback dismisses
     * whatever it holds at that time.
     */
    private QgDialog qgDialog;
    private QgFragment2 frg;

    public QgAdapter2(Context context, List<DateBuy> list, QgFragment2 frg)
    {
        this.context = context;
        this.list = list;
        this.frg = frg;
    }

    /**
     * Takes no list. The caller changes the shared list in place and then calls this to redraw.
     */
    public void setList()
    {
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_qg_sale, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        final DateBuy info = list.get(position);

        // The image view's tag remembers the URL it last loaded, so a recycled row skips reloading
        // when the URL is the same. For example, a row last bound to URL A and bound to A again
        // keeps its image. Bound to B, it sets the tag to B and loads.
        if (holder.iv.getTag() == null || !holder.iv.getTag().equals(info.getImgUrl()))
        {
            holder.iv.setTag(info.getImgUrl());
            ImageUtils.loadImg(info.getImgUrl(), holder.iv, context);
        }
        holder.tv_content.setText("              " + info.getContent());
        holder.tv_jg.setText(info.getNumber());
        holder.tv_gs.setText(info.getCompnayName());
        holder.tv_sj.setText(info.getInserTime());
        // A sell status equal to the literal compared here shows tv_dz and hides tv_xh; any other
        // status does the reverse. GONE also removes the hidden label from the layout.
        if (info.getSellStatus().equals("定制"))
        {
            holder.tv_dz.setVisibility(View.VISIBLE);
            holder.tv_xh.setVisibility(View.GONE);
        } else
        {
            holder.tv_xh.setVisibility(View.VISIBLE);
            holder.tv_dz.setVisibility(View.GONE);
        }
        // Only a value of exactly 1 shows tv_sc. Any other value hides it, which also clears it on
        // a recycled row.
        if (info.getSelectedCollected() == 1)
        {
            holder.tv_sc.setVisibility(View.VISIBLE);
        } else
        {
            holder.tv_sc.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind so that it captures the current record.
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
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_jg)
        TextView tv_jg;
        @Bind(R.id.tv_gs)
        TextView tv_gs;
        @Bind(R.id.tv_sj)
        TextView tv_sj;
        @Bind(R.id.tv_sc)
        TextView tv_sc;
        @Bind(R.id.tv_xh)
        TextView tv_xh;
        @Bind(R.id.tv_dz)
        TextView tv_dz;
        @Bind(R.id.tv_delete)
        TextView tv_delete;
        @Bind(R.id.iv)
        ImageView iv;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
