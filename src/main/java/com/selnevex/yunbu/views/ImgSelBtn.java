/*
 * Square button that holds the request codes and the remaining selection count handed to it by the
 * image grid, plus a generated file name for a new image. genImgName must run before getImgPath
 * for the path to end in a fresh UUID-based name. The grid reads getImgPath after a result to find
 * the captured or picked file.
 */
package com.selnevex.yunbu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.selnevex.yunbu.utils.FileUtils;
import com.selnevex.yunbu.utils.StringUtil;

public class ImgSelBtn extends Button {
    /**
     * Defaults for the two request codes; the grid's setters overwrite them per add cell.
     */
    public static final int REQ_CODE_TAKEPHOTO = 0;

    public static final int REQ_CODE_SELECT_IMG = 1;

    public static final int REQ_CODE_SHOW_IMG = 2;


    private int maxSelectCount = 9;

    private int mReqCodeTakePhoto = REQ_CODE_TAKEPHOTO;
    private int mReqCodeSelectImg = REQ_CODE_SELECT_IMG;

    Context mContext;

    /**
     * Static, so a name generated through one instance is what every instance returns from
     * getImgName and getImgPath.
     */
    private static String SNewImgName;

    public ImgSelBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ImgSelBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

    }

    public ImgSelBtn(Context context) {
        super(context);
        mContext = context;

    }

    public void setReqCodeTakePhoto(int req) {
        mReqCodeTakePhoto = req;
    }

    public void setReqCodeSelectImg(int req) {
        mReqCodeSelectImg = req;
    }

    public void setMaxSelectCount(int count) {
        // Negative counts clamp to 0, e.g. 9 - 10 gives 0.
        maxSelectCount = count < 0 ? 0 : count;
    }

    public String getImgName() {

        return SNewImgName;
    }

    public void genImgName() {
        SNewImgName = StringUtil.getUUID() + ".png";
    }

    /**
     * Joins the storage root from FileUtils with the shared name from genImgName.
     */
    public String getImgPath() {

        return FileUtils.getAbsoluteStoragePath() + getImgName();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the offered width for both sides, so the button is as tall as it is wide.
        int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int measureSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY);
        setMeasuredDimension(measureSpec, measureSpec);
        super.onMeasure(measureSpec, measureSpec);
    }
    private PermissionCheckOnclinster permissionCheckOnclinster;
    public PermissionCheckOnclinster getPermissionCheckOnclinster() {
        return permissionCheckOnclinster;
    }

    public void setPermissionCheckOnclinster(PermissionCheckOnclinster permissionCheckOnclinster) {
        this.permissionCheckOnclinster = permissionCheckOnclinster;
    }
    private interface PermissionCheckOnclinster{
        public void onCheck();
    }
}
