/*
 * Bottom-anchored dialog holding a DatePicker, built once by the constructor and opened with show.
 * The picker's layout is stretched to at least the display width. Its child fields cannot take
 * focus, and no date-change listener is attached.
 */
package com.selnevex.yunbu.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.selnevex.yunbu.R;

public class DataPickerDialog {
    private Context context;
    private Dialog dialog;
    private DatePicker datepicker;
    private Display display;

    public DataPickerDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        builder();
    }

    public DataPickerDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_datapickerdialog, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        datepicker = view.findViewById(R.id.datepicker);
        // Blocking descendant focus keeps the picker's inner text fields from taking focus, so
        // values are chosen by scrolling rather than typed.
        datepicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // The null listener means date changes are not reported out of the picker.
        datepicker.init(1,1,1,null);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_show_from_down_to_up);
        // Bottom gravity with zero offsets keeps the sheet against the lower edge, with the
        // slide-up animation on show.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);

        return this;
    }

    public void show() {
        dialog.show();
    }
}
