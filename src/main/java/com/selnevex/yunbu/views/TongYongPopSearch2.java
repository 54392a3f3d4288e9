/*
 * Shows a right-anchored, full-width, full-height filter popup over an activity with a search text
 * field and a single pair of radio buttons; it has the shape of TongYongPopSearch but lacks the
 * second pair. The constructor stores the starting text and selection as live state (one, two) and
 * as a baseline (param1, param2), then builds and shows the popup at once. The radio listener and
 * reset button set two to "1", "2" or "0". Callers read results through getEtName, getStatus1 and
 * isSelectParam when the OK listener from setTvOk fires.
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

public class TongYongPopSearch2 {

    private Context context;
    private PopupWindow popupWindow;
    private int width;
    private RadioGroup rg_cs;
    private EditText edtSearch;
    private TextView tvReset, tvOk;
    private RadioButton tab_rb_1, tab_rb_2;
    /**
     * The OK handler calls this directly, so setTvOk must run before OK can be tapped.
     */
    public View.OnClickListener onClickListener;
    /**
     * Baseline for isSelectParam, taken from the constructor arguments and changeable only through
     * the setters.
     */
    private String param1;
    private String param2;
    /**
     * two holds the rg_cs choice as "1", "2" or "0" after reset; any other value shows both
     * buttons as unselected.
     */
    private String one = "";
    private String two = "";

    /**
     * two must be non-null since equals is called on it while the popup is built; one only seeds
     * the search field, and the popup appears before this returns.
     */
    public TongYongPopSearch2(Activity activity, String one, String two) {
        this.context = activity;
        this.width = getScreenWidth(activity);
        this.one = one;
        this.two = two;
        setParam1(one);
        setParam2(two);
        showPopupWindow();
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    /**
     * Inflates and wires the view once, then shows the window at the right edge of the decor view.
     * The initial selection is styled by hand because the group listener is attached only
     * afterwards and never sees the initial setChecked.
     */
    private PopupWindow showPopupWindow() {
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.tongyongpopsearchpop2, null);
            edtSearch = contentView.findViewById(R.id.edt_search);
            edtSearch.setText(one);
            rg_cs = contentView.findViewById(R.id.rg_cs);
            tab_rb_1 = contentView.findViewById(R.id.tab_rb_1);
            tab_rb_2 = contentView.findViewById(R.id.tab_rb_2);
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
            if (two.equals("1")) {
                tab_rb_1.setChecked(true);
                tab_rb_1.setBackgroundResource(R.drawable.pop_item_border);
                tab_rb_2.setBackgroundResource(R.drawable.pop_item_border_wu);
                tab_rb_1.setTextColor(ContextCompat.getColor(context, R.color.white));
                tab_rb_2.setTextColor(ContextCompat.getColor(context, R.color.gray));
            } else if (two.equals("2")) {
                tab_rb_2.setChecked(true);
                tab_rb_1.setBackgroundResource(R.drawable.pop_item_border_wu);
                tab_rb_2.setBackgroundResource(R.drawable.pop_item_border);
                tab_rb_1.setTextColor(ContextCompat.getColor(context, R.color.gray));
                tab_rb_2.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                tab_rb_1.setBackgroundResource(R.drawable.pop_item_border_wu);
                tab_rb_2.setBackgroundResource(R.drawable.pop_item_border_wu);
                tab_rb_1.setTextColor(ContextCompat.getColor(context, R.color.gray));
                tab_rb_2.setTextColor(ContextCompat.getColor(context, R.color.gray));
            }
            // Full screen width and parent height; focusable so the search field and the key
            // listener receive input.
            popupWindow = new PopupWindow(contentView, width, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        }
        popupWindow.setAnimationStyle(R.style.popwin_anim_translate);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.notification_template_icon_bg));
        // 显示窗口
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(),
                Gravity.RIGHT, 0, 0);
        popupWindow.setAnimationStyle(R.style.popwin_anim_translate);
        // Only the first menu-key down event is consumed and closes the popup; other keys return
        // false and pass through.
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
        // clearCheck reports id -1, which reaches default and leaves two unchanged.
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
        // two is reset to "0" explicitly because the group listener ignores the -1 produced by
        // clearCheck.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtSearch.getText().clear();
                rg_cs.clearCheck();
                two = "0";
                tab_rb_1.setBackgroundResource(R.drawable.pop_item_border_wu);
                tab_rb_2.setBackgroundResource(R.drawable.pop_item_border_wu);
                tab_rb_2.setTextColor(ContextCompat.getColor(context, R.color.gray));
                tab_rb_1.setTextColor(ContextCompat.getColor(context, R.color.gray));
            }
        });
        // Does not close the popup; whether it closes is left to the caller's listener.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(view);
            }
        });
        return popupWindow;
    }

    /**
     * Trimmed text of the field, still readable after dismissal since the view reference is kept.
     */
    public String getEtName() {
        return edtSearch.getText().toString().trim();
    }

    public String getStatus1() {
        return two;
    }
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
     * Clearing popupWindow makes later calls, including the menu-key path, no-ops.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Example: built with ("", "2"), the user picks tab_rb_1, so two becomes "1" and the result is
     * true. Typing only spaces trims to "" and does not count as a change.
     */
    public boolean isSelectParam() {
        if (!edtSearch.getText().toString().trim().equals(param1) || !two.equals(param2)) {
            return true;
        } else {
            return false;
        }

    }
}
