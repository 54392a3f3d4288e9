/*
 * Bottom action sheet with a top item whose label the caller supplies, plus edit, delete and
 * cancel items. The constructor only reads the default display; the sheet and its Dialog are
 * created by builder or setTop, which must run before show. Cancel dismisses the sheet by itself.
 * The top, edit and delete taps instead hand the Dialog to the matching callback, which decides
 * whether to close it.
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

public class AnnounceDialog {

    private Context context;
    private Dialog dialog;
    private TextView
            edit_top,
            edit_action,
            delete_action,
            cancel_action;

    private Display display;
    private EditCallBack editCallBack;
    private DeleteCallBack deleteCallBack;
    private TopCallBack topCallBack;

    public AnnounceDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Builds the whole sheet with the given label; each call creates a new Dialog, and the earlier
     * one is no longer reachable through this object.
     */
    public void setTop(String top){
        builder(top);
    }

    /**
     * Inflates the sheet, stretches it to at least the display width and wires the four items. It
     * then wraps them in a translucent, untitled Dialog with a slide-up animation and returns this
     * for chaining.
     */
    public AnnounceDialog builder(String top) {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_announcesheet, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        edit_top = view.findViewById(R.id.edit_top);
        edit_top.setText(top);
        edit_action = view.findViewById(R.id.edit_action);
        delete_action = view.findViewById(R.id.delete_action);
        cancel_action = view.findViewById(R.id.cancel_action);

        cancel_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The top, edit and delete listeners read their callback field at tap time, so the setters
        // may run after builder, but each callback must be set before its item is tapped.
        edit_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topCallBack.CallBack(dialog);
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
        // Bottom gravity together with the zero x and y offsets places the sheet flush against the
        // lower screen edge, spanning the width set above.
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

    public interface TopCallBack{
        void CallBack(final Dialog dialog);
    }
    /**
     * Each callback receives the live Dialog, so the handler can dismiss it after acting.
     */
    public void setTopCallBack(TopCallBack callBack){
        this.topCallBack=callBack;
    }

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
