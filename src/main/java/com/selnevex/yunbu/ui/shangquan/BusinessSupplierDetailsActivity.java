/*
 * Shows one supplier record in three modes held in type: 0 views it read-only and loads it from
 * the server, 1 creates a new supplier, and 2 edits the loaded one. onCreate reads the id and mode
 * from the launching intent, then builds the dialogs, sets the top bar and field enablement for
 * the mode, starts the load for mode 0 and attaches top-bar listeners. The top bar's more icon
 * opens a menu whose edit entry switches to mode 2 and whose delete entry asks for confirmation
 * and then deletes. Save sets istohttp and submits the form fields plus the business type id and
 * province and city ids, which come from the loaded record, the business-type dialog or the region
 * picker. A successful edit reloads the record and returns to mode 0.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.base.BaseModel;
import com.selnevex.yunbu.model.porvincecity.CityModel;
import com.selnevex.yunbu.model.porvincecity.ProvinceModel;
import com.selnevex.yunbu.model.supplier.BusinessTypeListModle;
import com.selnevex.yunbu.model.supplier.BusinessinfoModle;
import com.selnevex.yunbu.model.supplier.GetSupplierDetailsBaseModle;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.DeleteSupplierRequest;
import com.selnevex.yunbu.network.request.GetSupplierDetailsByIdRequest;
import com.selnevex.yunbu.network.request.SubmitSupplierRequest;
import com.selnevex.yunbu.ui.ProvinceCityListActivity;
import com.selnevex.yunbu.ui.gongyingshang.SupplierActivity;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;
import com.selnevex.yunbu.views.dialog.IosDialog;
import com.selnevex.yunbu.views.dialog.TishiDialog;
import com.selnevex.yunbu.views.dialog.YeWuDialog;

import java.util.ArrayList;

/**
 * 功能：详情(更多,garbage,edit)
 */
public class BusinessSupplierDetailsActivity extends BaseActivity {

