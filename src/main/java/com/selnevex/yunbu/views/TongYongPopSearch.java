/*
 * Shows a right-anchored, full-width, full-height filter popup over an activity, holding a search
 * text field and two pairs of radio buttons, and reports what the user picked. The constructor
 * records the starting text and selections twice: as live state (one, two, three) and as a
 * baseline (param1 to param3). It then builds and shows the popup at once. Radio listeners and the
 * reset button rewrite two and three as "1", "2" or "0" and restyle the buttons. The caller reads
 * the results back through getEtName, getStatus1, getStatus2 and isSelectParam.
 */
package com.selnevex.yunbu.views;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnevex.yunbu.R;

/**
 * Each instance owns one popup, shown only from the constructor; once dismiss drops it, nothing in
 * the class shows it again, so reopening takes a new instance.
 */
public class TongYongPopSearch {

    private Context context;
    private PopupWindow popupWindow;
    private int width;
    /**
     * rg_cs groups tab_rb_1 and tab_rb_2 and drives two; rg_hk groups rb_1 and rb_2 and drives
     * three.
     */
    private RadioGroup rg_cs,rg_hk;
    private EditText edtSearch;
    private TextView tvReset, tvOk;
    private RadioButton tab_rb_1, tab_rb_2, rb_1, rb_2;
    /**
     * Called directly by the OK button handler, so it must be set through setTvOk before OK can be
     * tapped.
     */
    public View.OnClickListener onClickListener;
    /**
     * param1 to param3 are the baseline that isSelectParam compares against; they start as the
     * constructor values and change only through the setters.
     */
    private String param1;
    private String param2;
    private String param3;
    /**
     * Live state: one seeds the search text, while two and three hold the current choice of each
     * radio pair as "1", "2" or "0" after reset. Any other string leaves both buttons of a pair
     * styled as unselected.
     */
    private String one = "";
    private String two= "";
    private String three= "";

