/*
 * Builds and at once shows a screen-wide search panel anchored to the right of an OrderActivity,
 * with a keyword field, a two-option radio choice and start and end dates. The constructor stores
 * the caller's initial values, and showPopupWindow inflates the view, restores those values and
 * wires the controls. Choosing a radio button or a date updates selectString, startTime or
 * endTime, which the getters return along with the trimmed keyword. The OK button only forwards to
 * the listener given through setTvOk, so the caller reads the getters from there. Each date field
 * opens a new DatePickerDialog through showPop.
 */
package com.selnevex.yunbu.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.ui.dingdan.OrderActivity;
import com.selnevex.yunbu.utils.DateTool;
import com.selnevex.yunbu.views.dialog.DatePickerDialog;

import java.util.Calendar;

@SuppressWarnings("deprecation")
public class OrderPopSearch {

    /**
     * showPop replaces this on each date tap, and the confirm listeners attached right after it
     * always target the newest dialog.
     */
    private DatePickerDialog datePickerDialog;
    private RadioButton rb_1,rb_2;
    private RadioGroup rg_hk;
    private EditText edtSearch;
    private TextView tvStart,tvEnd,tvReset,tvOk;
    private PopupWindow popupWindow;
    private OrderActivity context;
    private int width;
    private String searchString;
    /**
     * Set by setTvOk; tvOk calls it without a null check, so it must be set before the user taps
     * OK.
     */
    public View.OnClickListener onClickListener;
    /**
     * selectString holds "1" or "2" for the checked radio button, "0" after a reset, or the value
     * the caller passed in. startTime and endTime hold date text and are empty when unset.
     */
    private String startTime,endTime,selectString;
    /**
     * selectString must not be null, since showPopupWindow calls equals on it. startTime and
     * endTime must not be null when a date field is tapped, for the same reason in showPop.
     */
    public OrderPopSearch(OrderActivity context,String searchString,String startTime,String endTime,String selectString) {
        this.context = context;
        this.width = getScreenWidth(context);
        this.searchString=searchString;
        this.startTime=startTime;
        this.endTime=endTime;
        this.selectString=selectString;
        showPopupWindow();
    }

