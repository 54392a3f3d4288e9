/*
 * Shows a filter popup from the my_pop layout, as wide as the screen and anchored to the right,
 * with a search box, a start date and an end date. The confirm tap goes to a listener the caller
 * supplies. The constructor seeds start and end with the current time, prepares one
 * DatePickerDialog set to today, then builds and shows the popup. Tapping either date label opens
 * that shared dialog and rebinds its confirm listener, so the picked date lands in whichever label
 * was tapped last. Callers read the results through getSearchString, getStartString, getEndString
 * and voerTime, typically from their confirm listener.
 */
package com.selnevex.yunbu.views;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.utils.DateTool;
import com.selnevex.yunbu.views.dialog.DatePickerDialog;

import java.util.Calendar;

public class PopAnim {
    private Context context;
    private PopupWindow popupWindow;
    private int width;
    private LinearLayout linearLayout;
    private EditText edtSearch;
    private TextView tvEnd;
    private TextView tvStart;
    private ImageView ivBack;
    private TextView tvReset;
    private TextView tvOk;
    private View.OnClickListener clickListener;
    /**
     * Millisecond values of the chosen start and end dates. Both begin equal to the construction
     * time, so voerTime() returns true until a date is picked.
     */
    private long start, end;
    /**
     * One dialog serves both date labels. Its confirm listener is replaced each time a label is
     * tapped.
     */
    private DatePickerDialog datePickerDialog;

    public PopAnim(Activity activity, View clickView) {
        this.context = activity;
        this.width = getScreenWidth(activity);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        end = start = System.currentTimeMillis();
        // Calendar.MONTH is zero-based, so the +1 passes a month from 1 to 12. For example, March
        // gives 2 from get and the dialog receives 3.
        datePickerDialog = new DatePickerDialog(activity,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        showPopupWindow(clickView);
    }

    /**
     * Closes only a popup that is showing, then clears the reference so later calls do nothing.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private PopupWindow showPopupWindow(View clickView) {

        if (popupWindow != null) {
            popupWindow = null;
        }
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(context).inflate(
                    R.layout.my_pop, null);
            ivBack = (ImageView) contentView.findViewById(R.id.iv_back);
            linearLayout = (LinearLayout) contentView
                    .findViewById(R.id.ll_left);
            edtSearch = (EditText) contentView.findViewById(R.id.edt_search);
            tvStart = (TextView) contentView.findViewById(R.id.edt_start);
            // Both date labels start as today's date in yyyy-MM-dd form, matching the initial
            // start and end values.
            tvStart.setText(getStringTime(System.currentTimeMillis()));
            tvEnd = (TextView) contentView.findViewById(R.id.edt_end);
            tvEnd.setText(getStringTime(System.currentTimeMillis()));
            tvReset = (TextView) contentView.findViewById(R.id.tv_reset);
            tvOk = (TextView) contentView.findViewById(R.id.tv_ok);
            // The screen width and the focusable flag let the popup span the screen and take the
            // menu-key events handled below.
            popupWindow = new PopupWindow(contentView, width,
                    LayoutParams.MATCH_PARENT, true);
        }
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_translate);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(
                R.drawable.notification_template_icon_bg));

        // clickView only supplies the window token. The popup sits against the right edge with no
        // offset.
        popupWindow.showAtLocation(clickView, Gravity.RIGHT, 0, 0);

        popupWindow.setAnimationStyle(R.style.popwin_anim_translate);
        // Only the first menu-key press (action down, repeat count 0) is consumed and closes the
        // popup. Any other key returns false.
        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_MENU)
                        && (event.getRepeatCount() == 0)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (popupWindow != null && popupWindow.isShowing())
                        dismiss();
                    return true;
                }
                return false;
            }
        });
        edtSearch.getText().clear();
        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Reset blanks both date labels and the search text but leaves start and end untouched.
        // After it, getStartString() and getEndString() return empty strings, while voerTime()
        // still compares the last picked dates.
        tvReset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tvEnd.setText("");
                tvStart.setText("");
                edtSearch.getText().clear();
            }
        });
        // Confirm neither closes the popup nor checks the dates. It only forwards the tapped view
        // to the listener from setOnSureClickListener and does nothing when none is set.
        tvOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        // The confirm listener is set right after showDialog, before the user can tap. It copies
        // the dialog's formatted time into the label and its millisecond value into start. The end
        // label below does the same for end.
        tvStart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                datePickerDialog.showDialog();
                datePickerDialog.setOnSureClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        tvStart.setText(datePickerDialog.getTime());
                        start = datePickerDialog.getLongTime();
                        datePickerDialog.dismiss();
                    }


                });
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                datePickerDialog.showDialog();
                datePickerDialog.setOnSureClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        tvEnd.setText(datePickerDialog.getTime());
                        end = datePickerDialog.getLongTime();
                        datePickerDialog.dismiss();
                    }


                });
            }
        });
        return popupWindow;
    }

    /**
     * Each getter reads the current widget text with surrounding whitespace trimmed, so "  cotton
     * " comes back as "cotton".
     */
    public String getSearchString() {
        return edtSearch.getText().toString().trim();
    }
    public String getStartString() {
        return tvStart.getText().toString().trim();
    }
    public String getEndString() {
        return tvEnd.getText().toString().trim();
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }


    public void setOnSureClickListener(
            final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Formats a millisecond time with the yyyy-MM-dd pattern via DateTool.
     */
    private String getStringTime(long time) {
        return DateTool.getStringDate(time, "yyyy-MM-dd");
    }
    /**
     * True when start is not after end. Equal values, including the untouched initial state, count
     * as true.
     */
    public boolean voerTime() {
        return start <= end;
    }
}
