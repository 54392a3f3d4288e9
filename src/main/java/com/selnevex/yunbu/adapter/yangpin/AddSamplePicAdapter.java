/*
 * Drives a grid of photo tiles for a sample. Each LocalPhotoBean is either an empty "upload" slot
 * or a chosen local image. Taps on any tile go to the UpLoad callback the host installs. Tile size
 * is computed from the screen width so that three square tiles fit per row.
 */
package com.selnevex.yunbu.adapter.yangpin;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;
import com.selnevex.yunbu.model.LocalPhotoBean;
import com.selnevex.yunbu.utils.DensityUtils;

import java.util.ArrayList;

/**
 * 增加样品上传图片
 */
public class AddSamplePicAdapter extends BaseAdapter {
    private Context context;


    private UpLoad upLoad;
    private ArrayList<LocalPhotoBean> mList = new ArrayList<LocalPhotoBean>();

    /**
     * Seeds one blank LocalPhotoBean so a fresh grid shows a single upload tile. That tile is
     * treated as unselected when isSelect is false.
     */
    public AddSamplePicAdapter(Context context) {
        this.context = context;
        mList = new ArrayList<LocalPhotoBean>();
        mList.add(new LocalPhotoBean());
    }

    /**
     * Null is ignored and the previous list is kept. No notifyDataSetChanged is issued here, so
     * the caller must trigger the redraw itself.
     */
    public void setmList(ArrayList<LocalPhotoBean> list) {
        if (list != null) {
            mList = list;
        }
    }

    public int getCount() {
        return mList.size();
    }

    /**
     * Returns the position itself, not the LocalPhotoBean.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.addsample_view, null);
            holder.delete = (ImageView) convertView.findViewById(R.id.delete);
            holder.imageview = (ImageView) convertView
                    .findViewById(R.id.imageview);
            holder.layout_image = (RelativeLayout) convertView
                    .findViewById(R.id.layout_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (!mList.get(position).isSelect()) {
            holder.imageview.setImageResource(R.drawable.upload_btn);
            holder.imageview.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
            holder.imageview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // setUpLoad must have been called before the first tap, because upLoad is
                    // dereferenced without a check.
                    upLoad.upLoad();

                }
            });

        } else {

            ImageLoader.getInstance().displayImage("file://" + mList.get(position).getImagepath(),holder.imageview, DisplayImageOptionsUtils.buildDefaultOptions());
            holder.delete.setVisibility(View.GONE);
            holder.imageview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    upLoad.upLoad();

                }
            });

        }

        Log.d("==222==", mList.get(position).isSelect() + "");
        // Subtracts 35dp of spacing from the device width and splits the rest into thirds for a
        // square tile. For example, with a 1080px screen where 35dp converts to 105px, (1080 −
        // 105) / 3 = 325px per side.
        int syswidth = DensityUtils.deviceWidthPX(context);
        int width = syswidth - DensityUtils.dip2px(context, 35);
        holder.layout_image.getLayoutParams().width = width / 3;
        holder.layout_image.getLayoutParams().height = width / 3;
        return convertView;
    }

    private DelCallBack delCallBack;

    public void setDelCallBack(DelCallBack delCallBack) {
        this.delCallBack = delCallBack;
    }



    public void setUpLoad(UpLoad upLoad) {
        this.upLoad = upLoad;
    }

    public interface DelCallBack {
        public void callback(int position);
    }

    /**
     * Implemented by the host. Both tile states invoke upLoad() from getView.
     */
    public interface UpLoad {
        public void upLoad();
        public void showbig();
    }

    class ViewHolder {
        RelativeLayout layout_image;
        ImageView imageview;
        ImageView delete;

    }
}
