package com.selnevex.yunbu.views.register.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the register dialogs: placement at the bottom and closing only through their buttons.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable,
                         DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * A touch outside the dialog does not close it.
     */
    protected void setOutsideNoTouch() {
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the dialog across the full width at the bottom of the screen.
     */
    protected void setGravityBottom() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }
}
