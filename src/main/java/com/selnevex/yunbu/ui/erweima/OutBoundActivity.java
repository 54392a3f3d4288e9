/*
 * Serves as a menu for stock-out orders: three entries open the query, order-selection and scan
 * screens, and the back icon closes it. Nothing is loaded, so initData is empty.
 */
package com.selnevex.yunbu.ui.erweima;

import android.content.Intent;

import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;

/**
 * 出库单
 */
public class OutBoundActivity extends NewBaseActivity {

    @OnClick(R.id.ll_cx)
    void cxClick() {
        //查询
        startActivity(new Intent(this, CaptureCxActivity.class));
    }

    @OnClick(R.id.ll_xz)
    void xzClick() {
        //选择出库单
        startActivity(new Intent(this, SelectOutMenu.class));
    }

    @OnClick(R.id.ll_sm)
    void smClick() {
        //扫码
        startActivity(new Intent(this, CaptureSmActivity.class));
    }

    /**
     * Only finishes the screen; no result is set for the caller.
     */
    @OnClick(R.id.iv_go)
    void goBack() {

        finish();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_out_bound);
    }

    @Override
    public void initData() {

    }


}