    /**
     * Intent extra key carrying the supplier id; onCreate falls back to 0 when it is absent.
     */
    public static final String SUPPLIERID = "supplierid";
    /**
     * Intent extra key carrying the mode (0 view, 1 add, 2 edit); 0 is used when absent.
     */
    public static final String TYPE = "type";
    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.layout_kehumingcheng)
    RelativeLayout layout_kehumingcheng;
    @Bind(R.id.kehumingcheng)
    EditText kehumingcheng;
    @Bind(R.id.layout_yewu)
    RelativeLayout layout_yewu;
    @Bind(R.id.yewu)
    TextView yewu;
    @Bind(R.id.yewujiantou)
    ImageView yewujiantou;
    @Bind(R.id.quyujiantou)
    ImageView quyujiantou;
    @Bind(R.id.lianxiren)
    EditText lianxiren;
    @Bind(R.id.layout_lianxiren)
    RelativeLayout layout_lianxiren;
    @Bind(R.id.lianxidianhua)
    EditText lianxidianhua;
    @Bind(R.id.layout_lianxidianhua)
    RelativeLayout layout_lianxidianhua;
    @Bind(R.id.dianziyoujian)
    EditText dianziyoujian;
    @Bind(R.id.layout_dianziyoujian)
    RelativeLayout layout_dianziyoujian;
    @Bind(R.id.chuanzhen)
    EditText chuanzhen;
    @Bind(R.id.layout_chuanzhen)
    RelativeLayout layout_chuanzhen;
    @Bind(R.id.kehuquyu)
    TextView kehuquyu;
    @Bind(R.id.layout_kehuquyu)
    RelativeLayout layout_kehuquyu;
    @Bind(R.id.address)
    EditText address;
    @Bind(R.id.layout_address)
    RelativeLayout layout_address;
    @Bind(R.id.beizhu)
    EditText beizhu;
    @Bind(R.id.layout_beizhu)
    RelativeLayout layout_beizhu;
    private IosDialog dialog;
    private TishiDialog tdialog;
    private YeWuDialog yewudialog;
    /**
     * Supplier id from the intent; sent with load, delete and submit requests alike.
     */
    private int SupplierID;
    private Intent intent;
    /**
     * Request code used when starting the province and city picker and matched in
     * onActivityResult.
     */
    public static final int REQUESTCODE = 0;
    /**
     * Result code the picker must return for its selection to be read; any other result is
     * ignored.
     */
    public static final int REQUESTCODE_TYPE = 1;
    private ProvinceModel mModel;
    /**
     * Current mode; changed at runtime by the edit menu entry, the left button and a successful
     * edit, and read by the save and left-button handlers.
     */
    private int type = 0;
    /**
     * Last value applied by setEnable to every editable field and clickable row.
     */
    private boolean enable = false;
    /**
     * Set by the save button; submitting in modes 1 and 2 happens only while it is true, so
     * opening the screen in those modes sends nothing.
     */
    private boolean istohttp = false;
    private String Remark;/*备注*/
    private String SupplierName;/*供应商名称*/
    private String ResponsiblePerson;/*负责人*/
    private String Tel;/*电话*/
    private String Fax;/*传真*/
    private String Email;/*邮箱*/
    private String Address;/*地址*/
    /**
     * Set from the loaded details and by the business type dialog callback; 0 until either.
     */
    private int SupplierTypeList;/*业务类型ID*/
    /**
     * CityID and ProvinceID are set from the loaded details and in onActivityResult from the
     * region picker, and stay 0 until then.
     */
    private int CityID;/*城市ID*/
    private int ProvinceID;/*省份ID*/

    /**
     * Business types handed to the business-type dialog, refilled from the fetched list each time
     * it is fetched.
     */
    private ArrayList<BusinessinfoModle> mList = new ArrayList<BusinessinfoModle>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.supplierdetails_activity);
        ButterKnife.bind(this);
        // Mode and id must be read before initDialog and inittopbar, since the top bar and field
        // state depend on type.
        SupplierID = getIntent().getIntExtra(SUPPLIERID, 0);
        type = getIntent().getIntExtra(TYPE, 0);
        initDialog();
        inittopbar(type);
        getTypeHttp(type);
        // Runs last because it reads type and the dialogs created above.
        setOnclick();
    }

    /**
     * Mode 0 makes the form read-only and hides the two arrow icons; modes 1 and 2 make it
     * editable, show the arrows and put a prompt hint in each text field that is still empty. Any
     * other value leaves enable as it was and still applies it to the seven text fields and both
     * clickable rows.
     */
    private void setEnable(int type) {
        switch (type) {
            case 0:
                enable = false;
                yewujiantou.setVisibility(View.INVISIBLE);
                quyujiantou.setVisibility(View.INVISIBLE);

                break;
            case 1:
            case 2:
                enable = true;
                yewujiantou.setVisibility(View.VISIBLE);
                quyujiantou.setVisibility(View.VISIBLE);
                // Hints go only on empty fields, so values already loaded stay visible when
                // entering edit mode.
                if (TextUtils.isEmpty(kehumingcheng.getText().toString())) {
                    kehumingcheng.setHint(getString(R.string.onclick_input));
                }
                if (TextUtils.isEmpty(lianxiren.getText().toString())) {
                    lianxiren.setHint(getString(R.string.onclick_input));
                }

                if (TextUtils.isEmpty(lianxidianhua.getText().toString())) {
                    lianxidianhua.setHint(getString(R.string.onclick_input));
                }

                if (TextUtils.isEmpty(dianziyoujian.getText().toString())) {
                    dianziyoujian.setHint(getString(R.string.onclick_input));
                }

                if (TextUtils.isEmpty(chuanzhen.getText().toString())) {
                    chuanzhen.setHint(getString(R.string.onclick_input));
                }

                if (TextUtils.isEmpty(address.getText().toString())) {
                    address.setHint(getString(R.string.onclick_input));
                }

                if (TextUtils.isEmpty(beizhu.getText().toString())) {
                    beizhu.setHint(getString(R.string.onclick_input));
                }
                break;
            default:
        }
        kehumingcheng.setEnabled(enable);
        lianxiren.setEnabled(enable);
        lianxidianhua.setEnabled(enable);
        dianziyoujian.setEnabled(enable);
        chuanzhen.setEnabled(enable);
        address.setEnabled(enable);
        beizhu.setEnabled(enable);
        // Disabling the two rows keeps taps from reaching OnClick in view mode, so the region
        // picker and the business-type dialog open only while editing.
        layout_kehuquyu.setEnabled(enable);
        layout_yewu.setEnabled(enable);
    }

    /**
     * Mode 0 loads the record; modes 1 and 2 submit the form, but only once the save button has
     * set istohttp.
     */
    private void getTypeHttp(int type) {
        switch (type) {
            case 0:
                getHttp();
                break;
            case 1:
                if (istohttp) {
                    httpCreateorEditSupplier();
                }
                break;
            case 2:
                if (istohttp) {
                    httpCreateorEditSupplier();
                }
                break;
            default:
        }
    }
    /**
     * Builds the delete confirmation and the more menu once; onCreate calls this before setOnclick
     * so the more-icon listener has a dialog to show.
     */
    private void initDialog() {
        tdialog = new TishiDialog(this);
        tdialog.setTitle(getString(R.string.maketrue_delete));
        tdialog.setMakeTrueCallBack(getString(R.string.istrue), new TishiDialog.MakeTrueCallBack() {
            @Override
            public void CallBack() {
                tdialog.dismiss();
                // Deletion runs only after the confirmation dialog is accepted, and the dialog is
                // dismissed first.
                delSupplier();
            }
        });
        tdialog.setCanalCallBack(getString(R.string.not), new TishiDialog.CanalCallBack() {
            @Override
            public void CallBack() {
                tdialog.dismiss();
            }
        });

        dialog = new IosDialog(this);
        dialog.setDeleteCallBack(new IosDialog.DeleteCallBack() {
            @Override
            public void CallBack(Dialog dialog) {

                // The menu's delete entry only opens the confirmation; nothing is sent until that
                // is accepted.
                tdialog.show();
                dialog.dismiss();
            }
        });

        dialog.setEditCallBack(new IosDialog.EditCallBack() {
            @Override
            public void CallBack(Dialog dialog) {
                // Switching to edit changes only the mode and the top bar; field contents are
                // kept, so the user edits the values already shown.
                type = 2;
                inittopbar(type);
                dialog.dismiss();
            }
        });
    }

    /**
     * Creates a new business-type dialog on each call, replacing the previous one, then applies
     * field enablement for the mode and sets the title and which top-bar controls show. Mode 0
     * shows the back image and more icon, mode 1 the back image and save text, and mode 2 the
     * cancel text and save text.
     */
    private void inittopbar(int type) {
        yewudialog = new YeWuDialog(this, true);
        yewudialog.setCallBackMore(new YeWuDialog.CallBackMore() {
            @Override
            public void callBack(BusinessinfoModle business) {
                // A choice from the dialog replaces the business type id that will be submitted
                // and its displayed name.
                SupplierTypeList = business.getBusinessTypeID();
                yewu.setText(business.getBusinessTypeName());
                yewudialog.dismiss();
            }
        });
        topbar.setLefttext(getString(R.string.canel));
        topbar.setRightText(getString(R.string.save));
        // setEnable runs before the title switch so fields and rows match the mode on every call,
        // including returns from edit to view.
        setEnable(type);
        switch (type) {
            /***
             * 0：查看详情 默认
             * 1: 查看详情 增加
             * 2: 查看详情 编辑
             */
            case 0:
                topbar.setTitle(getString(R.string.supplierdetails));
                topbar.setRightImage(R.drawable.more);
                topbar.setLefttextVisibility(View.GONE);
                topbar.setLeftimageVisibility(View.VISIBLE);
                topbar.setRightImageVisibility(View.VISIBLE);
                topbar.setaddImageVisibility(View.GONE);
                topbar.setRightTextVisibility(View.GONE);
                break;
            case 1:
                topbar.setTitle(getString(R.string.addsupplier));
                topbar.setRightImage(R.drawable.more);
                topbar.setLefttextVisibility(View.GONE);
                topbar.setLeftimageVisibility(View.VISIBLE);
                topbar.setRightImageVisibility(View.GONE);
                topbar.setaddImageVisibility(View.GONE);
                topbar.setRightTextVisibility(View.VISIBLE);
                break;
            case 2:
                topbar.setTitle(getString(R.string.editsupplier));
                topbar.setRightImage(R.drawable.more);
                topbar.setLefttextVisibility(View.VISIBLE);
                topbar.setLeftimageVisibility(View.GONE);
                topbar.setRightImageVisibility(View.GONE);
                topbar.setaddImageVisibility(View.GONE);
                topbar.setRightTextVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    /**
     * The single Intent made here is reused by OnClick for each launch of the region picker.
     */
    private void setOnclick() {
        intent = new Intent();
        topbar.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Modes 0 and 1 close the screen. Mode 2 cancels editing by going back to mode 0
                // without reloading, so any edited text stays shown until the screen reloads.
                switch (type) {
                    case 0:
                        finish();
                    case 1:
                        finish();
                        break;
                    case 2:
                        type = 0;
                        inittopbar(type);
                        break;
                    default:
                }
            }
        });
        topbar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag must be set before getTypeHttp, because that method submits only when
                // it is true.
                istohttp = true;
                getTypeHttp(type);
            }
        });
    }

    /**供应商详情**/
    private void getHttp() {
        // Fills the form from the server; on failure or a null body the fields are left as they
        // were and no message is shown.
        showLoadingDialog(getString(R.string.loading));
        GetSupplierDetailsByIdRequest request = new GetSupplierDetailsByIdRequest(
                SupplierID, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult.isSuccess()) {
                    GetSupplierDetailsBaseModle mDetailsBaseModle = (GetSupplierDetailsBaseModle) netResult.getObject();
                    if (mDetailsBaseModle != null) {
                        // Only the names buffer is shown; the ids buffer is built the same way
                        // from the id array.
                        StringBuffer stringbiffer = new StringBuffer();
                        StringBuffer stringbiffer_id = new StringBuffer();
                        if (mDetailsBaseModle.getData().getBusinessTypeNames1() != null &&
                                mDetailsBaseModle.getData().getBusinessTypeNames1().length > 0) {
                            for (int i = 0; i < mDetailsBaseModle.getData().getBusinessTypeNames1().length; i++) {
                                stringbiffer.append(mDetailsBaseModle.getData().getBusinessTypeNames1()[i] + ";");
                            }
                        }
                        if (mDetailsBaseModle.getData().getBusinessTypeIDs1() != null &&
                                mDetailsBaseModle.getData().getBusinessTypeIDs1().length > 0) {
                            for (int i = 0; i < mDetailsBaseModle.getData().getBusinessTypeIDs1().length; i++) {
                                stringbiffer_id.append(mDetailsBaseModle.getData().getBusinessTypeIDs1()[i] + ";");
                            }
                        }
                        // Joins the names with ";", drops the first character and the last two,
                        // then strips double quotes; for example a buffer of "[a,b];" (length 6)
                        // becomes substring(1, 4), which is "a,b".
                        yewu.setText(stringbiffer.toString().substring(1, stringbiffer.length() - 2).replace("\"",""));
                        kehumingcheng.setText(mDetailsBaseModle.getData().getSupplierName());
                        lianxiren.setText(mDetailsBaseModle.getData().getResponsiblePerson());
                        lianxidianhua.setText(mDetailsBaseModle.getData().getTel());
                        dianziyoujian.setText(mDetailsBaseModle.getData().getEmail());
                        chuanzhen.setText(mDetailsBaseModle.getData().getFax());
                        kehuquyu.setText(mDetailsBaseModle.getData().getProvinceName()
                                + mDetailsBaseModle.getData().getCityName());
                        // The ids from the record are kept so a later save sends the current
                        // business type and region even if the user does not pick new ones.
                        SupplierTypeList = mDetailsBaseModle.getData().getSupplierTypeID();
                        ProvinceID = mDetailsBaseModle.getData().getProvinceID();
                        CityID = mDetailsBaseModle.getData().getCityID();
                        address.setText(mDetailsBaseModle.getData().getAddress());
                        beizhu.setText(mDetailsBaseModle.getData().getRemark());
                    }
                }
            }
        });
        request.doRequest();
    }

    /**
     * 删除请求
     **/
    private void delSupplier() {
        // Deletes the supplier by id; response code 0 marks the supplier list for refresh and
        // closes the screen, any other code shows the server's message, and a failed call or null
        // body shows a network error.
        showLoadingDialog(getString(R.string.deleteding));
        DeleteSupplierRequest request = new DeleteSupplierRequest(
                SupplierID, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult.isSuccess()) {
                    BaseModel mBaseMoedel = (BaseModel) netResult.getObject();
                    if (mBaseMoedel != null) {
                        if (mBaseMoedel.getCode() == 0) {
                            SupplierActivity.isgethttp = true;/*是否更新*/
                            UHelper.showToast(BusinessSupplierDetailsActivity.this, getString(R.string.delete_succeed));
                            finish();
                        } else {
                            UHelper.showToast(BusinessSupplierDetailsActivity.this, mBaseMoedel.getMsg());
                        }
                    } else {
                        UHelper.showToast(BusinessSupplierDetailsActivity.this, getString(R.string.net_error));
                    }
                } else {
                    UHelper.showToast(BusinessSupplierDetailsActivity.this, getString(R.string.net_error));
                }
            }
        });
        request.doRequest();
    }

    /***通用请求**/
    private void httpCreateorEditSupplier() {
        // The text of each field is read at submit time, so the request carries whatever is on
        // screen, including fields left empty.
        SupplierName = kehumingcheng.getText().toString();/*供应商名称*/
        ResponsiblePerson = lianxiren.getText().toString();/*负责人*/
        Tel = lianxidianhua.getText().toString();/*电话*/
        Fax = chuanzhen.getText().toString();/*传真*/
        Email = dianziyoujian.getText().toString();/*email*/
        Address = address.getText().toString();/*地址*/
        Remark = beizhu.getText().toString();/*备注*/
        showLoadingDialog(getString(R.string.please_wating));
        // The same request both adds and edits; in mode 1 SupplierID is whatever the intent
        // carried, 0 when absent.
        SubmitSupplierRequest request = new SubmitSupplierRequest(
                SupplierID, SupplierName, SupplierTypeList, ResponsiblePerson, Tel, Fax, Email, ProvinceID, CityID, Address, Remark,
                new IFeedBack() {
                    @Override
                    public void feedBack(NetResult netResult) {
                        dismissLoadingDialog();
                        if (netResult.isSuccess()) {
                            BaseModel baseModel = (BaseModel) netResult.getObject();
                            if (baseModel != null) {
                                if (baseModel.getCode() == 0) {
                                    // Code 0 marks the business list for refresh; in mode 1 the
                                    // screen then closes, and in mode 2 it reloads the record and
                                    // returns to view mode.
                                    BSActivity.isgethttp = true;/*是否更新*/
                                    if (type == 1) {
                                        UHelper.showToast(BusinessSupplierDetailsActivity.this, getString(R.string.add_succeed));
                                        finish();
                                    }
                                    if (type == 2) {
                                        UHelper.showToast(BusinessSupplierDetailsActivity.this, getString(R.string.edit_succeed));
                                        type = 0;
                                        // The reload is requested while type is already 0, so
                                        // getTypeHttp takes the load branch rather than submitting
                                        // again.
                                        getTypeHttp(type);
                                        inittopbar(type);
                                        // Cleared so a later save must be pressed again before
                                        // another submit; on failure it stays set.
                                        istohttp = false;
                                    }
                                } else {
                                    if (type == 1) {
                                        UHelper.showToast(BusinessSupplierDetailsActivity.this, getString(R.string.add_fail));
                                    }
                                    if (type == 2) {
                                        UHelper.showToast(BusinessSupplierDetailsActivity.this, getString(R.string.edit_fail));
                                    }
                                }
                            } else {
                                UHelper.showToast(BusinessSupplierDetailsActivity.this, getString(R.string.net_error));
                            }
                        } else {
                            UHelper.showToast(BusinessSupplierDetailsActivity.this, getString(R.string.net_error));
                        }
                    }
                });
        request.doRequest();
    }

    /**
     * Handles taps on the region row and the business-type row; the binder routes both here.
     */
    @OnClick({R.id.layout_kehuquyu, R.id.layout_yewu})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_kehuquyu:
                intent.setClass(this, ProvinceCityListActivity.class);
                // The picker's reply arrives in onActivityResult with REQUESTCODE.
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.layout_yewu:
                // Business types are fetched only while the cached list is empty; later taps show
                // the dialog without a network call.
                if (yewulist.size() == 0) {
                    getyewuhttp(new IFeedBack() {
                        @Override
                        public void feedBack(NetResult netResult) {
                            if (netResult.isSuccess()) {
                                BusinessTypeListModle businessTypeListModle = (BusinessTypeListModle) netResult.getObject();
                                if (businessTypeListModle != null) {
                                    yewulist.clear();
                                    for (int i = 0; i < businessTypeListModle.getAaData().size(); i++) {
                                        BusinessinfoModle business = new BusinessinfoModle();
                                        // Each row is read by position: column 0 is parsed as the
                                        // integer type id, column 1 is the name and column 2 the
                                        // process info string. A non-numeric id makes parseInt
                                        // throw.
                                        business.setBusinessTypeID(Integer.parseInt(businessTypeListModle.getAaData().get(i)[0]));
                                        business.setBusinessTypeName(businessTypeListModle.getAaData().get(i)[1]);
                                        business.setBusinessProcessInfoListStr(businessTypeListModle.getAaData().get(i)[2]);
                                        yewulist.add(business);
                                    }
                                    // The dialog receives mList, a separate copy of the fetched
                                    // list, and is shown only after the fetch succeeds and returns
                                    // a non-null body.
                                    mList.clear();
                                    mList.addAll(yewulist);
                                    yewudialog.setList(mList);
                                    yewudialog.show();
                                }
                            }
                        }
                    });
                } else if (yewulist.size() < 0) {
                    UHelper.showToast("该企业没有可选择的业务");
                } else {
                    yewudialog.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE:
                if (resultCode == REQUESTCODE_TYPE) {
                    mModel = (ProvinceModel) data.getSerializableExtra("PROVINCECITY_MODEL_KEY");
                    if (mModel != null) {
                        String Province = mModel.getProvinceName();
                        String City = null;
                        ProvinceID = mModel.getProvinceID();
                        // Every city marked selected is visited, so if more than one is marked,
                        // the last one in the list supplies the name and id.
                        for (CityModel mCityModel : mModel.getCity()) {
                            if (mCityModel.isSelected()) {
                                City = mCityModel.getCityName();
                                CityID = mCityModel.getCityID();
                            }
                        }
                        kehuquyu.setText(Province + "\t\t" + City);
                    }
                }
                break;
        }
    }

}
