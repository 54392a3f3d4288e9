/*
 * Shows one order's details. It reads the order id from the launching intent, requests that order
 * from the server, and fills the header views, the status label and two lists from the response.
 * Both list adapters start on empty lists in initData and receive data through setList once the
 * request in getDetailData answers. The views are bound by id through the generated binder.
 */
package com.selnevex.yunbu.ui.dingdan;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.dingdan.OrderDownAdapter;
import com.selnevex.yunbu.adapter.dingdan.OrderUpAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.model.dingdan.OrderDetailInfo;
import com.selnevex.yunbu.model.dingdan.OrderDownDtail;
import com.selnevex.yunbu.model.dingdan.OrderUpDtail;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.ImageUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetail extends NewBaseActivity {
	@Bind(R.id.topbar)
	TopBarView topBar;
	@Bind(R.id.tv_bian_hao)
	TextView tv_bian_hao;
	@Bind(R.id.iv_user)
	ImageView iv_user;
	@Bind(R.id.tv_first_name)
	TextView tv_first_name;
	@Bind(R.id.tv_name)
	TextView tv_name;
	@Bind(R.id.tv_order_date)
	TextView tv_order_date;
	@Bind(R.id.tv_status)
	TextView tv_status;
	@Bind(R.id.tv_person)
	TextView tv_person;
	@Bind(R.id.tv_dian_hua)
	TextView tv_dian_hua;
	@Bind(R.id.tv_di_zhi)
	TextView tv_di_zhi;
	@Bind(R.id.tv_bei_zhu)
	TextView tv_bei_zhu;
	@Bind(R.id.lv_fang_shi)
	CustomListView lv_fang_shi;
	private OrderUpAdapter upAdapter;
	private List<OrderUpDtail> upList = new ArrayList<OrderUpDtail>();
	
	private OrderDownAdapter downAdapter;
	private List<OrderDownDtail> downList = new ArrayList<OrderDownDtail>();
	@Bind(R.id.lv_list)
	CustomListView lv_list;
	/**
	 * Taken from the "id" extra; it is 0 when the extra is missing and is still sent as OrderID.
	 */
	private int orderId;

	@Override
	public void initView() {
		setContentView(R.layout.activity_order_detail);
	}

	@Override
	public void initData() {
		orderId = getIntent().getIntExtra("id", 0);
		topBar.setTitle("客户订单详情");
		lv_list.setFocusable(false);
		lv_list.setFocusableInTouchMode(false);
		// Adapters start empty and are refilled from the response; lv_fang_shi shows the payment
		// list and lv_list shows the products.
		upAdapter=new OrderUpAdapter(this, upList);
		lv_fang_shi.setAdapter(upAdapter);
		downAdapter=new OrderDownAdapter(this, downList);
		lv_list.setAdapter(downAdapter);
		
		// Called after both adapters exist, since the response handler calls setList on them.
		getDetailData();
	}

	private void getDetailData() {
		Map<String, Object> map = new HashMap<String, Object>();
		// Server reads the id under the key "OrderID".
		map.put("OrderID", orderId);
		BaseRequest request = new BaseRequest(this, "/Order/GetOrderByOrderID",
				map, new IFeedBack() {

					@Override
					public void feedBack(NetResult netResult) {

						// A null result only shows a toast; a response without a "data" key leaves
						// the screen unchanged.
						if (netResult != null) {
							JSONObject obj;
							try {
								// The result object is parsed with org.json to find "data", and
								// that part is then mapped to OrderDetailInfo with fastjson.
								obj = new JSONObject(netResult.getObject().toString());
								if (obj.has("data")) {
									OrderDetailInfo od = JSON.parseObject(obj
											.getJSONObject("data").toString(), OrderDetailInfo.class);
									if (od != null) {
										tv_bian_hao.setText(od.getOrderNumber());
										tv_name.setText(od.getRealName());
										String photo=od.getUserPhoto();
										// With an empty photo URL, the first character of the real
										// name stands in for the picture; e.g. a three-character
										// name shows its first character, while an empty name
										// hides the initial too.
										if (photo.equals("")) {
											if (od.getRealName().length()>0) {
												tv_first_name.setText(od.getRealName().substring(0, 1));	
											}
											else{
												tv_first_name.setVisibility(View.GONE);
											}
										}
										else{
											// Photo case shows the image view and hides the
											// initial before loading the image.
											iv_user.setVisibility(View.VISIBLE);
											tv_first_name.setVisibility(View.GONE);
											ImageUtils.loadImg(photo, iv_user,OrderDetail.this);
										}
										tv_order_date.setText(od.getOrderDateStr());
										// -1 shows the ended label in its default color, 2 shows
										// the completed label in red, and any other value, e.g. 0
										// or 1, shows the in-progress label in green.
										int status=od.getOrderStatus();
										if (status==-1) {
											tv_status.setText("已结束");
										}
										else{											
											if (status==2) {
												tv_status.setText("已完成");
												tv_status.setTextColor(ContextCompat.getColor(OrderDetail.this, R.color.order_red));
											}
											else{
												tv_status.setText("进行中");
												tv_status.setTextColor(ContextCompat.getColor(OrderDetail.this, R.color.cube_holo_green_dark));
											}											
										}
										tv_person.setText(od.getConsignee());
										tv_dian_hua.setText(od.getContactInfo());
										tv_di_zhi.setText(od.getDelivertAddress());
										tv_bei_zhu.setText(od.getRemark());
										
										upAdapter.setList(od.getOrderPaymentList());
										downAdapter.setList(od.getOrderProductList());
									}
								}
							} catch (JSONException e) {
								// Malformed JSON is only logged; the views keep what they showed
								// before.
								e.printStackTrace();
							}

						} else {
							UHelper.showToast("网络异常,请检查！");
						}
					}
				});
		request.doRequest();
	}
}
