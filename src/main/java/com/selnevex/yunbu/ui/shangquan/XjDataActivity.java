/*
 * Builds an inquiry (style 0) or a quote (style 1) for the recipients passed in the "list" extra,
 * then either sends it or saves it as a named template. initView reads the intent extras and sets
 * the title, subject and recipient text. initData attaches the product and record adapters, then
 * getPlate loads saved templates and preselects the one whose id equals mbId. Picker screens
 * replace the product and record lists through onActivityResult. The top-bar send action and the
 * template-save dialog both serialize the current state through sendEmail to the same endpoint,
 * differing only in status 1 or 2.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.XjGvAdapter2;
import com.selnevex.yunbu.adapter.shangquan.XjProAdapter;
import com.selnevex.yunbu.adapter.shangquan.XjRecAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.sample.SampleModel;
import com.selnevex.yunbu.model.shangquan.DateBuy;
import com.selnevex.yunbu.model.shangquan.IyTaInquiry;
import com.selnevex.yunbu.model.shangquan.IyTaInquiryList;
import com.selnevex.yunbu.model.shangquan.IyTaInquiryPlate;
import com.selnevex.yunbu.model.shangquan.MbInfo;
import com.selnevex.yunbu.model.shangquan.MuBan;
import com.selnevex.yunbu.model.shangquan.XjInfo;
import com.selnevex.yunbu.model.shangquan.YjInfo;
import com.selnevex.yunbu.model.shangquan.YjList;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.CustomGridView;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;
import com.selnevex.yunbu.views.dialog.MbDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 询价、报价最后的数据处理 详情、新建、保存模板
 */
public class XjDataActivity extends NewBaseActivity {
	@Bind(R.id.topbar)
	TopBarView topBar;
	@Bind(R.id.gv_xj)
	CustomGridView gv;
	@Bind(R.id.ll_gv)
	LinearLayout ll_gv;
	@Bind(R.id.iv_gv)
	ImageView iv_gv;
	@Bind(R.id.et_yj)
	EditText et_yj;
	@Bind(R.id.tv_receiver)
	TextView tv_receiver;
	@Bind(R.id.tv_theme)
	TextView tv_theme;
	@Bind(R.id.lv_pro)
	CustomListView lv_pro;
	@Bind(R.id.lv_record)
	CustomListView lv_record;
	@Bind(R.id.ll_send)
	LinearLayout ll_send;
	private XjGvAdapter2 gvAdapter;
	private XjProAdapter proAdapter;
	private XjRecAdapter recAdapter;
	/**
	 * Replaced wholesale by the server's template list in getPlate; isSameName checks new names
	 * against it.
	 */
	private List<MbInfo> gvList = new ArrayList<>();
	/**
	 * 0 means the template grid is collapsed to at most 3 items, 1 means it shows them all.
	 */
	private int gvSize = 0;
	/**
	 * Filled from the dialog and sent as TemplateName by sendEmail; it stays empty for a plain
	 * send.
	 */
	private String mbName = "";
	private ArrayList<SampleModel> listPro = new ArrayList<>();
	private ArrayList<DateBuy> listRecord = new ArrayList<>();
	private MbDialog mbDialog;
	private String getInfo;// 询价 or 报价
	private List<XjInfo> getList;// 询价或者报的对象
	private String msg;//list,detail
	private int mbId;//-1:新建，其他：模板ID
	private String theme;// 标题
	private int style;// 0 询价，1 报价
	/**
	 * Accumulates recipient company names; getCompany appends to it.
	 */
	private String toCompany = "";//接收者

	@OnClick(R.id.iv_gv)
	void onGv() {
		// Toggles between collapsed and expanded. With 5 templates, collapsed shows 3; one tap
		// shows all 5 with the down arrow; another tap shows min(5, 3) = 3 again.
		if (gvSize == 0) {
			gvSize = 1;
			gvAdapter.setSize(gvList.size());
			iv_gv.setImageResource(R.drawable.downarror);
		} else {
			gvSize = 0;
			gvAdapter.setSize(gvList.size() <= 3 ? gvList.size() : 3);
			iv_gv.setImageResource(R.drawable.uparror);
		}
	}

