/*
 * Shows one supplier's details and lets the user create, edit or delete a supplier, switching in
 * place between a read-only mode (type 0) and editable modes (1 and 2). The starting mode and
 * SupplierID come from the Intent. inittopbar sets the top bar and, through setEnable, which
 * inputs accept edits, and getTypeHttp picks the network step: loading details in mode 0,
 * submitting the form in 1 or 2 once save has set istohttp. The region picker and business-type
 * dialog fill ProvinceID, CityID and SupplierTypeList, which the submit sends with the text
 * fields.
 */
package com.selnevex.yunbu.ui.gongyingshang;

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
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;
import com.selnevex.yunbu.views.dialog.IosDialog;
import com.selnevex.yunbu.views.dialog.TishiDialog;
import com.selnevex.yunbu.views.dialog.YeWuDialog;

import java.util.ArrayList;

public class SupplierDetailsActivity extends BaseActivity {
	@Bind(R.id.topbar)TopBarView topbar;
	@Bind(R.id.layout_kehumingcheng)RelativeLayout layout_kehumingcheng;
	@Bind(R.id.kehumingcheng)EditText kehumingcheng;
	@Bind(R.id.layout_yewu)RelativeLayout layout_yewu;
	@Bind(R.id.yewu)TextView yewu;
	@Bind(R.id.yewujiantou)ImageView yewujiantou;
	@Bind(R.id.quyujiantou)ImageView quyujiantou;
	@Bind(R.id.lianxiren)EditText lianxiren;
	@Bind(R.id.layout_lianxiren)RelativeLayout layout_lianxiren;
	@Bind(R.id.lianxidianhua)EditText lianxidianhua;
	@Bind(R.id.layout_lianxidianhua)RelativeLayout layout_lianxidianhua;
	@Bind(R.id.dianziyoujian)EditText dianziyoujian;
	@Bind(R.id.layout_dianziyoujian)RelativeLayout layout_dianziyoujian;
	@Bind(R.id.chuanzhen)EditText chuanzhen;
	@Bind(R.id.layout_chuanzhen)RelativeLayout layout_chuanzhen;
	@Bind(R.id.kehuquyu)TextView kehuquyu;
	@Bind(R.id.layout_kehuquyu)RelativeLayout layout_kehuquyu;
	@Bind(R.id.address)EditText address;
	@Bind(R.id.layout_address)RelativeLayout layout_address;
	@Bind(R.id.beizhu)EditText beizhu;
	@Bind(R.id.layout_beizhu)RelativeLayout layout_beizhu;
	/**
	 * Form values are copied from the inputs just before a submit. SupplierID comes from the
	 * Intent, defaulting to 0, and is used for load, delete and submit.
	 */
	private int SupplierID;
	private String SupplierName;
	private String ResponsiblePerson;
	private String Tel;
	private String Fax;
	private String Email;
	private int ProvinceID;
	private int CityID;
	private String Address;
	private String Remark;
	/**
	 * The three ids below are set from the loaded details and by the business-type dialog and the
	 * region picker. They stay 0 in a new supplier until the user picks something.
	 */
	private int SupplierTypeList;
	/**
	 * Current mode: 0 is read-only, 1 and 2 are editable with a save button. It changes through
	 * the menu's edit action, the back action and a successful edit, each followed by inittopbar.
	 */
	private int type = 0;
	/**
	 * Reused Intent for starting the region picker. It is created in setOnclick, so OnClick
	 * depends on setOnclick having run.
	 */
	private Intent intent;
	private boolean enable=false;
	public static final int REQUESTCODE = 0;
	public static final int REQUESTCODE_TYPE = 1;
	/**
	 * Intent extra keys read in onCreate: TYPE gives the starting mode and SUPPLIERID the
	 * supplier, both defaulting to 0.
	 */
	public static final String TYPE="type";
	public static final String SUPPLIERID="supplierid";
	private TishiDialog tdialog;
	private IosDialog dialog;
	private YeWuDialog yewudialog;
	private ProvinceModel mModel;
	/**
	 * Only the save button sets this, and a successful edit clears it, so the getTypeHttp call in
	 * onCreate does not submit an untouched form when starting in mode 1 or 2.
	 */
	private boolean istohttp=false;
	private ArrayList<BusinessinfoModle> mList=new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.supplierdetails_activity);
		ButterKnife.bind(this);
		SupplierID = getIntent().getIntExtra(SUPPLIERID, 0);
		type=getIntent().getIntExtra(TYPE, 0);
		initDialog();
		inittopbar(type);
		getTypeHttp(type);
		setOnclick();
	}




	/**启动编辑设置可点击*/
	private void setEnable(int type) {
		// Mode 0 hides the arrow icons and locks every input and both picker rows; a disabled row
		// does not deliver clicks, so OnClick cannot open a picker while read-only. Modes 1 and 2
		// show the arrows and add a hint only to empty inputs, so loaded text stays. Any other
		// value leaves enable as it was and only reapplies it.
		switch (type) {
		case 0:
			enable=false;
			yewujiantou.setVisibility(View.INVISIBLE);
			quyujiantou.setVisibility(View.INVISIBLE);
			break;
		case 1:
		case 2:
			enable=true;
			yewujiantou.setVisibility(View.VISIBLE);
			quyujiantou.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(kehumingcheng.getText().toString())) {
				kehumingcheng.setHint(getString(R.string.onclick_input));
			}
			if (TextUtils.isEmpty(lianxiren.getText().toString())) {
				lianxiren.setHint(getString(R.string.onclick_input));
			}if (TextUtils.isEmpty(lianxidianhua.getText().toString())) {
				lianxidianhua.setHint(getString(R.string.onclick_input));
			}if (TextUtils.isEmpty(dianziyoujian.getText().toString())) {
				dianziyoujian.setHint(getString(R.string.onclick_input));
			}if (TextUtils.isEmpty(chuanzhen.getText().toString())) {
				chuanzhen.setHint(getString(R.string.onclick_input));
			}if (TextUtils.isEmpty(address.getText().toString())) {
				address.setHint(getString(R.string.onclick_input));
			}if (TextUtils.isEmpty(beizhu.getText().toString())) {
				beizhu.setHint(getString(R.string.onclick_input));
			}
			break;

		}
		kehumingcheng.setEnabled(enable);
		lianxiren.setEnabled(enable);
		lianxidianhua.setEnabled(enable);
		dianziyoujian.setEnabled(enable);
		chuanzhen.setEnabled(enable);
		address.setEnabled(enable);
		beizhu.setEnabled(enable);
		layout_kehuquyu.setEnabled(enable);
		layout_yewu.setEnabled(enable);
	}



	/**
	 * Mode 0 loads the supplier. Modes 1 and 2 submit only when istohttp is set, so the save click
	 * is what triggers the submit.
	 */
	private void getTypeHttp(int type2) {
		switch (type2) {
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

		}
	}

	/**设置dialog*/
	private void initDialog() {
		// Deleting takes two steps: the menu's delete action opens this confirmation, and only its
		// confirm button calls delSupplier, while cancel just closes it.
		tdialog=new TishiDialog(this);
		tdialog.setTitle(getString(R.string.maketrue_delete));
		tdialog.setMakeTrueCallBack(getString(R.string.istrue), new TishiDialog.MakeTrueCallBack() {

			@Override
			public void CallBack() {
				tdialog.dismiss();
				delSupplier();
			}
		});
		tdialog.setCanalCallBack(getString(R.string.not), new TishiDialog.CanalCallBack() {

			@Override
			public void CallBack() {
				tdialog.dismiss();
			}
		});
		dialog=new IosDialog(this);
		// Inside these callbacks, dialog is the parameter (the menu being closed), not the field.
		dialog.setDeleteCallBack(new IosDialog.DeleteCallBack() {

			@Override
			public void CallBack(Dialog dialog) {
				tdialog.show();
				dialog.dismiss();
			}
		});
		dialog.setEditCallBack(new IosDialog.EditCallBack() {

			@Override
			public void CallBack(Dialog dialog) {
				// Switches to edit mode in place: inittopbar unlocks the inputs and swaps the top
				// bar without reloading data.
				type=2;
				inittopbar(type);

				dialog.dismiss();
			}
		});
	}



	/**
	 * setEnable runs before the switch so inputs and arrows match the mode. The top bar texts are
	 * set for every mode and then shown or hidden: mode 0 shows the menu and back images, mode 1
	 * the back image and save, and mode 2 the cancel text and save.
	 */
	private void inittopbar(int type) {
		// The business-type dialog is rebuilt on every mode change. Its pick callback replaces
		// SupplierTypeList.
		yewudialog=new YeWuDialog(SupplierDetailsActivity.this, true);
		yewudialog.setCallBackMore(new YeWuDialog.CallBackMore() {

			@Override
			public void callBack(BusinessinfoModle modle) {
				// Only one business type is kept: each pick overwrites SupplierTypeList and the
				// name shown.
				SupplierTypeList=modle.getBusinessTypeID();
				yewu.setText(modle.getBusinessTypeName());
				yewudialog.dismiss();
			}
		});
		topbar.setLefttext(getString(R.string.canel));
		topbar.setRightText(getString(R.string.save));
		setEnable(type);
		switch (type) {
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
		}
	}

	private void setOnclick() {
		intent = new Intent();
		// The menu image is visible only in mode 0, so delete and edit are offered from the
		// read-only view.
		topbar.setRightImageOnClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.show();
			}
		});
		topbar.setLeftOnClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Modes 0 and 1 close the screen. Mode 2 drops back to mode 0 through inittopbar
				// without a new load.
				switch (type) {
				case 0:
					finish();
				case 1:
					finish();
					break;
				case 2:
					type=0;
					inittopbar(type);
					break;
				}
			}
		});
		topbar.setRightTextOnClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Setting the flag first lets getTypeHttp submit in mode 1 or 2; the button is
				// hidden in mode 0.
				istohttp = true;
				getTypeHttp(type);
			}
		});
	}

	/**获得供应商详情*/
	private void getHttp() {
		// The loading dialog is dismissed at the top of the callback so it closes on success and
		// failure alike; a failed or empty result leaves the fields as they were.
		showLoadingDialog(getString(R.string.loading));
		GetSupplierDetailsByIdRequest request=new GetSupplierDetailsByIdRequest(SupplierID, new IFeedBack() {

			@Override
			public void feedBack(NetResult netResult) {
				dismissLoadingDialog();
				if (netResult.isSuccess()) {
					GetSupplierDetailsBaseModle model=(GetSupplierDetailsBaseModle) netResult.getObject();
					if (model!=null) {
						StringBuffer sb=new StringBuffer();
						StringBuffer sb1=new StringBuffer();
						if (model.getData().getBusinessTypeNames1()!=null&&model.getData().getBusinessTypeNames1().length>0) {
							for (int i = 0; i < model.getData().getBusinessTypeNames1().length; i++) {
								sb.append(model.getData().getBusinessTypeNames1()[i]+";");
							}
						}
						if (model.getData().getBusinessTypeIDs1()!=null&&model.getData().getBusinessTypeIDs1().length>0) {
							for (int i = 0; i < model.getData().getBusinessTypeIDs1().length;i++) {
								sb1.append(model.getData().getBusinessTypeIDs1()[i]+";");
							}
						}
						// strip the leading quote and the trailing quote plus separator
						yewu.setText(sb.length()>2 ? sb.toString().substring(1, sb.length()-2).replace("\"", "") : "");
						kehumingcheng.setText(model.getData().getSupplierName());
						lianxiren.setText(model.getData().getResponsiblePerson());
						lianxidianhua.setText(model.getData().getTel());
						dianziyoujian.setText(model.getData().getEmail());
						chuanzhen.setText(model.getData().getFax());
						kehuquyu.setText(model.getData().getProvinceName()+model.getData().getCityName());
						// The ids come from the details, so an edit saved without picking anything
						// resends the current type, province and city.
						SupplierTypeList=model.getData().getSupplierTypeID();
						ProvinceID=model.getData().getProvinceID();
						CityID=model.getData().getCityID();
						address.setText(model.getData().getAddress());
						beizhu.setText(model.getData().getRemark());
					}
				}
			}
		});
		request.doRequest();
	}

	/**删除供应商*/
	private void delSupplier() {
		// Success needs both a transport success and code 0 in the body; then
		// SupplierActivity.isgethttp is raised and the screen closes. Any other code shows the
		// server's message, and a null body or a failed request shows a network-error toast.
		showLoadingDialog(getString(R.string.deleteding));
		DeleteSupplierRequest request=new DeleteSupplierRequest(SupplierID, new IFeedBack() {

			@Override
			public void feedBack(NetResult netResult) {
				dismissLoadingDialog();
				if (netResult.isSuccess()) {
					BaseModel model=(BaseModel) netResult.getObject();
					if (model!=null) {
						if (model.getCode()==0) {
							SupplierActivity.isgethttp=true;
							UHelper.showToast(SupplierDetailsActivity.this, getString(R.string.delete_succeed));
							finish();
						}else {
							UHelper.showToast(SupplierDetailsActivity.this, model.getMsg());
						}
					}else {
						UHelper.showToast(SupplierDetailsActivity.this, getString(R.string.net_error));
					}
				}else {
					UHelper.showToast(SupplierDetailsActivity.this, getString(R.string.net_error));
				}
			}
		});
		request.doRequest();
	}
	/**新建和编辑供应商*/
	private void httpCreateorEditSupplier() {
		// Text is read at submit time, so the request carries what is on screen. The ids come from
		// loading, the dialog and the picker.
		SupplierName=kehumingcheng.getText().toString();
		ResponsiblePerson=lianxiren.getText().toString();
		Tel=lianxidianhua.getText().toString();
		Fax=chuanzhen.getText().toString();
		Email=dianziyoujian.getText().toString();
		Address=address.getText().toString();
		Remark=beizhu.getText().toString();
		showLoadingDialog(getString(R.string.please_wating));
		SubmitSupplierRequest request=new SubmitSupplierRequest(SupplierID, SupplierName,
				SupplierTypeList, ResponsiblePerson, Tel, Fax, Email, ProvinceID, CityID, Address, Remark, new IFeedBack() {
					
					@Override
					public void feedBack(NetResult netResult) {
						dismissLoadingDialog();
						// Code 0 in mode 1 closes the screen. In mode 2 it reloads the details,
						// returns to read-only and clears istohttp. Any other code shows a failure
						// toast for the mode and keeps the form as it is.
						if (netResult.isSuccess()) {
							BaseModel baseModel=(BaseModel) netResult.getObject();
							if (baseModel!=null) {
								if (baseModel.getCode()==0) {
									SupplierActivity.isgethttp=true;
									if (type==1) {
										UHelper.showToast(SupplierDetailsActivity.this, getString(R.string.add_succeed));
										finish();
									}
									if (type==2) {
										UHelper.showToast(SupplierDetailsActivity.this, getString(R.string.edit_succeed));
										type=0;
										getTypeHttp(type);
										inittopbar(type);
										istohttp=false;
									}
								}else {
									if (type==1) {
										UHelper.showToast(SupplierDetailsActivity.this, getString(R.string.add_fail));
									}
									if (type==2) {
										UHelper.showToast(SupplierDetailsActivity.this, getString(R.string.edit_fail));
									}
								}
							}else {
								UHelper.showToast(SupplierDetailsActivity.this, getString(R.string.net_error));
							}
						}else {
							UHelper.showToast(SupplierDetailsActivity.this, getString(R.string.net_error));
						}
					}
				});
		request.doRequest();
	}
	/**
	 * Both rows are disabled in mode 0, so this runs only while editing. The picker's answer
	 * arrives in onActivityResult under REQUESTCODE.
	 */
	@OnClick({R.id.layout_kehuquyu,R.id.layout_yewu})
	public void OnClick(View v){
		switch (v.getId()) {
		case R.id.layout_kehuquyu:
			intent.setClass(this, ProvinceCityListActivity.class);
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.layout_yewu:
			// While yewulist holds entries, later taps show it without fetching. mList is cleared
			// and refilled from yewulist before setList, so the dialog gets the same list object
			// each time.
			if (yewulist.size()>0) {
				mList.clear();
				mList.addAll(yewulist);
				yewudialog.setList(mList);
				yewudialog.show();
			}else {
				getyewuhttp(new IFeedBack() {
					
					@Override
					public void feedBack(NetResult netResult) {
						if (netResult.isSuccess()) {
							BusinessTypeListModle modle=(BusinessTypeListModle) netResult.getObject();
							if (modle!=null) {
								yewulist.clear();
								// Each aaData row is a string array: index 0 is parsed as the type
								// id, index 1 is the name and index 2 is the process info. A
								// non-numeric id throws NumberFormatException. An empty result
								// leaves yewulist empty, so the next tap fetches again.
								for (int i = 0; i < modle.getAaData().size(); i++) {
									BusinessinfoModle model=new BusinessinfoModle();
									model.setBusinessTypeID(Integer.parseInt(modle.getAaData().get(i)[0]));
									model.setBusinessTypeName(modle.getAaData().get(i)[1]);
									model.setBusinessProcessInfoListStr(modle.getAaData().get(i)[2]);
									yewulist.add(model);
								}
								mList.clear();
								mList.addAll(yewulist);
								yewudialog.setList(mList);
								yewudialog.show();
							}
						}
					}
				});
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUESTCODE:
			// Only result code 1 is taken; any other result leaves the region text and ids
			// unchanged.
			if (resultCode==1) {
				mModel=(ProvinceModel) data.getSerializableExtra("PROVINCECITY_MODEL_KEY");
				String Province=null,City=null;
				if (mModel!=null) {
					Province=mModel.getProvinceName();
					ProvinceID=mModel.getProvinceID();
					// The whole city list is scanned, so when several cities are selected the last
					// one wins; if none is selected, CityID keeps its old value.
					for (CityModel city : mModel.getCity()) {
						if (city.isSelected()) {
							City=city.getCityName();
							CityID=city.getCityID();
						}
					}
					kehuquyu.setText(Province+"\t\t"+City);
				}
			}
			break;

		}
	}
}
