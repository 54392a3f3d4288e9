/*
 * Shows a company's contact details taken from the "bean" extra, which RenZhengDetailActivity
 * fills with its fetched contact record. initView inflates and binds the layout and sets the
 * title; initData then fills the six text fields. It relies on initView running first, since
 * initData writes into the bound views.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.model.shangquan.RenZhengPhone;
import com.selnevex.yunbu.views.TopBarView;

public class RenZhengPhoneActivity extends NewBaseActivity {
    private RenZhengPhone phone;
    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.tv_ContactName)
    TextView tv_ContactName;
    @Bind(R.id.tv_tel)
    TextView tv_tel;
    @Bind(R.id.tv_email)
    TextView tv_email;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_pax)
    TextView tv_pax;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Override
    public void initView() {
        setContentView(R.layout.shangquan_renzheng_phone);
        ButterKnife.bind(this);
        topbar.setTitle("公司联系方式");
    }

    /**
     * Reads the RenZhengPhone that the detail page passed, which may be null when that page's
     * request failed or had not finished.
     */
    @Override
    public void initData() {
        phone = (RenZhengPhone) getIntent().getSerializableExtra("bean");
        // With no record, every field shows the same placeholder; otherwise each field shows its
        // matching value from the record.
        if (phone == null || phone.equals("")) {
            tv_ContactName.setText("暂无");
            tv_tel.setText("暂无");
            tv_email.setText("暂无");
            tv_phone.setText("暂无");
            tv_pax.setText("暂无");
            tv_address.setText("暂无");

        } else {
            tv_ContactName.setText(phone.getContactName());
            tv_tel.setText(phone.getTel());
            tv_email.setText(phone.getEmail());
            tv_phone.setText(phone.getContactMobile());
            tv_pax.setText(phone.getFax());
            tv_address.setText(phone.getAddress());
        }
    }
}
