/*
 * Shows a grid of picked images followed by an add cell, an ImgSelBtn, until maxImgCount images
 * are held. Images come in as file paths or Uris through the add methods and are kept as URI
 * strings in mOrigBmpUris. Every change calls notifyDataSetChanged so ImageItemAdapter rebuilds
 * the cells. Tapping an image opens ActivityShowImage for a result, while tapping the add cell
 * only runs the PermissionOnclick callback. The hosting Activity must forward its onActivityResult
 * here, which then appends the picked or captured file or takes the list returned by the viewer.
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

public class ImageSelView extends GridView {
    Context mContext;
    /**
     * Most recently inflated add cell; getView replaces it every time the add position is bound.
     */
    View imgSelConvertView;

    /**
     * Points at the button inside the latest add cell, so it stays null until the grid has bound
     * that cell; onActivityResult reads the new image path from it.
     */
    public ImgSelBtn mImgSelBtn;

    /**
     * Defaults 0, 1 and 2 equal the ImgSelBtn constants; onActivityResult tests the select and
     * take-photo codes first, so a show code equal to either is handled as an add.
     */
    private int REQ_CODE_TAKE_PHOTO = 0;
    private int REQ_CODE_SEL_IMAGE = 1;
    private int REQ_CODE_SHOW_IMG = 2;

    /**
     * Cap on images: once mOrigBmpUris holds this many, getCount drops the add cell.
     */
    private int maxImgCount = 9;

    /**
     * Percent-encoded URI strings in display order; onActivityResult swaps in a new list object
     * after the viewer returns.
     */
    ArrayList<String> mOrigBmpUris = new ArrayList<String>();
    ImageLoader imageLoader;

    public ImageSelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public ImageSelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ImageSelView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Notifying rebuilds the add cell, which copies this code into its ImgSelBtn.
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
     * No refresh is needed because OnPhotoClickListener reads this code only when an image is
     * tapped.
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
     * Runs from every constructor, so mAdapter exists before any setter calls
     * notifyDataSetChanged.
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
     * Single-path form used after a pick or capture; an empty path leaves the grid unchanged.
     */
    public void addImg(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        mOrigBmpUris.add(Uri.fromFile(new File(path)).toString());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Uris are stored as given, with no empty check.
     */
    public void addUris(List<Uri> uris) {
        for (Uri uri : uris) {
            mOrigBmpUris.add(uri.toString());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the live list, so edits by the caller change the grid without a refresh.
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
        // Integer.MAX_VALUE >> 2 is the largest size the 30-bit size field of a MeasureSpec can
        // hold; with AT_MOST, the GridView measures every row instead of scrolling.
        if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
            nHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, nHeightMeasureSpec);
    }

    /**
     * Matches on requestCode only: the add codes append the file at the path held by mImgSelBtn,
     * and the show code takes the list the viewer put under "data".
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == getReqCodeSelectImg() || requestCode == getReqCodeTakePhoto()) {
            addImg(mImgSelBtn.getImgPath());
        } else if (requestCode == getReqCodeShowImg()) {
            // Replaces the list object rather than copying into it, so a reference taken earlier
            // from getImgUris no longer tracks the grid.
            mOrigBmpUris = data.getStringArrayListExtra("data");
            mAdapter.notifyDataSetChanged();
        }
    }

    public class ImageItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One cell per image plus the add cell while below the cap: with maxImgCount 9, three
            // images give 4 cells and nine images give 9.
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
            // The add cell is the last position whenever the cap is not reached, and it is the
            // only cell when the list is empty.
            if (mOrigBmpUris == null || mOrigBmpUris.size() == 0 || ((mOrigBmpUris.size() < maxImgCount) && (position == getCount() - 1))) {
                imgSelConvertView = View.inflate(mContext, R.layout.widget_sel_img_btn, null);
                mImgSelBtn = (ImgSelBtn) imgSelConvertView.findViewById(R.id.sel_btn);
                // Remaining room: three images give getCount 4, so the button may take 9 - 3 = 6
                // more.
                mImgSelBtn.setMaxSelectCount(maxImgCount - (getCount() - 1));
                mImgSelBtn.setReqCodeTakePhoto(getReqCodeTakePhoto());
                mImgSelBtn.setReqCodeSelectImg(getReqCodeSelectImg());
                // The add cell's click only forwards to permissionOnclick; with none set, tapping
                // it does nothing here.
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

                // Add cells carry no tag, so a recycled add cell is not reused as an image cell
                // and a fresh item layout is inflated.
                if (convertView != null && convertView.getTag() != null) {
                    holder = (ViewHolder) convertView.getTag();
                } else {
                    holder = new ViewHolder();
                    convertView = View.inflate(mContext, R.layout.item_imgseled, null);
                    holder.img = (ImageView) convertView.findViewById(R.id.img);
                    convertView.setTag(holder);
                }
                // A new listener per bind keeps the tapped index right when a recycled view moves
                // to another position.
                holder.img.setOnClickListener(new OnPhotoClickListener(position));
                // Stored strings are encoded by Uri.toString, so they are decoded before the
                // loader receives them.
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(Uri.decode(mOrigBmpUris.get(position)), holder.img, DisplayImageOptionsUtils.buildDefaultOptions());
                result = convertView;
            }
            return result;
        }

        /**
         * Opens ActivityShowImage on the whole list at the tapped index, with delete on and save
         * off; mContext must be an Activity for the cast and the result request.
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
     * Run by the add cell's click; while null, that click has no effect.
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