	@OnClick(R.id.ll_share_pro)
	void sharePro() {
		Intent intent = new Intent(XjDataActivity.this, SqListActivity.class);
		// Passes the current selection so the picker can start from it; the result returns under
		// request code 101.
		intent.putExtra("listPro", listPro);
		startActivityForResult(intent, 101);
	}

	@OnClick(R.id.ll_share_record)
	void shareRecord() {
		Intent intent = new Intent(XjDataActivity.this, QgListActivity.class);
		intent.putExtra("listRecord", listRecord);
		startActivityForResult(intent, 102);
	}

	@OnClick(R.id.ll_send)
	void send() {
		// A new dialog is created on each tap. The callback below runs when the user confirms a
		// name.
		mbDialog = new MbDialog(XjDataActivity.this);
		mbDialog.show();
		mbDialog.setMakeTrueCallBack(new MbDialog.MakeTrueCallBack() {
			@Override
			public void CallBack() {
				mbName = mbDialog.getText();
				// isSameName returns true when the name is unique, so this branch means a
				// duplicate. The duplicate check runs before the empty check. With templates "A"
				// and "B", entering "A" shows the duplicate toast and the dialog stays open.
				// Entering "" shows the empty toast. Only a unique, non-empty name saves and
				// dismisses.
				if (!isSameName(mbName)) {
					UHelper.showToast("模板名不能重复");
				} else {
					if (mbName.equals("")) {
						UHelper.showToast("模板名不能为空");
					} else {
						saveMb();
						mbDialog.dismiss();
					}
				}
			}
		});
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_xj_data);
		getInfo = getIntent().getStringExtra("info");
		if (getInfo == null) {
			getInfo = "";
		}
		msg = getIntent().getStringExtra("msg");
		mbId = getIntent().getIntExtra("mbId", -1);
		getList = (List<XjInfo>) getIntent().getSerializableExtra("list");
		// An "info" extra of "sale" selects a quote. Anything else, including a missing extra
		// turned into "" above, selects an inquiry.
		if (getInfo.equals("sale")) {
			topBar.setTitle("报价");
			theme = "【报价信息】--来自云布商圈  "+ SessionManager.getInstance().getUser().getAccount().getCompanyName();
			style = 1;
		} else {
			topBar.setTitle("询价");
			theme = "【询价信息】--来自云布商圈  "+SessionManager.getInstance().getUser().getAccount().getCompanyName();
			style = 0;
		}
		topBar.setLeftOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		topBar.setRightTextVisibility(View.VISIBLE);
		topBar.setRightText("立即发送");
		topBar.setRightTextOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendHttp();
			}
		});
		// The save-as-template row is shown only in "detail" mode.
		if (msg.equals("detail")) {
			ll_send.setVisibility(View.VISIBLE);
		} else {
			ll_send.setVisibility(View.GONE);
		}

		// getCompany turns the recipient list into a ";"-separated line.
		tv_receiver.setText(getCompany());
		tv_theme.setText(theme);
	}

	@Override
	public void initData() {
		proAdapter = new XjProAdapter(this, listPro);
		lv_pro.setAdapter(proAdapter);
		recAdapter = new XjRecAdapter(this, listRecord);
		lv_record.setAdapter(recAdapter);
		getPlate();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When the picker returns no data, nothing changes. Code 101 carries products and 102
		// carries purchase records.
		if (data != null) {
			if (requestCode == 101) {
				ArrayList<SampleModel> proList = (ArrayList<SampleModel>) data
						.getSerializableExtra("listPro");
				setProView(proList);
			} else if (requestCode == 102) {
				ArrayList<DateBuy> recordList = (ArrayList<DateBuy>) data
						.getSerializableExtra("listRecord");
				setRecView(recordList);
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void setProView(ArrayList<SampleModel> list) {
		// Hides the list when it is empty. Replacing listPro also changes what getMbList sends and
		// what sharePro hands to the picker next time.
		if (list.size() > 0) {
			lv_pro.setVisibility(View.VISIBLE);
		} else {
			lv_pro.setVisibility(View.GONE);
		}
		listPro = list;
		proAdapter.setList(list);
	}

	public void setRecView(ArrayList<DateBuy> list) {
		if (list.size() > 0) {
			lv_record.setVisibility(View.VISIBLE);
		} else {
			lv_record.setVisibility(View.GONE);
		}
		// Replaces the field itself, so getMbList and shareRecord see the new selection.
		listRecord = list;
		recAdapter.setList(listRecord);
	}

	public void setEditText(String content) {
		et_yj.setText(content);
		// Moves the cursor to the end of loaded template text.
		if (!content.equals("")) {
			et_yj.setSelection(content.length());
		}
	}

	// 获取模板名称
	private void getPlate() {
		Map<String, Object> map = new HashMap<>();
		map.put("UserId", SessionManager.getInstance().getUser().getUserId());
		map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
		BaseRequest request = new BaseRequest(XjDataActivity.this, "/BusinessCircle/getYTaInquiryTemplate", map,
				new IFeedBack() {
					@Override
					public void feedBack(NetResult netResult) {
						// A null result is treated as a network failure.
						if (netResult != null) {
							String objStr = netResult.getObject().toString();
							MuBan info = JSON.parseObject(objStr, MuBan.class);
							if (info != null) {
								gvList = info.getData();
								if (gvList != null) {
									// Only the first template whose id equals mbId is marked and
									// copied into the product list, record list and message. When
									// mbId is -1 (a new item), nothing is selected unless a
									// template carries that id.
									for (MbInfo mbInfo : gvList) {
										if (mbInfo.getInquiryTemplateID() == mbId) {
											mbInfo.setSelect(true);
											setProView(mbInfo.getSampleList());
											setRecView(mbInfo.getBuyList());
											setEditText(mbInfo.getContent());
											break;
										}
									}
									gvAdapter = new XjGvAdapter2(XjDataActivity.this, gvList);
									// With more than 3 templates, the expand arrow appears and the
									// grid starts collapsed at 3, which matches gvSize 0.
									if (gvList.size() > 3) {
										iv_gv.setVisibility(View.VISIBLE);
										gvAdapter.setSize(3);
									} else {
										gvAdapter.setSize(gvList.size());
									}
									gv.setAdapter(gvAdapter);
									// The template grid stays hidden in "XjDetail" mode or when
									// there are no templates.
									if (!msg.equals("XjDetail")) {
										if (gvList.size() > 0) {
											ll_gv.setVisibility(View.VISIBLE);
										}
									}
								}
							}
						} else {
							UHelper.showToast("网络异常，请检查！");
						}
					}
				});
		request.doRequest();
	}

	// 保存模板,SendType 2 保存 1 发送
	private void saveMb() {
		Map<String, Object> map = new HashMap<>();
		// Status 2 marks this as a save. The screen closes only on status code 0; any other code
		// shows nothing.
		map.put("SendInfo", sendEmail(2));
		BaseRequest request = new BaseRequest(XjDataActivity.this, "/BusinessCircle/SendAskTobuyOrSaleForMobile", map,
				new IFeedBack() {
					@Override
					public void feedBack(NetResult netResult) {
						if (netResult != null) {
							if (netResult.getStatusCode() == 0) {
								UHelper.showToast("保存成功");
								finish();
							}
						} else {
							UHelper.showToast("网络异常，请检查！");
						}
					}
				});
		request.doRequest();
	}

	// 发送邮件
	private void sendHttp() {
		Map<String, Object> map = new HashMap<>();
		map.put("SendInfo", sendEmail(1));
		BaseRequest request = new BaseRequest(XjDataActivity.this, "/BusinessCircle/SendAskTobuyOrSaleForMobile", map,
				new IFeedBack() {
					@Override
					public void feedBack(NetResult netResult) {
						if (netResult != null) {
							if (netResult.getStatusCode() == 0) {
								UHelper.showToast("发送成功");
								// In "list" mode, a local "XjF3" broadcast lets a receiver
								// registered for that action react before this screen closes.
								if (msg.equals("list")) {
									Intent intent = new Intent();
									intent.setAction("XjF3");
									LocalBroadcastManager.getInstance(XjDataActivity.this).sendBroadcast(intent);
								}
								finish();
							}
						} else {
							UHelper.showToast("网络异常，请检查！");
						}
					}
				});
		request.doRequest();
	}

	/**
	 * Builds one YjList per recipient. Each entry carries the shared product and record
	 * references, the edit-text content, and a template whose SendStatus and SendType are both
	 * status, whose type is style and whose name is mbName. With 2 recipients, 1 product and 1
	 * record, the JSON holds 2 entries with 2 references each. It returns "" when there are no
	 * recipients.
	 */
	private String sendEmail(int status) {
		String content = "";
		YjInfo info = new YjInfo();
		List<YjList> list = new ArrayList<>();
		if (getList != null && getList.size() != 0) {
			for (XjInfo xjInfo : getList) {
				YjList yjList = new YjList();
				// getMbList is called per recipient, so each entry gets its own list object.
				yjList.setiYTaInquiryReferList(getMbList());
				yjList.setRecieveUserId(xjInfo.getToUserID());
				yjList.setCurrentCompanyName(SessionManager.getInstance().getUser().getAccount().getCompanyName());
				IyTaInquiry iyTaInquiry = new IyTaInquiry();
				iyTaInquiry.setAccountID(SessionManager.getInstance().getUser().getAccount().getAccountID());
				iyTaInquiry.setContent(et_yj.getText().toString());
				iyTaInquiry.setToUserEmail(xjInfo.getToUserEmail());
				iyTaInquiry.setToUserID(xjInfo.getToUserID());
				iyTaInquiry.setUserID(SessionManager.getInstance().getUser().getUserId());
				yjList.setiYTaInquiry(iyTaInquiry);
				IyTaInquiryPlate iyTaInquiryPlate = new IyTaInquiryPlate();
				iyTaInquiryPlate.setContent(et_yj.getText().toString());
				iyTaInquiryPlate.setSendStatus(status);
				iyTaInquiryPlate.setSendType(status);
				iyTaInquiryPlate.setTemplageType(style);
				iyTaInquiryPlate.setTemplateName(mbName);
				yjList.setyTaInquiryTemplate(iyTaInquiryPlate);
				list.add(yjList);
			}
			info.setSingleAskTobuyOrSaleModelList(list);
			content = JSON.toJSONString(info);
		}
		return content;
	}

	// 获取分享列表 报价列表
	private List<IyTaInquiryList> getMbList() {
		// Products come first as refer type 1 by sample id, then records as refer type 0 by buy
		// id.
		List<IyTaInquiryList> mbList = new ArrayList<>();
		for (int i = 0; i < listPro.size(); i++) {
			IyTaInquiryList iyTaInquiryList = new IyTaInquiryList();
			iyTaInquiryList.setReferID(listPro.get(i).getSampleId());
			iyTaInquiryList.setReferType(1);
			mbList.add(iyTaInquiryList);
		}
		for (int i = 0; i < listRecord.size(); i++) {
			IyTaInquiryList iyTaInquiryList = new IyTaInquiryList();
			iyTaInquiryList.setReferID(listRecord.get(i).getTaBuyID());
			iyTaInquiryList.setReferType(0);
			mbList.add(iyTaInquiryList);
		}
		return mbList;
	}

	/**
	 * Returns true when no loaded template has this name and stops at the first match. An empty
	 * gvList makes every name unique.
	 */
	private boolean isSameName(String name) {
		boolean flag = true;
		for (int i = 0; i < gvList.size(); i++) {
			if (name.equals(gvList.get(i).getTemplateName())) {
				flag = false;
				break;
			}
		}
		return flag;
	}

	private String getCompany() {
		String toCompany ="";
		// With no recipients it returns "" without touching the field. Otherwise it appends each
		// company plus ";" to the field, for example "A;B;", and returns the field's value.
		if (getList == null || getList.size() == 0) {
			return toCompany;
		} else {
			for (XjInfo info : getList) {
				this.toCompany=this.toCompany+info.getToCompany()+";";
			}
			toCompany = this.toCompany;
		}
		return toCompany;
	}

}
