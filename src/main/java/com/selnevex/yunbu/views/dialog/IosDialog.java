/*
 * Bottom action sheet with edit, delete and cancel items, built by the constructor and shown with
 * show. Cancel closes the sheet directly. Edit and delete each pass the Dialog to their callback,
 * which decides whether to dismiss. Both callbacks are looked up at tap time, so they can be set
 * at any point before the matching item is tapped.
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

public class IosDialog {

    private Context context;
    private Dialog dialog;
    private TextView
            edit_action,
            delete_action,
            cancel_action;

    private Display display;
    private EditCallBack editCallBack;
    private DeleteCallBack deleteCallBack;

    public IosDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        builder();
    }

    /**
     * The three items are wired before the Dialog exists; this is fine because the listeners only
     * touch the dialog field when clicked, and by then it has been assigned below.
     */
    public IosDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_actionsheet, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        // 初始化控件
        edit_action = view.findViewById(R.id.edit_action);
        delete_action = view.findViewById(R.id.delete_action);
        cancel_action = view.findViewById(R.id.cancel_action);

        cancel_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        edit_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editCallBack.CallBack(dialog);
            }
        });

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
        // Bottom-left gravity with zero x and y offsets puts the sheet against the bottom edge,
        // and the minimum width set earlier lets it span the screen.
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

    public void setEditOnClick(){

    }

    /**
     * Both callback types receive the Dialog rather than having it closed first, so the handler
     * chooses when to dismiss.
     */
    public interface EditCallBack {
        void CallBack(final Dialog dialog);
    }

    public void setEditCallBack(EditCallBack callBack) {
        this.editCallBack = callBack;
    }

    public interface DeleteCallBack{
        void CallBack(final Dialog dialog);
    }

    public void setDeleteCallBack(DeleteCallBack callBack){
        this.deleteCallBack = callBack;
    }
}
