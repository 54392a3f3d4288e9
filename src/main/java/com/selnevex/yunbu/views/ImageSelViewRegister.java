/*
 * Shows a grid of chosen images with a trailing add cell inflated from
 * widget_sel_img_btn_register, shown until maxImgCount images are held. Paths and Uris added
 * through the public methods are stored as URI strings in mOrigBmpUris, and each change is
 * followed by notifyDataSetChanged so ImageItemAdapter redraws. An image tap starts
 * ActivityShowImage for a result, while an add-cell tap only calls PermissionOnclick. The host
 * Activity must pass its onActivityResult to this view, which then appends the new file or adopts
 * the list sent back from the viewer.
 */
package com.selnevex.yunbu.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;
import com.selnevex.yunbu.ui.ActivityShowImage;
import com.selnevex.yunbu.utils.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelViewRegister extends GridView {
    Context mContext;
    /**
     * Latest add cell built by getView; it is replaced every time that position is bound.
     */
    View imgSelConvertView;

    /**
     * Button of the latest add cell, null until the grid has bound it; onActivityResult takes the
     * new image path from it.
     */
    public ImgSelBtn mImgSelBtn;

    /**
     * Defaults 0, 1 and 2 equal the ImgSelBtn constants; the select and take-photo codes are
     * tested first in onActivityResult, so a show code equal to either is treated as an add.
     */
    private int REQ_CODE_TAKE_PHOTO = 0;
    private int REQ_CODE_SEL_IMAGE = 1;
    private int REQ_CODE_SHOW_IMG = 2;

    /**
     * Upper bound on stored images; at this size getCount no longer includes the add cell.
     */
    private int maxImgCount = 9;

    /**
     * Encoded URI strings in grid order; onActivityResult replaces this list object when the
     * viewer returns.
     */
    ArrayList<String> mOrigBmpUris = new ArrayList<String>();
    ImageLoader imageLoader;

    public ImageSelViewRegister(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public ImageSelViewRegister(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ImageSelViewRegister(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * The refresh rebuilds the add cell, which passes the new code to its ImgSelBtn.
     */
    public void setReqCodeTakePhoto(int req) {
        REQ_CODE_TAKE_PHOTO = req;
        mAdapter.notifyDataSetChanged();
    }

    public void setReqCodeSelImage(int req) {
        REQ_CODE_SEL_IMAGE = req;
        mAdapter.notifyDataSetChanged();
    }

    public final int getReqCodeTakePhoto() {
        return REQ_CODE_TAKE_PHOTO;
    }

    public final int getReqCodeSelectImg() {
        return REQ_CODE_SEL_IMAGE;
    }

    /**
     * No refresh is needed, since the code is read only when an image is tapped.
     */
    public void setReqCodeShowImg(int req) {
        REQ_CODE_SHOW_IMG = req;
    }

    public final int getReqCodeShowImg() {
        return REQ_CODE_SHOW_IMG;
    }


    public void setMaxImgCount(int count) {
        maxImgCount = count;
    }

    ImageItemAdapter mAdapter;

    /**
     * Every constructor calls this, so mAdapter is ready before any setter notifies it.
     */
    private void init() {
        mAdapter = new ImageItemAdapter();
        setAdapter(mAdapter);
        imageLoader = ImageLoader.getInstance();
    }

    public void addImgs(String[] paths) {
        for (String s : paths) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            mOrigBmpUris.add(Uri.fromFile(new File(s)).toString());
        }
        mAdapter.notifyDataSetChanged();
    }

    public void addImgs(List<String> paths) {
        for (String s : paths) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            mOrigBmpUris.add(Uri.fromFile(new File(s)).toString());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Used after a pick or capture; an empty path adds nothing.
     */
    public void addImg(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        mOrigBmpUris.add(Uri.fromFile(new File(path)).toString());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Uris are added as given, without an empty check.
     */
    public void addUris(List<Uri> uris) {
        for (Uri uri : uris) {
            mOrigBmpUris.add(uri.toString());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it show only after the next refresh.
     */
    public ArrayList<String> getImgUris() {
        return mOrigBmpUris;
    }

    public void clearImgUris() {
        mOrigBmpUris.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let a wrap_content grid expand to show all rows
        int nHeightMeasureSpec = heightMeasureSpec;
        // Integer.MAX_VALUE >> 2 fits the 30-bit size field of a MeasureSpec; AT_MOST with it lets
        // the GridView measure all rows instead of scrolling.
        if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
            nHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, nHeightMeasureSpec);
    }

    /**
     * Only requestCode is compared: the add codes append the file named by mImgSelBtn, and the
     * show code takes the "data" list from the viewer.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == getReqCodeSelectImg() || requestCode == getReqCodeTakePhoto()) {
            addImg(mImgSelBtn.getImgPath());
        } else if (requestCode == getReqCodeShowImg()) {
            // Assigns the returned list itself, so earlier references from getImgUris stop
            // tracking the grid.
            mOrigBmpUris = data.getStringArrayListExtra("data");
            mAdapter.notifyDataSetChanged();
        }
    }

    public class ImageItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Images plus one add cell while under the cap: with maxImgCount 9, five images give 6
            // cells and nine images give 9.
            return (mOrigBmpUris == null) ? 1 : (mOrigBmpUris.size() >= maxImgCount) ? mOrigBmpUris.size() : mOrigBmpUris.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        class ViewHolder {
            public ImageView img;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View result = null;
            // The add cell sits at the last position while the cap is not reached and is the only
            // cell when the list is empty.
            if (mOrigBmpUris == null || mOrigBmpUris.size() == 0 || ((mOrigBmpUris.size() < maxImgCount) && (position == getCount() - 1))) {
                imgSelConvertView = View.inflate(mContext, R.layout.widget_sel_img_btn_register, null);
                mImgSelBtn = (ImgSelBtn) imgSelConvertView.findViewById(R.id.sel_btn);
                // Room left for the button: five images give getCount 6, so it may select 9 - 5 =
                // 4.
                mImgSelBtn.setMaxSelectCount(maxImgCount - (getCount() - 1));
                mImgSelBtn.setReqCodeTakePhoto(getReqCodeTakePhoto());
                mImgSelBtn.setReqCodeSelectImg(getReqCodeSelectImg());
                // The click is only forwarded to permissionOnclick; without one, tapping does
                // nothing here.
                mImgSelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(permissionOnclick != null)
                    permissionOnclick.onpermissionOnclick();
            }
        });
                result = imgSelConvertView;
            } else {
                ViewHolder holder;

                // Add cells have no tag, so when one is recycled a fresh item layout is inflated
                // instead of reusing it.
                if (convertView != null && convertView.getTag() != null) {
                    holder = (ViewHolder) convertView.getTag();
                } else {
                    holder = new ViewHolder();
                    convertView = View.inflate(mContext, R.layout.item_imgseled, null);
                    holder.img = (ImageView) convertView.findViewById(R.id.img);
                    convertView.setTag(holder);
                }
                // Rebinding the listener each time keeps the index tied to the current position of
                // a recycled view.
                holder.img.setOnClickListener(new OnPhotoClickListener(position));
                // Uri.toString produced encoded text, so it is decoded before display.
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(Uri.decode(mOrigBmpUris.get(position)), holder.img, DisplayImageOptionsUtils.buildDefaultOptions());
                result = convertView;
            }
            return result;
        }

        /**
         * Starts ActivityShowImage with the full list at the tapped index, delete on and save off,
         * for a result under the show code; mContext has to be an Activity.
         */
        class OnPhotoClickListener implements OnClickListener {
            int index;

            public OnPhotoClickListener(int pos) {
                index = pos;
            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        mContext, ActivityShowImage.class);
                intent.putStringArrayListExtra("data",
                        mOrigBmpUris);
                intent.putExtra("initIndex", index);
                intent.putExtra("showDel", true);
                intent.putExtra("showSave", false);
                ((Activity) mContext).startActivityForResult(
                        intent, getReqCodeShowImg());
                ((Activity) mContext)
                        .overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
            }
        }

    }
    /**
     * Called by the add cell's click; null leaves that click without effect.
     */
    private PermissionOnclick permissionOnclick;

    public PermissionOnclick getPermissionOnclick() {
        return permissionOnclick;
    }
    public void setPermissionOnclick(PermissionOnclick permissionOnclick) {
        this.permissionOnclick = permissionOnclick;
    }

    public interface PermissionOnclick {
        public void onpermissionOnclick();
    }
}
