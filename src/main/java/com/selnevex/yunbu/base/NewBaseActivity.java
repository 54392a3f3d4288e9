package com.selnevex.yunbu.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

/**
 * Base of most screens. onCreate runs initView (which calls setContentView), then initTopBar,
 * then initData. setContentView binds the @Bind fields and finds the top bar (R.id.topbar), so
 * both can be used in initView right after it.
 */
public abstract class NewBaseActivity extends FragmentActivity {

    protected Context ctx;
    protected Dialog mDialog;
    protected TopBarView topBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        initView();
        initTopBar();
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        findTopBar();
    }

    private void findTopBar() {
        topBarView = (TopBarView) findViewById(R.id.topbar);
        if (topBarView != null) {
            // back by default; a screen sets its own left click to do more
            topBarView.setLeftOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Builds the screen; must call setContentView.
     */
    public abstract void initView();

    /**
     * Title and buttons of the top bar; the left button already closes the screen.
     */
    protected void initTopBar() {
    }

    public abstract void initData();

    public void showLoadingDialog(String title) {
        if (mDialog == null) {
            mDialog = BaseActivity.createLoadingDialog(this);
        }
        BaseActivity.showLoadingDialog(mDialog, title);
    }

    public void dismissLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void showShorToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
