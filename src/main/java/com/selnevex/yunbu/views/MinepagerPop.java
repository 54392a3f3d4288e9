/*
 * Shows a right-anchored popup as soon as it is constructed, sized to the full screen width and
 * full height and inflated from the minepagerpop layout. The constructor measures the display
 * width first, because showPopupWindow uses it as the window width. The popup is closed by the
 * MENU key, by touching outside it or pressing back (through the background drawable), or by
 * calling dismiss. dismiss clears the popupWindow reference, and nothing in this class shows the
 * window again afterwards.
 */
package com.selnevex.yunbu.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.selnevex.yunbu.R;

public class MinepagerPop {

    private Context context;
    private PopupWindow popupWindow;
    private int width;
    private LinearLayout linearLayout;
    private ImageView ivBack;
    private Intent intent;

    public MinepagerPop(Activity context, View view) {
        this.context = context;
        // The width must be read before showPopupWindow runs, since it becomes the PopupWindow
        // width; until then the field is 0.
        width = getScreenWidth(context);
        showPopupWindow(view);
    }

    /**
     * 显示popwindow
     */
    private PopupWindow showPopupWindow(View view1) {
        if (popupWindow != null) {
            popupWindow = null;
        }
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.minepagerpop, null);
            linearLayout = (LinearLayout) contentView.findViewById(R.id.ll_left);
            // The fourth argument makes the window focusable, so its content view can receive the
            // key events handled by the listener below.
            popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        //设置动画
        popupWindow.setAnimationStyle(R.style.popwin_anim_translate);
        popupWindow.setBackgroundDrawable(context.getResources()
                .getDrawable(R.drawable.notification_template_icon_bg));//设置背景，点击空白区域或按back可以使pop消失
        // With Gravity.RIGHT and zero offsets, a window as wide as the screen covers it
        // horizontally, and the translate animation slides it in from that side.
        popupWindow.showAtLocation(view1, Gravity.RIGHT, 0, 0);
        popupWindow.setAnimationStyle(R.style.popwin_anim_translate);
        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                boolean flag = false;
                // Only the first ACTION_DOWN of a MENU press counts, so auto-repeats do nothing;
                // MENU is consumed even when the popup is already hidden, while every other key
                // returns false and passes through.
                if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        dismiss();
                    }
                    flag = true;
                }
                return flag;
            }
        });
        return popupWindow;
    }

    /**
     * 获取屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        // Returns the default display's width in pixels, for example 1080 on a 1080×1920 screen.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 隐藏popwindow
     */
    public void dismiss() {
        // Nulling the field after dismissing makes repeated calls, from the key listener or from
        // outside, no-ops.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