    /**
     * two and three must be non-null because showPopupWindow calls equals on them while building
     * the view; one only seeds the search field. Creating the object is enough to display the
     * popup.
     */
    public TongYongPopSearch(Activity activity, String one, String two, String three) {
        this.context = activity;
        this.width = getScreenWidth(activity);
        this.one = one;
        this.two = two;
        this.three = three;
        setParam1(one);
        setParam2(two);
        setParam3(three);
        showPopupWindow();
    }
    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }
    public void setParam3(String param3) {
        this.param3 = param3;
    }

    /**
     * Inflates and wires the content view only while popupWindow is null, then applies animation,
     * background and listeners and shows the window. The group listeners are attached after the
     * initial setChecked calls, so those calls never reach them and the initial styling below has
     * to be applied by hand.
     */
    private PopupWindow showPopupWindow() {
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.tongyongpopsearchpop,null);
            edtSearch = contentView.findViewById(R.id.edt_search);
            edtSearch.setText(one);
            rg_cs = contentView.findViewById(R.id.rg_cs);
            rg_hk = contentView.findViewById(R.id.rg_hk);
            tab_rb_1 = contentView.findViewById(R.id.tab_rb_1);
            tab_rb_2 = contentView.findViewById(R.id.tab_rb_2);
            rb_1 = contentView.findViewById(R.id.rb_1);
            rb_2 = contentView.findViewById(R.id.rb_2);
            tvReset = contentView.findViewById(R.id.tv_reset);
            tvOk = contentView.findViewById(R.id.tv_ok);
            ImageView iv_back=contentView.findViewById(R.id.iv_back);
            LinearLayout ll_left=contentView.findViewById(R.id.ll_left);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            ll_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // Example: two = "1" checks tab_rb_1 and gives it the bordered background with white
            // text, while tab_rb_2 gets the other background with gray text; two = "0" leaves both
            // unchecked and gray.
            if (two.equals("1")){
                tab_rb_1.setChecked(true);
                tab_rb_1.setBackgroundResource(R.drawable.pop_item_border);
                tab_rb_2.setBackgroundResource(R.drawable.pop_item_border_wu);
                tab_rb_1.setTextColor(ContextCompat.getColor(context,R.color.white));
                tab_rb_2.setTextColor(ContextCompat.getColor(context,R.color.gray));
            }else if (two.equals("2")){
                tab_rb_2.setChecked(true);
                tab_rb_1.setBackgroundResource(R.drawable.pop_item_border_wu);
                tab_rb_2.setBackgroundResource(R.drawable.pop_item_border);
                tab_rb_1.setTextColor(ContextCompat.getColor(context,R.color.gray));
                tab_rb_2.setTextColor(ContextCompat.getColor(context,R.color.white));
            }
            else{
                tab_rb_1.setBackgroundResource(R.drawable.pop_item_border_wu);
                tab_rb_2.setBackgroundResource(R.drawable.pop_item_border_wu);
                tab_rb_1.setTextColor(ContextCompat.getColor(context,R.color.gray));
                tab_rb_2.setTextColor(ContextCompat.getColor(context,R.color.gray));
            }
            if (three.equals("1")){
                rb_1.setChecked(true);
                rb_1.setBackgroundResource(R.drawable.pop_item_border);
                rb_2.setBackgroundResource(R.drawable.pop_item_border_wu);
                rb_1.setTextColor(ContextCompat.getColor(context,R.color.white));
                rb_2.setTextColor(ContextCompat.getColor(context,R.color.gray));
            }else if (three.equals("2")){
                rb_2.setChecked(true);
                rb_1.setBackgroundResource(R.drawable.pop_item_border_wu);
                rb_2.setBackgroundResource(R.drawable.pop_item_border);
                rb_1.setTextColor(ContextCompat.getColor(context,R.color.gray));
                rb_2.setTextColor(ContextCompat.getColor(context,R.color.white));
            }
            else{
                rb_1.setBackgroundResource(R.drawable.pop_item_border_wu);
                rb_2.setBackgroundResource(R.drawable.pop_item_border_wu);
                rb_1.setTextColor(ContextCompat.getColor(context,R.color.gray));
                rb_2.setTextColor(ContextCompat.getColor(context,R.color.gray));
            }
            // Width is the full screen width from getScreenWidth and height fills the parent.
            // Focusable true lets the search field take keyboard input and the content view
            // receive key events.
            popupWindow = new PopupWindow(contentView, width, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        }
        popupWindow.setAnimationStyle(R.style.popwin_anim_translate);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.notification_template_icon_bg));
        // 显示窗口
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(),
                Gravity.RIGHT, 0, 0);
        popupWindow.setAnimationStyle(R.style.popwin_anim_translate);
        // Only the first ACTION_DOWN of the menu key, with repeats ignored, closes the popup and
        // consumes the event; every other key returns false so normal handling continues.
        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                boolean result = false;
                if (i == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        dismiss();
                    }
                    result = true;
                }
                return result;
            }
        });
        // Keeps three and the look of rb_1 and rb_2 in step with the checked button. The id -1
        // that clearCheck reports falls to default and changes nothing.
        rg_hk.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_1:
                        three = "1";
                        rb_1.setBackgroundResource(R.drawable.pop_item_border);
                        rb_2.setBackgroundResource(R.drawable.pop_item_border_wu);
                        rb_1.setTextColor(ContextCompat.getColor(context,R.color.white));
                        rb_2.setTextColor(ContextCompat.getColor(context,R.color.gray));
                        break;
                    case R.id.rb_2:
                        three = "2";
                        rb_1.setBackgroundResource(R.drawable.pop_item_border_wu);
                        rb_2.setBackgroundResource(R.drawable.pop_item_border);
                        rb_1.setTextColor(ContextCompat.getColor(context,R.color.gray));
                        rb_2.setTextColor(ContextCompat.getColor(context,R.color.white));
                        break;
                    default:
                        break;
                }
            }
        });
        // Same pattern for the rg_cs pair, writing two instead of three.
        rg_cs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.tab_rb_1:
                        two = "1";
                        tab_rb_1.setBackgroundResource(R.drawable.pop_item_border);
                        tab_rb_2.setBackgroundResource(R.drawable.pop_item_border_wu);
                        tab_rb_1.setTextColor(ContextCompat.getColor(context, R.color.white));
                        tab_rb_2.setTextColor(ContextCompat.getColor(context, R.color.gray));
                        break;
                    case R.id.tab_rb_2:
                        two = "2";
                        tab_rb_1.setBackgroundResource(R.drawable.pop_item_border_wu);
                        tab_rb_2.setBackgroundResource(R.drawable.pop_item_border);
                        tab_rb_2.setTextColor(ContextCompat.getColor(context, R.color.white));
                        tab_rb_1.setTextColor(ContextCompat.getColor(context, R.color.gray));
                        break;
                    default:
                        break;
                }
            }
        });
        // clearCheck fires both group listeners with -1, which they ignore. Because of that, two
        // and three are set to "0" here explicitly, and both pairs are restyled as unselected.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtSearch.getText().clear();
                rg_cs.clearCheck();
                rg_hk.clearCheck();
                two = "0";
                rb_1.setBackgroundResource(R.drawable.pop_item_border_wu);
                rb_2.setBackgroundResource(R.drawable.pop_item_border_wu);
                rb_1.setTextColor(ContextCompat.getColor(context,R.color.gray));
                rb_2.setTextColor(ContextCompat.getColor(context,R.color.gray));
                three = "0";
                tab_rb_1.setBackgroundResource(R.drawable.pop_item_border_wu);
                tab_rb_2.setBackgroundResource(R.drawable.pop_item_border_wu);
                tab_rb_2.setTextColor(ContextCompat.getColor(context,R.color.gray));
                tab_rb_1.setTextColor(ContextCompat.getColor(context,R.color.gray));
            }
        });
        // Only forwards to the caller's listener; the popup stays open unless that listener calls
        // dismiss.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(view);
            }
        });
        return popupWindow;
    }

    /**
     * Reads the kept field reference, so it still returns the typed text after dismissal;
     * surrounding whitespace is dropped, e.g. "  abc " gives "abc".
     */
    public String getEtName() {
        return edtSearch.getText().toString().trim();
    }

    /**
     * Choice of the rg_cs pair: "1", "2", "0" after reset, or the constructor value if untouched.
     */
    public String getStatus1() {
        return two;
    }

    /**
     * Choice of the rg_hk pair, with the same values as getStatus1.
     */
    public String getStatus2() {
        return three;
    }

    /**
     * Pixel width of the default display, read from WindowManager metrics; used as the popup
     * width.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public void setTvOk(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Nulling popupWindow after dismissing turns repeat calls, and the menu-key check, into no-ops
     * once the popup is gone.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * True when the trimmed text, two or three differs from its baseline. Example: built with
     * ("a", "1", "2"), the user taps reset, so the text becomes "" and two becomes "0", and the
     * result is true. If nothing was touched, it is false.
     */
    public boolean isSelectParam(){
        if (!edtSearch.getText().toString().trim().equals(param1) ||  !two.equals(param2) || !three.equals(param3)){
            return true;
        }else{
            return false;
        }

    }

}
