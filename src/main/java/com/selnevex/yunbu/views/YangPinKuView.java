/*
 * Sample-library grid cell that inflates its own layout and caches two text views, a main image, a
 * marker image and an overlay icon. Each constructor runs init. The setters then write text, load
 * the main image from a URL, resize it, switch the marker between two drawables, and show or hide
 * the marker and the overlay independently.
 */
package com.selnevex.yunbu.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;

/**
 * 样品库样品adapter
 */

public class YangPinKuView extends LinearLayout {
    private TextView pinming,bianhao;
    private ImageView imageview,reddian,shangquan;

    public YangPinKuView(Context context) {
        super(context);
        init(context);
    }

    public YangPinKuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(11)
    public YangPinKuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public YangPinKuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.yangpinku_view,this);
        pinming=findViewById(R.id.pinming);
        bianhao=findViewById(R.id.bianhao);
        imageview=findViewById(R.id.imageview);
        reddian=findViewById(R.id.reddian);
        shangquan=findViewById(R.id.iv_sq);
    }
    public void setPinming(String text){
         pinming.setText(text);
    }
    public void setbianhao(String text){
        bianhao.setText(text);
    }
    public void setimageviewUrl(String Url){
        // The URL is stored as the image's tag, and loading starts only while that tag is still
        // null. As a result, only the first URL given to this view is ever loaded, and later calls
        // with any URL do nothing.
        if(imageview.getTag()==null) {
            imageview.setTag(Url);
            ImageLoader.getInstance().displayImage(Url, imageview, DisplayImageOptionsUtils.buildDefaultOptions2());
        }
    }
    /**
     * Width and height are pixel values written into the image's existing layout params object,
     * and they take effect when the view is next laid out.
     */
    public void setImageviewLayoutparams(int width,int height){
        imageview.getLayoutParams().width=width;
        imageview.getLayoutParams().height=height;
    }
    public void setReddianVisibility(int Visibility){
        reddian.setVisibility(Visibility);
    }
    /**
     * Switches the marker between the selected and unselected drawables; whether the marker is
     * visible at all is controlled separately by setReddianVisibility.
     */
    public void setReddianTrue(){
        reddian.setImageResource(R.drawable.sqselected);
    }
    public void setReddianFalse(){
        reddian.setImageResource(R.drawable.squnselect);
    }
    public void setShangQuanVisibility(int Visibility){
        shangquan.setVisibility(Visibility);
    }
}
