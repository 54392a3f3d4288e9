package com.selnevex.yunbu.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.model.supplier.BusinessinfoModle;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.request.SystemGetBusinessTypeListRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens that build themselves in onCreate: a loading dialog, and the business
 * type list shared by the supplier screens.
 */
public class BaseActivity extends FragmentActivity {

    private Dialog mDialog;

    /**
     * Business types, fetched once by getyewuhttp and then reused while the screen lives.
     */
    protected List<BusinessinfoModle> yewulist = new ArrayList<BusinessinfoModle>();

    /**
     * Loads the business types; the callback gets a BusinessTypeListModle.
     */
    protected void getyewuhttp(IFeedBack iFeedBack) {
        SystemGetBusinessTypeListRequest request = new SystemGetBusinessTypeListRequest(iFeedBack);
        request.doRequest();
    }

    public void showLoadingDialog(String title) {
        if (mDialog == null) {
            mDialog = createLoadingDialog(this);
        }
        showLoadingDialog(mDialog, title);
    }

    public void dismissLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * The loading dialog used by the base activities and BaseFragment: a spinning picture and a
     * line of text.
     */
    static Dialog createLoadingDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        ImageView imageviewpic = (ImageView) view.findViewById(R.id.loadingPic);
        imageviewpic.setBackgroundResource(R.drawable.loading_donghua);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageviewpic.getBackground();
        animationDrawable.start();
        Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        return dialog;
    }

    // sets the text and shows the dialog if it is not up yet
    static void showLoadingDialog(Dialog dialog, String title) {
        TextView textView = (TextView) dialog.findViewById(R.id.title);
        textView.setText(title);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
