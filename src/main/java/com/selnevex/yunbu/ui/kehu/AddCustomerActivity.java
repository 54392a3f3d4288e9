/*
 * Shows a form that creates a new customer or edits an existing one and submits it to the server.
 * onCreate reads an optional CustomerInfoModel and a customer id from the launching intent. An id
 * of 0 selects create mode; any other id selects edit mode, which prefills the form from the
 * model. Customer type and region are picked on other screens started for a result, and their ids
 * are kept in fields. The save button validates the required entries, sends all values in one
 * SubmitCustomerDataRequest and closes the screen on success.
 */
package com.selnevex.yunbu.ui.kehu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.base.BaseModel;
import com.selnevex.yunbu.model.CustomerInfoModel;
import com.selnevex.yunbu.model.customertype.TypeModel;
import com.selnevex.yunbu.model.porvincecity.CityModel;
import com.selnevex.yunbu.model.porvincecity.ProvinceModel;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.SubmitCustomerDataRequest;
import com.selnevex.yunbu.ui.ProvinceCityListActivity;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

/**
 * 添加客户界面
 * 
 */
public class AddCustomerActivity extends BaseActivity {

	@Bind(R.id.topbar)
	TopBarView topbar;
	@Bind(R.id.kehumingcheng)
	EditText kehumingcheng;
	@Bind(R.id.layout_kehumingcheng)
	RelativeLayout layout_kehumingcheng;
	@Bind(R.id.kehutype)
	TextView kehutype;
	@Bind(R.id.layout_kehutype)
	RelativeLayout layout_kehutype;
	@Bind(R.id.lianxiren)
	EditText lianxiren;
	@Bind(R.id.layout_lianxiren)
	RelativeLayout layout_lianxiren;
	@Bind(R.id.lianxidianhua)
	TextView lianxidianhua;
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
	@Bind(R.id.xuqiuleixing)
	EditText xuqiuleixing;
	@Bind(R.id.layout_xuqiuleixing)
	RelativeLayout layout_xuqiuleixing;
	@Bind(R.id.beizhu)
	EditText beizhu;
	@Bind(R.id.layout_beizhu)
	RelativeLayout layout_beizhu;

