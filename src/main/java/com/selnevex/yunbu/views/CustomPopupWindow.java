/*
 * Builds a full-screen bottom menu popup. The mode constructor inflates the layout and shows or
 * hides the cancel and setting buttons from a bit mask. setupItems then appends one button per
 * label to the data area, and show slides the panel in and places the window at the bottom of the
 * host Activity. Closing normally goes through dismissAnim, which plays the exit animation,
 * notifies the optional dismiss listener and then dismisses the window. Item buttons instead
 * report their index to the item listener and dismiss at once. The mode is read only while the
 * view is built, so it must be chosen at construction.
 */
package com.selnevex.yunbu.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnevex.yunbu.R;

/**
 * @desc 从底部弹出菜单的PopupWindow,支持简单的自定义
 */
public class CustomPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Modes are tested as bit flags with &. -1 has every bit set, so both buttons show; 8 selects
     * cancel and 2 selects setting, so for example 8 | 2 = 10 shows both.
     */
    public static final int MODE_ALL = -1;// 所有都显示
    public static final int MODE_CANCEL = 8;// 显示取消
    public static final int MODE_DEFAULT = MODE_CANCEL;
    public static final int MODE_SETTING = 1 << 1;// 显示设置
    public static final int MODE_SHARE = 1 << 2;//显示分享
    Button mCancelBtn;
    Button mSettingBtn;
    View mRootView;
    Animation animationIn;
    private LinearLayout animLayout, dataView;
    private TextView titleText;
    private Context mContext;
    private OnDialogListItemClickListener onDialogListItemClickListener;
    private OnDismissAnimListener mOnDismissAnimListener;
    /**
     * Bit mask from the mode constructor, read once by initView to decide which buttons are
     * visible.
     */
    int menuMode;

    public void setOnDialogListItemClickListener(
            OnDialogListItemClickListener onDialogListItemClickListener) {
        this.onDialogListItemClickListener = onDialogListItemClickListener;
    }

    /**
     * Only stores the context and does not run initView, so the views, buttons and animation stay
     * null. show, setupItems and dismissAnim depend on the view built by the other constructors.
     */
    public CustomPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

    }

    /**
     * 参数：mode控制取消 or 设置
     */
    public CustomPopupWindow(Context context, int mode) {
        super(context);
        menuMode = mode;
        mContext = context;
        initView();
    }

    /**
     * The default mode is MODE_CANCEL, so only the cancel button shows.
     */
    public CustomPopupWindow(Context context) {
        this(context, MODE_DEFAULT);
    }

    private void initView() {
        mRootView = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.custom_popupwnd, null);

        // Touches that reach the full-screen root, and that no child handles, close the menu with
        // the exit animation.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAnim();
            }
        });

        titleText = (TextView) mRootView.findViewById(R.id.title_text);
        animLayout = (LinearLayout) mRootView.findViewById(R.id.anim_layout);
        mCancelBtn = (Button) mRootView.findViewById(R.id.cancel);
        dataView = (LinearLayout) mRootView.findViewById(R.id.data_layout);

        mCancelBtn.setOnClickListener(this);
        //若设置了取消按钮则展示
        if ((menuMode & MODE_CANCEL) != 0) {
            mCancelBtn.setVisibility(View.VISIBLE);
        } else {//否则隐藏
            mCancelBtn.setVisibility(View.GONE);
        }

        mSettingBtn = (Button) mRootView.findViewById(R.id.setting);
        mSettingBtn.setOnClickListener(this);
        //若设置了设置按钮则展示
        if ((menuMode & MODE_SETTING) != 0) {
            mSettingBtn.setVisibility(View.VISIBLE);
        } else {//否则隐藏
            mSettingBtn.setVisibility(View.GONE);
        }
        /* 设置弹出窗口特征 */
        // 设置宽高
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置弹出窗出可点击
        this.setFocusable(true);
        // 设置外部可点击
        this.setOutsideTouchable(true);
        //设置背景透明
        this.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(),
                (Bitmap) null));
        // 设置视图
        this.setContentView(mRootView);
        // 导入布局动画
        animationIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_down_in);
        this.setAnimationStyle(R.style.popwin_anim_style);

    }

    /**
     * The context must be an Activity, because the window is placed at the bottom of its decor
     * view. The panel animation is started just before the window appears.
     */
    public void show() {
        animLayout.startAnimation(animationIn);
        animLayout.invalidate();
        showAtLocation(((Activity) mContext).getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Setting and cancel both close the menu the same way, through dismissAnim, with no
        // separate callback.
        switch (v.getId()) {
            case R.id.setting:
                dismissAnim();
                break;

            case R.id.cancel:
                // 取消菜单
                dismissAnim();
                break;
        }
    }

    public void setupItems(int itemId, String... items) {
        setupItems(mContext.getResources().getString(itemId), items);
    }

    public void setupItems(int color, int itemId, String... items) {
        setupItems(color, mContext.getResources().getString(itemId), items);
    }

    /**
     * 设置弹出菜单里面的菜单item
     *
     * @param items 如 Wechat Friends
     */
    public void setupItems(int color, String title, String... items) {
        // Each call appends to dataView without clearing it, so a second call adds a second set of
        // buttons. When the setting button is showing and there are items, its background changes
        // and a 1-pixel divider separates it from the first item.
        if (mSettingBtn.getVisibility() == View.VISIBLE && items.length > 0) {
            mSettingBtn.setBackgroundResource(R.drawable.radius_style_top);
            //构造一道线
            View setline = new View(mContext);
            setline.setBackgroundResource(R.color.gray);
            LinearLayout.LayoutParams setlineparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            dataView.addView(setline, setlineparams);
        }
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);

        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
        // Example: three items with setting visible produce divider, item0, divider, item1,
        // divider, item2. With no items, nothing is added and only the title is updated.
        for (int i = 0; i < items.length; i++) {
            Button but = new Button(mContext);
            but.setTextColor(color);
            but.setText(items[i]);
            but.setGravity(Gravity.CENTER);
            but.setTextSize(18);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mContext
                    .getResources().getDimensionPixelSize(R.dimen.popup_item_height));
            params.gravity = Gravity.CENTER;
            // The tag stores the item's position in items, which the click listener reports.
            but.setTag(i);

            if (i == 0 && mSettingBtn.getVisibility() != View.VISIBLE) {
                but.setBackgroundResource(R.drawable.layout_click);
            } else if (i == items.length - 1) {
                but.setBackgroundResource(R.drawable.layout_click);
            } else {
                but.setBackgroundResource(R.drawable.layout_click);
            }

            but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is read back through its string form as the position, 0 for the
                    // first label.
                    int tag = Integer.valueOf(v.getTag().toString());
                    if (onDialogListItemClickListener != null) {
                        onDialogListItemClickListener.onItemClick(tag);
                    }
                    // Plain dismiss, so item clicks skip the exit animation and never call
                    // OnDismissAnimListener.
                    dismiss();
                }
            });
            dataView.addView(but, params);
            if (i != items.length - 1) {//构造一道线
                View line = new View(mContext);
                line.setBackgroundResource(R.color.gray);
                LinearLayout.LayoutParams lineparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                dataView.addView(line, lineparams);
            }

        }
    }

    public interface OnDialogListItemClickListener {
        public void onItemClick(int pos);
    }

    /**
     * 设置弹出菜单里面的菜单item
     *
     * @param items 如 Wechat Friends
     */
    public void setupItems(String title, String... items) {
        // Default item text colour used when the caller passes none.
        int textColor = Color.rgb(78, 151, 243);
        setupItems(textColor, title, items);
    }

    public void setOnDismissAnimListener(OnDismissAnimListener listener) {
        mOnDismissAnimListener = listener;
    }

    /**
     * Loads a fresh exit animation on each call. The window stays showing until the animation
     * ends, and the listener runs before dismiss.
     */
    public void dismissAnim() {
        Animation animation = AnimationUtils.loadAnimation(mContext,
                R.anim.anim_down_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {
                if (mOnDismissAnimListener != null) {
                    mOnDismissAnimListener.onDismissAnim();
                }

                dismiss();

            }
        });
        animLayout.startAnimation(animation);
    }

    public interface OnDismissAnimListener {
        void onDismissAnim();
    }

}
