/*
 * Shows a screen-wide, parent-tall popup built from the yewu_dialog layout as soon as it is
 * constructed. It is placed at the top of the anchor's window with a 40 pixel vertical offset.
 * Grid item clicks are routed to onItemClick on this object. Reset, confirm and the menu key close
 * the window through dismiss, which also nulls popupWindow. Confirm afterwards invokes whichever
 * TvOkCallBack was stored by setTvOkCallBack, so the caller must register one right after
 * construction.
 */
package com.selnevex.yunbu.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.supplier.BusinessinfoModle;

import java.util.ArrayList;

public class ShangQuanYeWuPop implements OnItemClickListener {
    private Display display;
    private Dialog dialog;
    private TextView tvReset;
    private TextView tvOk;
    private View.OnClickListener clickListener;

    private PopupWindow popupWindow;


    private boolean isSearch = false;
    private String arrow = "down";
    private Context context;
    private int width;
    private GridView gridview;
    private ArrayList<String> mList;
    private boolean moreSelect = true;
    private ArrayList<Integer> list;
    private BusinessinfoModle modle;

    /**
     * Width must be known before showPopupWindow runs, because the window is created with it; the
     * popup appears as soon as the constructor returns.
     */
    public ShangQuanYeWuPop(Activity context, View tv) {
        this.context = context;
        width = getScreenWidth(context);
        showPopupWindow(tv);
    }

    /**
     * Dismissing a window that is not showing is skipped. Nulling the field makes a second call
     * harmless and forces the next showPopupWindow to create a new window.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private ArrayList<String> mList2;

    private ImageView iv_rb_1;
    private ImageView iv_rb_2;
    private ImageView iv_rb_3;
    private ImageView iv_rb_4;

    /**
     * Builds, wires and shows a new popup on each call, and returns the instance that is also
     * stored in popupWindow.
     */
    public PopupWindow showPopupWindow(View tv) {
        iv_rb_1 = (ImageView) tv.findViewById(R.id.iv_rb_1);
        iv_rb_2 = (ImageView) tv.findViewById(R.id.iv_rb_2);
        iv_rb_3 = (ImageView) tv.findViewById(R.id.iv_rb_3);
        iv_rb_4 = (ImageView) tv.findViewById(R.id.iv_rb_4);

        // Because the reference is cleared here, the null check below always passes and fresh
        // content is inflated each time.
        if (popupWindow != null) {
            popupWindow = null;
        }
        if (popupWindow == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.yewu_dialog, null);
            gridview = (GridView) view.findViewById(R.id.gridview);
            tvReset = (TextView) view.findViewById(R.id.text_reset);
            tvOk = (TextView) view.findViewById(R.id.text_downup);
            mList = new ArrayList<>();
            list = new ArrayList<>();
            mList2 = new ArrayList<>();
            for (int i = 0; i < 9; i++) {

                mList.add("文艺布");
            }
            gridview.setOnItemClickListener(this);
            // Passing true makes the window focusable so key events such as the menu key reach the
            // content view's listener.
            popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_translate_top);
        // 要为popWindow设置一个背景才有效
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.notification_template_icon_bg));
        // 设置popupWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        popupWindow.showAtLocation(tv, Gravity.TOP, 0, 40);
        // 设置popupWindow里的按钮的事件
        popupWindow.setAnimationStyle(R.style.popwin_anim_translate_top);
        // Handles only the initial down event of the menu key, without repeats, closing the popup
        // and consuming the event. Other keys return false.
        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (popupWindow != null && popupWindow.isShowing()) {

                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        // Tapping reset just closes the popup.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Dismiss happens first, then control passes to the registered callback.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                tvOkCallBack.CallBack(popupWindow);


            }
        });
        return popupWindow;
    }


    /**
     * Callback the caller supplies to learn that confirm was tapped.
     */
    public interface TvOkCallBack {
        void CallBack(PopupWindow popupWindow);
    }

    public TvOkCallBack tvOkCallBack;

    public void setTvOkCallBack(TvOkCallBack tvOkCallBack) {
        this.tvOkCallBack = tvOkCallBack;
    }


    /**
     * Gets the screen width in pixels from the default display via the window service, so the
     * popup can span the whole width.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 设置确定按钮
     */
    public void setOnSureClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Grid item taps are delivered here and change nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }

}