    /**
     * The view is inflated only while popupWindow is null; the styling, showing and listener
     * wiring after that block run on every call. Only the constructor calls this method, so after
     * dismiss clears popupWindow this instance does not show the panel again.
     */
    private PopupWindow showPopupWindow() {
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.orderpopsearchpop, null);
            edtSearch=(EditText) contentView.findViewById(R.id.edt_search);
            edtSearch.setText(searchString);
            rg_hk = (RadioGroup)contentView.findViewById(R.id.rg_hk);
            rb_1 = (RadioButton)contentView.findViewById(R.id.rb_1);
            rb_2 = (RadioButton)contentView.findViewById(R.id.rb_2);
            tvReset = (TextView) contentView.findViewById(R.id.tv_reset);
            tvOk = (TextView) contentView.findViewById(R.id.tv_ok);
            tvStart = (TextView) contentView.findViewById(R.id.edt_start);
            tvEnd = (TextView) contentView.findViewById(R.id.edt_end);
            tvStart.setText(startTime);
            tvEnd.setText(endTime);
            ImageView iv_back = (ImageView) contentView.findViewById(R.id.iv_back);
            LinearLayout ll_left = (LinearLayout) contentView.findViewById(R.id.ll_left);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            ll_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Styles the radio buttons from the initial selectString before the check listener is
            // attached, so that listener does not fire here. Any value other than "1" or "2"
            // leaves both buttons unchecked and grey.
            if (selectString.equals("1")){
                rb_1.setChecked(true);
                rb_1.setBackgroundResource(R.drawable.pop_item_border);
                rb_2.setBackgroundResource(R.drawable.pop_item_border_wu);
                rb_1.setTextColor(ContextCompat.getColor(context,R.color.white));
                rb_2.setTextColor(ContextCompat.getColor(context,R.color.gray));

            }else if (selectString.equals("2")){
                rb_2.setChecked(true);
                rb_1.setBackgroundResource(R.drawable.pop_item_border_wu);
                rb_2.setBackgroundResource(R.drawable.pop_item_border);
                rb_2.setTextColor(ContextCompat.getColor(context,R.color.white));
                rb_1.setTextColor(ContextCompat.getColor(context,R.color.gray));
            }else {
                rb_1.setBackgroundResource(R.drawable.pop_item_border_wu);
                rb_2.setBackgroundResource(R.drawable.pop_item_border_wu);
                rb_2.setTextColor(ContextCompat.getColor(context,R.color.gray));
                rb_1.setTextColor(ContextCompat.getColor(context,R.color.gray));
            }
            // The panel is as wide as the screen in pixels, and it is focusable so its content
            // view receives key events.
            popupWindow = new PopupWindow(contentView,width,ViewGroup.LayoutParams.MATCH_PARENT,true);
        }
        popupWindow.setAnimationStyle(R.style.popwin_anim_translate);
        Resources resources = context.getResources();
        Drawable drawable = resources.getDrawable(R.drawable.notification_template_icon_bg);
        popupWindow.setBackgroundDrawable(drawable);
        // Gravity.RIGHT with zero offsets anchors the panel to the right edge of the activity's
        // decor view.
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
        popupWindow.setAnimationStyle(R.style.popwin_anim_translate);
        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                // Only the first press of the Menu key is consumed, and it closes the panel if the
                // panel is showing; any other key falls through.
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
        // Tracks the choice and swaps the selected and unselected backgrounds and text colours. A
        // cleared group reports -1, which matches neither case, so the reset handler restyles the
        // buttons itself.
        rg_hk.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        selectString="1";
                        rb_1.setBackgroundResource(R.drawable.pop_item_border);
                        rb_2.setBackgroundResource(R.drawable.pop_item_border_wu);
                        rb_1.setTextColor(ContextCompat.getColor(context,R.color.white));
                        rb_2.setTextColor(ContextCompat.getColor(context,R.color.gray));

                        break;
                    case R.id.rb_2:
                        selectString="2";
                        rb_1.setBackgroundResource(R.drawable.pop_item_border_wu);
                        rb_2.setBackgroundResource(R.drawable.pop_item_border);
                        rb_2.setTextColor(ContextCompat.getColor(context,R.color.white));
                        rb_1.setTextColor(ContextCompat.getColor(context,R.color.gray));
                        break;

                }
            }
        });
        // Clears only the panel's own state; no search runs. rg_hk is unchecked, and
        // selectString and the styling are reset.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtSearch.getText().clear();
                rg_hk.clearCheck();
                selectString="0";
                startTime="";
                endTime="";
                tvStart.setText(startTime);
                tvEnd.setText(endTime);
                rb_1.setBackgroundResource(R.drawable.pop_item_border_wu);
                rb_2.setBackgroundResource(R.drawable.pop_item_border_wu);
                rb_2.setTextColor(ContextCompat.getColor(context,R.color.gray));
                rb_1.setTextColor(ContextCompat.getColor(context,R.color.gray));
            }
        });
        // Delegates to the caller's listener, which reads the values through the getters; the
        // panel stays open unless that listener calls dismiss.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
            }
        });
        // showPop must run before setOnSureClickListener, because it replaces datePickerDialog,
        // and a listener set earlier would belong to the old dialog. Confirming writes the
        // dialog's time to both the label and startTime.
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(startTime);
                datePickerDialog.setOnSureClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvStart.setText(datePickerDialog.getTime());
                        startTime=datePickerDialog.getTime();
                        datePickerDialog.dismiss();
                    }
                });
            }
        });
        // Uses the same order as the start field; confirming sets tvEnd and endTime.
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(endTime);
                datePickerDialog.setOnSureClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvEnd.setText(datePickerDialog.getTime());
                        endTime=datePickerDialog.getTime();
                        datePickerDialog.dismiss();
                    }
                });
            }
        });
        return popupWindow;
    }
    /**
     * Reads the field live rather than searchString and trims it, so leading and trailing spaces
     * never reach the caller.
     */
    public String getEtName() {
        return edtSearch.getText().toString().trim();
    }
    public String getStatus2() {
        return selectString;
    }
    public String getStartTime() {
        return startTime;
    }
    public String getEndTime() {
        return endTime;
    }
    /**
     * Width in pixels of the default display, used as the panel width.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
    public void setTvOk(View.OnClickListener onClickListener) {
        this.onClickListener=onClickListener;
    }

    /**
     * Clears popupWindow only when the window is showing, so a call after the panel has already
     * closed does nothing.
     */
    public void dismiss() {
        if (popupWindow != null&&popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow=null;
        }

    }

    /**
     * Seeds a fresh dialog with the date in time, or with today when time is empty; a non-empty
     * time is parsed with the pattern yyyy-MM-dd. Calendar.MONTH counts from 0, so 1 is added: a
     * March date gives 2 from Calendar and passes 3.
     */
    private void showPop(String time) {
        Calendar calendar = Calendar.getInstance();
        if (time.equals("")) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTimeInMillis(DateTool.getLongDate(time,"yyyy-MM-dd"));
        }
        datePickerDialog = new DatePickerDialog(context, calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.showDialog();
    }

}
