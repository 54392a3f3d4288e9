/*
 * Bottom picker dialog whose wheel lists percentages counting down from a caller-set total, with a
 * title and confirm and cancel buttons whose labels and callbacks the caller supplies. The
 * constructor builds the view once, while the label strings are still null, so show re-applies the
 * title and button texts set in the meantime. Scrolling the wheel reports each selection through
 * OnWheelViewScorll. Either button first dismisses the dialog and then runs its callback.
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
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.WheelView;

import java.util.ArrayList;

public class ContituentSelectDialog {

    private Context context;
    private Dialog dialog;
    private View view;
    private WheelView wheelView;
    private TextView title;
    private String title_text;
    private TextView maketrue;
    private String maketrue_text;
    private TextView canal;
    private String canal_text;
    private Display display;
    private boolean isSearch = false;
    private OnWheelViewScorll onWheelViewScorll;
    private MakeTrueCallBack makeTrueCallBack;
    private CanalCallBack canalCallBack;
    /**
     * Highest value on the wheel; only 1 to 100 produces any items.
     */
    public int totalperNum;

    public ContituentSelectDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        builder();
    }

    public ContituentSelectDialog builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(
                R.layout.constiselect_dialog_view, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        // 初始化控件
        title = view.findViewById(R.id.title);
        title.setText(title_text);
        maketrue = view.findViewById(R.id.maketrue);
        maketrue.setText(maketrue_text);
        canal = view.findViewById(R.id.canal);
        canal.setText(canal_text);

        canal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                canalCallBack.CallBack();
            }
        });
        maketrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                makeTrueCallBack.CallBack();
            }
        });
        wheelView = view.findViewById(R.id.wheel_view_wv);
        wheelView.setOffset(2);

        wheelView.setSeletion(0);

        // The listener forwards every selection change, so OnWheelViewScorll must be set before
        // the wheel is scrolled.
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                onWheelViewScorll.CallBack(selectedIndex, item);
            }
        });

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(view);
        // Back key and outside taps cannot close the dialog, so it closes only through its two
        // buttons or a call to dismiss.
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_show_from_down_to_up);
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -50; // 新位置Y坐标
        dialogWindow.setAttributes(lp);

        return this;
    }

    /**
     * Must be called after construction and before show to fill the wheel; it replaces all items
     * and resets the selection to the first, which is the highest percentage.
     */
    public void setTotalperNum(int num) {
        this.totalperNum = num;
        wheelView.setItems(initPersent());
        wheelView.setSeletion(0);
    }

    /**
     * Builds labels from totalperNum down to 1; for example, 3 gives "3%", "2%", "1%". A total of
     * zero, a negative value or anything above 100 yields an empty list.
     */
    public ArrayList<String> initPersent() {
        ArrayList<String> plants = new ArrayList<>();
        if (totalperNum > 0 && totalperNum <= 100) {
            for (int i = totalperNum; i > 0; i--) {
                plants.add(i + "%");
            }
        }
        return plants;
    }

    /**
     * Only stores the text; it reaches the title view when show runs.
     */
    public void setTitle(String title) {
        this.title_text = title;
    }

    /**
     * The views were filled during construction, before any label was set, so the stored strings
     * are copied in again here.
     */
    public void show() {
        title.setText(title_text);
        maketrue.setText(maketrue_text);
        canal.setText(canal_text);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnWheelViewScorll {
        void CallBack(int selectedIndex, String item);
    }

    public void setOnWheelViewScorll(OnWheelViewScorll onWheelViewScorll) {
        this.onWheelViewScorll = onWheelViewScorll;
    }

    public interface MakeTrueCallBack {
        void CallBack();
    }

    /**
     * The label is stored and applied on the next show; the callback runs only after the dialog
     * has been dismissed by the button's listener.
     */
    public void setMakeTrueCallBack(String s, MakeTrueCallBack makeTrueCallBack) {
        maketrue_text = s;
        this.makeTrueCallBack = makeTrueCallBack;
    }

    public interface CanalCallBack {
        void CallBack();
    }

    public void setCanalCallBack(String s, CanalCallBack canalCallBack) {
        this.canal_text = s;
        this.canalCallBack = canalCallBack;
    }
}