	/**
	 * Created once in init and shared by OnClick, which only changes its target class before each
	 * launch.
	 */
	private Intent intent;
	private ProvinceModel mModel;
	/**
	 * 0 means a new customer; panduan tests it, and it is sent unchanged in the request.
	 */
	private int CustomerID = 0;// 客户ID
	private String CompanyName;// 客户名称
	/**
	 * -1 marks no type chosen; getText refuses to submit while it is negative, and it is set from
	 * the prefilled model or the type picker's result.
	 */
	private int CustomerTypeID = -1;// 客户类型ID
	private String ResponsiblePerson;// 联系人
	private String Tel;// 联系电话
	/**
	 * ProvinceID and CityID stay 0 unless prefilled or picked from the region screen, and getText
	 * sends them without checking.
	 */
	private int ProvinceID;// 省份ID
	private int CityID;// 城市ID
	private String Address;// 地址
	private String RequirementType;// 需求类型
	private String Remark;// 备注
	private String Email;
	private String Fax;
	private CustomerInfoModel model;// 编辑时用来回显的客户信息
	public static final String MODEL = "MODEL";
	public static final String CUSTOMETID = "CUSTOMETID";
	/**
	 * Request codes that let onActivityResult tell the region picker (0) from the type picker (1).
	 */
	public static final int REQUESTCODE = 0;
	public static final int REQUESTCODE_TYPE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, and binding must finish before
		// inittopbar and init, because both write to the bound views.
		setContentView(R.layout.addcustomer_activity);
		ButterKnife.bind(this);
		this.model = (CustomerInfoModel) getIntent().getSerializableExtra(
				MODEL);
		// A missing extra yields 0, which selects create mode even if a model was passed.
		this.CustomerID = getIntent().getIntExtra(CUSTOMETID, 0);
		inittopbar();
		init();
	}

	/**
	 * inittopbar has already set the create title, so only edit mode replaces it. In edit mode
	 * with no model the form stays empty and CustomerTypeID keeps -1, so saving is blocked until a
	 * type is picked.
	 */
	private void init() {
		intent = new Intent();
		//如果是新建客户时
		if (panduan()) {
			topbar.setTitle(getString(R.string.addcustpmer));
		} else {
			//如果是编辑客户时
			topbar.setTitle(getString(R.string.editcustpmer));
			if (model != null) {
				kehumingcheng.setText(model.getCompanyName());
				kehutype.setText(model.getCustomerTypeName());
				CustomerTypeID = model.getCustomerTypeID();
				lianxiren.setText(model.getResponsiblePerson());
				lianxidianhua.setText(model.getTel());
				dianziyoujian.setText(model.getEmail());
				chuanzhen.setText(model.getFax());
				// Province and city names are joined by two tab characters, the same format
				// onActivityResult writes.
				kehuquyu.setText(model.getProvinceName() + "\t\t"
						+ model.getCityName());
				ProvinceID = model.getProvinceID();
				CityID = model.getCityID();
				address.setText(model.getAddress());
				xuqiuleixing.setText(model.getRequirementType());
				beizhu.setText(model.getRemark());
			}
		}
	}

	/**
	 * True for create mode (CustomerID 0); the request callback reads it again to pick the add or
	 * edit message.
	 */
	private boolean panduan() {
		if (CustomerID == 0) {
			return true;
		} else {
			return false;
		}
	}

	private void inittopbar() {
		topbar.setTitle(getString(R.string.addcustpmer));
		topbar.setLeftimageVisibility(View.GONE);
		topbar.setLefttextVisibility(View.VISIBLE);
		topbar.setLefttext(getString(R.string.canel));
		topbar.setLeftOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AddCustomerActivity.this.finish();
			}
		});
		topbar.setRightTextVisibility(View.VISIBLE);
		topbar.setRightText(getString(R.string.save));
		// Save reads and validates the form; nothing is sent unless every check in getText passes.
		topbar.setRightTextOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getText();
			}
		});

	}

	//获取文本框的内容
	private void getText() {
		CompanyName = kehumingcheng.getText().toString();
		ResponsiblePerson = lianxiren.getText().toString();
		Tel = lianxidianhua.getText().toString();
		Address = address.getText().toString();
		RequirementType = xuqiuleixing.getText().toString();
		Remark = beizhu.getText().toString();
		Email = dianziyoujian.getText().toString();
		Fax = chuanzhen.getText().toString();
		//客户名称不能为空
		if (TextUtils.isEmpty(CompanyName)) {
			UHelper.showToast(AddCustomerActivity.this,getString(R.string.please_input_CompanyName));
			//客户类型不能为空
		} else if (CustomerTypeID < 0) {
			UHelper.showToast(AddCustomerActivity.this,getString(R.string.please_selected_CustomerTypeID));
			//联系人不能为空
		} else if (TextUtils.isEmpty(ResponsiblePerson)) {
			UHelper.showToast(AddCustomerActivity.this,getString(R.string.please_input_ResponsiblePerson));
			//联系电话不能为空
		} else if (TextUtils.isEmpty(Tel)) {
			UHelper.showToast(AddCustomerActivity.this,getString(R.string.please_input_Tel));
		} else {
			getHttp();
		}
	}

	//网络请求   添加或修改客户
	private void getHttp() {
		// The callback dismisses this dialog first, on every path.
		showLoadingDialog(getString(R.string.please_wating));
		SubmitCustomerDataRequest request = new SubmitCustomerDataRequest(
				CustomerID, CompanyName, CustomerTypeID, ResponsiblePerson,
				Tel, ProvinceID, CityID, Address, RequirementType, Remark, Email, Fax,
				new IFeedBack() {

					@Override
					public void feedBack(NetResult netResult) {
						dismissLoadingDialog();
						// Only a successful call with a non-null body whose code is 0 counts as
						// saved. A non-zero code shows the add or edit failure message, and a
						// failed call or empty body shows the network error; the form stays open
						// in those cases.
						if (netResult.isSuccess()) {
							BaseModel model = (BaseModel) netResult.getObject();
							if (model != null) {
								if (model.getCode() == 0) {
									if (panduan()) {
										UHelper.showToast(AddCustomerActivity.this,
												getString(R.string.add_succeed));
									} else {
										UHelper.showToast(AddCustomerActivity.this,
												getString(R.string.edit_succeed));
									}
									// Static isUpdate flags on CustomerDetailsActivity and
									// CustomerActivity are set before this screen closes.
									CustomerDetailsActivity.isUpdate = true;
									CustomerActivity.isUpdate = true;
									AddCustomerActivity.this.finish();
								} else {
									if (panduan()) {
										UHelper.showToast(AddCustomerActivity.this,
												getString(R.string.add_fail));
									} else {
										UHelper.showToast(AddCustomerActivity.this,
												getString(R.string.edit_fail));
									}
								}
							} else {
								UHelper.showToast(AddCustomerActivity.this,
										getString(R.string.net_error));
							}
						} else {
							UHelper.showToast(AddCustomerActivity.this,
									getString(R.string.net_error));
						}

					}
				});
		request.doRequest();
	}

	@OnClick({ R.id.layout_kehutype, R.id.layout_kehuquyu })
	public void OnClick(View v) {
		// Both rows reuse the shared intent, and the request code tells onActivityResult which
		// picker replied.
		switch (v.getId()) {
		case R.id.layout_kehutype:
			intent.setClass(this, CustomerTypeActivity.class);
			startActivityForResult(intent, REQUESTCODE_TYPE);
			break;
		case R.id.layout_kehuquyu:
			intent.setClass(this, ProvinceCityListActivity.class);
			startActivityForResult(intent, REQUESTCODE);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUESTCODE_TYPE:
			// The type picker reports a choice with result code 2 and a TypeModel under
			// RESULT_MODEL; any other code leaves the current type unchanged.
			if (resultCode == 2) {
				TypeModel model = (TypeModel) data
						.getSerializableExtra("RESULT_MODEL");
				if (model != null) {
					kehutype.setText(model.getTypeName());
					CustomerTypeID = model.getTypeID();
				}
			}
			break;
		case REQUESTCODE:
			if (resultCode == 1) {
				mModel = (ProvinceModel) data
						.getSerializableExtra("PROVINCECITY_MODEL_KEY");
				if (mModel != null) {
					String Province = mModel.getProvinceName();
					String City = null;
					ProvinceID = mModel.getProvinceID();
					// If several cities are marked selected, the last in list order wins; if none
					// is, City stays null and CityID keeps its earlier value.
					for (CityModel city : mModel.getCity()) {
						if (city.isSelected()) {
							City = city.getCityName();
							CityID = city.getCityID();
						}
					}
					kehuquyu.setText(Province + "\t\t" + City);
				}
			}
			break;

		default:
			break;
		}
	}

}
