/*
 * Builds a picker dialog that writes the text of a chosen option into the TextView passed to the
 * constructor. The constructor reads the default display and then calls builder, which inflates
 * one of two layouts depending on the int flag. With 1, each of the seven option views copies its
 * own label into the target and dismisses, and cancel simply dismisses. With any other value, the
 * cancel view hands the dialog to an EditCallBack, which must be set with setEditCallBack before
 * that tap. Call show after construction to display it.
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

public class TestUseDialog {

    private Context context;
    private Dialog dialog;
    private TextView textView;
    private Display display;

    private EditCallBack editCallBack;

    /**
     * The display is read before builder runs because builder sizes the root view to the display's
     * width.
     */
    public TestUseDialog(Context context, TextView textView, int i) {
        this.context = context;
        this.textView = textView;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        builder(textView, i);
    }

    public TestUseDialog builder(TextView textView, int i) {
        // 获取Dialog布局
        View view;
        // Only the value 1 selects the option-list layout; 0, 2 or any other value falls through
        // to the second layout.
        if (i == 1) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.view_test_use, null);
            // 设置Dialog最小宽度为屏幕宽度
            view.setMinimumWidth(display.getWidth());

            TextView tv_a = (TextView) view.findViewById(R.id.tv_a);
            TextView tv_b = (TextView) view.findViewById(R.id.tv_b);
            TextView tv_c = (TextView) view.findViewById(R.id.tv_c);
            TextView tv_d = (TextView) view.findViewById(R.id.tv_d);
            TextView tv_e = (TextView) view.findViewById(R.id.tv_e);
            TextView tv_f = (TextView) view.findViewById(R.id.tv_f);
            TextView tv_g = (TextView) view.findViewById(R.id.tv_g);
            // Each option is bound to its label as it reads right after inflation, so the text
            // written later is the layout's text at build time.
            setTextViewOnClick(tv_a);
            setTextViewOnClick(tv_b);
            setTextViewOnClick(tv_c);
            setTextViewOnClick(tv_d);
            setTextViewOnClick(tv_e);
            setTextViewOnClick(tv_f);
            setTextViewOnClick(tv_g);
            TextView cancel_action = (TextView) view
                    .findViewById(R.id.cancel_action);

            cancel_action.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The dialog field is assigned further down in builder. The listener reads it
                    // only when clicked, and by then it is already set.
                    dialog.dismiss();
                }
            });
        } else {
            view = LayoutInflater.from(context).inflate(
                    R.layout.view_test_use2, null);
            // 设置Dialog最小宽度为屏幕宽度
            view.setMinimumWidth(display.getWidth());
            TextView cancel_action = (TextView) view
                    .findViewById(R.id.cancel_action);
            cancel_action.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The dialog is passed on rather than dismissed here, so closing it is left to
                    // the callback.
                    editCallBack.CallBack(dialog);
                }
            });
        }
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(view);
        // 设置Dialog从底部显示
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_show_from_down_to_up);
        // Flag 1 docks the window at the bottom-left. Any other value centres it vertically and
        // keeps it left-aligned.
        if (i == 1) {
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        } else {
            dialogWindow.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Offsets of 0 place the window exactly at its gravity anchor.
        lp.x = 0;
        lp.y = 0;
        // Edits to the LayoutParams take effect only once they are set back on the window.
        dialogWindow.setAttributes(lp);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void setTextViewOnClick(TextView tv) {
        // The label is captured once, when the listener is attached. Later changes to the option's
        // text do not change what gets written.
        final String content = tv.getText().toString();
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                textView.setText(content);
                dialog.dismiss();
            }
        });
    }

    public void setEditCallBack(EditCallBack editCallBack) {
        this.editCallBack = editCallBack;
    }

    /**
     * Receives the open dialog when cancel is tapped in the second layout.
     */
    public interface EditCallBack {
        public void CallBack(Dialog dialog);
    }

}
