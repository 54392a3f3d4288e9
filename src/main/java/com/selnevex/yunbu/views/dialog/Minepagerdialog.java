/*
 * Shows a side panel popup at the left of the screen with the signed-in account's logo and name
 * and three links to other screens. The constructor measures the screen width and then calls
 * showPopupWindow at once. That method inflates the content, fills it from SessionManager's
 * current user, builds the PopupWindow at full screen width and shows it. Every way of closing the
 * panel except the outside-touch interceptor goes through dismiss(), which also clears the window
 * reference.
 */
package com.selnevex.yunbu.views.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;
import com.selnevex.yunbu.ui.shangquan.CollectAvtivity;
import com.selnevex.yunbu.ui.shangquan.QgRecordActivity;
import com.selnevex.yunbu.ui.shangquan.XjListActivity;

public class Minepagerdialog implements
        AdapterView.OnItemClickListener {
    /**
     * Always an Activity, since the constructor only accepts one. It is used to start the linked
     * screens.
     */
    private Context context;
    /**
     * Screen width in pixels, set once in the constructor and used as the popup's width.
     */
    private int width;
    private PopupWindow popupWindow;

    private ImageView ivBack;
    private LinearLayout linearLayout;
    LinearLayout ll_fabu,ll_collect,ll_ask_price;
    LinearLayout ll_left;
    private TextView tv_companyName;
    /**
     * Each link click stores here the intent it starts.
     */
    private Intent intent;
    /**
     * These fields are filled by the generated ViewBinder when binding runs. showPopupWindow also
     * assigns iv_logo directly from the inflated content.
     */
    @Bind(R.id.ll_company)
    LinearLayout ll_company;
    @Bind(R.id.iv_logo)
    ImageView iv_logo;
    @Bind(R.id.iv_company_logo)
    ImageView iv_company_logo;

    /**
     * The popup is shown as soon as the object is created. view is the anchor the popup is shown
     * from, and it also gets a touch listener that closes the panel.
     */
    public Minepagerdialog(Activity context, View view) {
        this.context = context;
        width = getScreenWidth(context);
        showPopupWindow(view);
    }

    /**
     * 显示窗口
     */
    private PopupWindow showPopupWindow(View view) {
        // 一个自定义的布局，作为显示的内容
        if (popupWindow!=null) {
        	popupWindow=null;
		}
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(context).inflate(
                    R.layout.minepagedialog, null);
            ivBack = (ImageView) contentView.findViewById(R.id.iv_back);
            linearLayout = (LinearLayout) contentView.findViewById(R.id.ll_left);
            ll_fabu = (LinearLayout) contentView.findViewById(R.id.ll_fabu);
            ll_collect = (LinearLayout) contentView.findViewById(R.id.ll_collect);
            ll_ask_price = (LinearLayout) contentView.findViewById(R.id.ll_ask_price);
            ll_left = (LinearLayout) contentView.findViewById(R.id.ll_left);
            iv_logo = (ImageView) contentView.findViewById(R.id.iv_logo);
            tv_companyName = (TextView) contentView.findViewById(R.id.tv_companyName);
            
            // The logo URL is the host URL, a slash, then the account's logo path. SessionManager
            // must hold a user whose account has a non-null logo and name, because both values are
            // dereferenced here.
            ImageLoader.getInstance().displayImage(com.selnevex.yunbu.base.finals.SysConstant.HostUrl + "/"+SessionManager.getInstance().getUser().getAccount().getLogo().toString(),
					iv_logo, DisplayImageOptionsUtils.buildDefaultErcodeOptions());
            
            tv_companyName.setText(SessionManager.getInstance().getUser().getAccount().getAccountName().toString());

            // 创建一个PopuWidow对象
            popupWindow = new PopupWindow(contentView, width,
                    ViewGroup.LayoutParams.WRAP_CONTENT,true);
        }

        // 设置动画和背景
        popupWindow.setAnimationStyle(R.style.popwin_anim_minepager);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(
                R.drawable.notification_template_icon_bg));
        // 在屏幕左侧显示
        popupWindow.showAtLocation(view, Gravity.LEFT, 0, 0);
        popupWindow.setAnimationStyle(R.style.popwin_anim_minepager);
        // 监听菜单的关闭事件
        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the first key-down of the menu key is consumed and closes the panel if it
                // is showing. Repeats and key-up events return false and are not handled.
                if ((keyCode == KeyEvent.KEYCODE_MENU) && (event.getRepeatCount() == 0) && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_MENU) && (event.getRepeatCount() == 0) && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        // 点击窗口外面则取消显示
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Closes the window directly, so the field still refers to the closed window;
                // dismiss() then does nothing because isShowing() is false. Returning false lets
                // normal touch handling go on.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {

                    popupWindow.dismiss();

                }

                return false;
            }
        });

        // 为按钮绑定事件
        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
				// 触摸下层视图时关闭窗口
		view.setOnTouchListener(new View.OnTouchListener() {
			   	// Any touch on the view under the panel closes the panel. Returning false leaves
			   	// the touch to that view's own handling.
			   	public boolean onTouch(View v, MotionEvent event) {
				       if(popupWindow != null && popupWindow.isShowing()){
				    	   dismiss();
				       }
				       return false;
			   }
			});
        
        // Each link starts its screen and then closes the panel.
        ll_fabu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(context, QgRecordActivity.class);
				context.startActivity(intent);
				dismiss();
			}
		});
        ll_collect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(context, CollectAvtivity.class);
				context.startActivity(intent);
				dismiss();
			}
		});
        ll_ask_price.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(context, XjListActivity.class);
				context.startActivity(intent);
				dismiss();
			}
		});

        return popupWindow;
    }

    /**
     * popup消失
     */
    public void dismiss() {
        // Because the field is cleared after dismissing, a second call does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
    
    /**
     * Returns the width in pixels of the default display, read from its DisplayMetrics.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Does nothing, and nothing in this class registers it as a listener.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }
}
