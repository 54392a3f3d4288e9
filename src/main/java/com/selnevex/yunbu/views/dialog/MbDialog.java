/*
 * Dialog with a text field and two buttons, tied to an Activity because its cancel button finishes
 * that Activity before dismissing. The constructor builds everything once. Confirm runs
 * MakeTrueCallBack without dismissing; the caller reads the entered text with getText and calls
 * dismiss when done. Tapping outside cancels the dialog without finishing the Activity.
 */
package com.selnevex.yunbu.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selnevex.yunbu.R;

public class MbDialog {
    /**
     * Kept as an Activity rather than a plain Context so the cancel button can finish it.
     */
    private Activity context;
    private Dialog dialog;
    private EditText et_name;
    private TextView title;
    private TextView maketrue;
    private TextView canal;
    private Display display;
    private boolean isSearch = false;
    private MakeTrueCallBack makeTrueCallBack;
    private CanalCallBack canalCallBack;

    public MbDialog(Activity context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        builder();
    }

    public MbDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.mb_dialog_view, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        // 初始化控件
        et_name = view.findViewById(R.id.et_name);
        maketrue = view.findViewById(R.id.maketrue);
        canal = view.findViewById(R.id.canal);
        canal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Activity is finished first and the dialog dismissed second, both on the same
                // tap.
                context.finish();
                dialog.dismiss();
            }
        });
        maketrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm leaves the dialog open; the callback must call dismiss itself if it
                // wants the dialog closed.
                makeTrueCallBack.CallBack();
            }
        });
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(view);
        // Order matters here: touch-outside cancel is enabled on the next line, and the platform
        // Dialog turns cancelable back on when that is enabled.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        // No window animation is set here, unlike in the bottom sheets; the window is placed
        // vertically centred at the left edge, with a -50 pixel y offset.
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -50; // 新位置Y坐标
        dialogWindow.setAttributes(lp);

        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setMakeTrueCallBack(MakeTrueCallBack makeTrueCallBack) {
        this.makeTrueCallBack = makeTrueCallBack;
    }
    public interface MakeTrueCallBack {
        void CallBack();
    }

    public void setCanalCallBack(CanalCallBack canalCallBack) {
        this.canalCallBack = canalCallBack;
    }
    public interface CanalCallBack {
        void CallBack();
    }

    /**
     * Returns the field's current text, which is an empty string if nothing was typed; it is
     * typically read inside the confirm callback, before dismissing.
     */
    public String getText(){
        return et_name.getText().toString();
    }
}
