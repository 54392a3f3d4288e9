/*
 * Shows a spinner-only date picker set to today and returns the chosen date to the caller as
 * year-month-day text. init writes the current date into tv_time and time, and the change listener
 * keeps both in step with the picker. The confirm button puts time into the result under
 * RESULT_STRING_NAME_TIME with code RESULT_TRUE. Cancel only closes the screen. Both buttons close
 * through finish, which plays the slide-down exit animation.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.BaseActivity;

import java.util.Calendar;

/**
 * 简易日期选择界面
 */
public class DataPickerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 保存于intent的键
     */
    public final static String RESULT_STRING_NAME_TIME = "result_string_name_time";
    /**
     * 结果码
     */
    public final static int RESULT_TRUE = 0x11;
    public final static int RESULT_CALLOFF = 0x12;


    public final static int REQUEST_SELECT = 0x1;
    private TextView maketrue, calloff;
    private DatePicker datepicker;
    private TextView tv_time;
    private Intent intent = new Intent();
    private String year, monthofyear, dayofmonth;
    private String time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yw_datapicker_activity);
        init();
    }

    private void init() {
        tv_time = (TextView) findViewById(R.id.tv_time);
        calloff = (TextView) findViewById(R.id.calloff);
        maketrue = (TextView) findViewById(R.id.maketrue);
        datepicker = (DatePicker) findViewById(R.id.datepicker);// 实例化控件
        //去掉日历
        datepicker.setCalendarViewShown(false);
        //禁止直接编辑输入
        datepicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        final Calendar calendar = Calendar.getInstance();
        year = "" + calendar.get(Calendar.YEAR);
        monthofyear = "" + calendar.get(Calendar.MONTH);
        dayofmonth = "" + calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months are 0-based, so 1 is added. Values below 10 get a leading zero, e.g.
        // month index 2 becomes "03".
        if ((calendar.get(Calendar.MONTH) + 1) < 10) {
            monthofyear = "0" + (calendar.get(Calendar.MONTH) + 1);
        } else {
            monthofyear = "" + (calendar.get(Calendar.MONTH) + 1);
        }

        if ((calendar.get(Calendar.DAY_OF_MONTH)) < 10) {
            dayofmonth = "0" + calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            dayofmonth = "" + calendar.get(Calendar.DAY_OF_MONTH);
        }
        tv_time.setText(year + "-" + monthofyear + "-" + dayofmonth);
        // time copies the label so that confirming without touching the picker returns today's
        // date.
        time = tv_time.getText().toString().trim();
        // The picker takes the 0-based month unchanged; only the displayed text is shifted by one.
        datepicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                        // Same padding as in init, applied to the picked values so the text keeps
                        // two-digit months and days.
                        if ((monthOfYear + 1) < 10) {
                            monthofyear = "0" + (monthOfYear + 1);
                        } else {
                            monthofyear = "" + (monthOfYear + 1);
                        }

                        if ((dayOfMonth) < 10) {
                            dayofmonth = "0" + dayOfMonth;
                        } else {
                            dayofmonth = "" + dayOfMonth;
                        }

                        tv_time.setText(year + "-" + monthofyear + "-" + dayofmonth);

                        time = tv_time.getText().toString().trim();
                    }
                });


        calloff.setOnClickListener(this);
        maketrue.setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for the enter animation leaves the screen underneath without one, while this
        // screen slides down.
        overridePendingTransition(0, R.anim.anim_down_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.maketrue:
                intent.putExtra(RESULT_STRING_NAME_TIME, time);
                setResult(RESULT_TRUE, intent);
                finish();
                break;
            // Cancel sets no result, so the caller receives Activity.RESULT_CANCELED and no date
            // extra.
            case R.id.calloff:
                finish();
                break;
        }
    }
}
