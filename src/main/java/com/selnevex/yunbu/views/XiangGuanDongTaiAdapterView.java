/*
 * Compound list row that inflates a fixed item layout into itself and exposes setters for five
 * text views and one head image. Every constructor ends in init, so the child views are looked up
 * once and cached in fields. Each setter then writes straight to one of those views. The image can
 * come from a resource id, a bitmap, a drawable or a URL loaded through the shared ImageLoader.
 */
package com.selnevex.yunbu.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;

public class XiangGuanDongTaiAdapterView extends LinearLayout {
    private TextView title, CompanyName, Category, InsertTime, Content;
    private ImageView headimage;

    public XiangGuanDongTaiAdapterView(Context context){
        super(context);
        init(context);
    }
    public XiangGuanDongTaiAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The annotation records the API level this super constructor needs; like the other
     * constructors, it still ends in init.
     */
    @TargetApi(11)
    public XiangGuanDongTaiAdapterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public XiangGuanDongTaiAdapterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated children to this layout, and the returned
        // view is this layout itself, so the lookups below search its own children.
        View view = LayoutInflater.from(context).inflate(R.layout.views_xiangguandongtai_item, this);
        title = view.findViewById(R.id.title);
        CompanyName = view.findViewById(R.id.CompanyName);
        Category = view.findViewById(R.id.Category);
        InsertTime = view.findViewById(R.id.InsertTime);
        Content = view.findViewById(R.id.Content);
        headimage = view.findViewById(R.id.headimage);
    }

    /**
     * Each text setter forwards the string to its cached TextView, so init must already have run,
     * which every constructor guarantees.
     */
    public void setTexttitle(String texttitle) {
        title.setText(texttitle);
    }

    public void setCategory(String Category) {
        this.Category.setText(Category);
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName.setText(CompanyName);
    }

    public void setInsertTime(String InsertTime) {
        this.InsertTime.setText(InsertTime);
    }

    public void setContent(String Content) {
        this.Content.setText(Content);
    }

    public void setimageresID(int resID) {
        headimage.setImageResource(resID);
    }

    public void setimageBitmap(Bitmap bitmap) {
        headimage.setImageBitmap(bitmap);
    }

    public void setimageDrawable(Drawable drawable) {
        headimage.setImageDrawable(drawable);
    }

    /**
     * Loading is asynchronous through the ImageLoader singleton, which must have been configured
     * before the first call; the avatar option set from DisplayImageOptionsUtils is used for every
     * URL.
     */
    public void setimageUrl(String url) {
        ImageLoader.getInstance().displayImage(url, headimage, DisplayImageOptionsUtils.buildDefaultAvatarOptions());
    }
}
