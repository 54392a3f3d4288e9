/*
 * Bottom action sheet with a delete item and a cancel item, built once by the constructor and
 * opened with show. Cancel dismisses the sheet itself. Delete instead passes the Dialog to the
 * DeleteCallBack and leaves dismissing to it, so the sheet stays open unless the callback closes
 * it.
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

public class DeleteDialog {
    private Context context;
    private Dialog dialog;
    private TextView
            delete_action,
            cancel_action;

    private Display display;
    private DeleteCallBack deleteCallBack;

    public DeleteDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        builder();
    }

    /**
     * Inflates the sheet at least as wide as the display, wires both items, then wraps the view in
     * a translucent untitled Dialog pinned to the bottom with zero offsets. Because the
     * constructor already calls it, a second call creates a fresh Dialog in place of the first.
     */
    public DeleteDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.delete_view_actionsheet, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        delete_action = view.findViewById(R.id.delete_action);
        cancel_action = view.findViewById(R.id.cancel_action);

        cancel_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The callback field is read when delete is tapped, so setDeleteCallBack may follow
        // construction but must come before that tap.
        delete_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCallBack.CallBack(dialog);
            }
        });

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_show_from_down_to_up);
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

    /**
     * Receives the live Dialog so the handler can dismiss it after acting.
     */
    public interface DeleteCallBack{
        void CallBack(final Dialog dialog);
    }

    public void setDeleteCallBack(DeleteCallBack callBack){
        this.deleteCallBack = callBack;
    }
}
