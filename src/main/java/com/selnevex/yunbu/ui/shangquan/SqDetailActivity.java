/*
 * Shows one buy or sell posting fetched from the BusinessCircle endpoints. initView reads the
 * posting id, the status and the receiver user id from the launching Intent, sizes the image frame
 * and builds the image pager. initData sets up the parameter list adapter and calls getHttpData.
 * The reply fills the text views, the image URL list, the parameter list and the collect icon, and
 * it stores values (company, enterprise fields, cuurentStatus) that the click handlers pass on
 * later. The views list of image URLs is shared by the pager adapter, the page listener and both
 * launches of the full-screen image viewer.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.annotation.TargetApi;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.SqDetailAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;
import com.selnevex.yunbu.model.shangquan.PublishUserInfo;
import com.selnevex.yunbu.model.shangquan.SqDetailInfo;
import com.selnevex.yunbu.model.shangquan.SqDetailParam;
import com.selnevex.yunbu.model.shangquan.XjInfo;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.yangpin.ActivityShowImage2;
import com.selnevex.yunbu.utils.ImageUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.CirclePageIndicator;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SqDetailActivity extends NewBaseActivity {

	@Bind(R.id.topbar)
	TopBarView topbar;
	@Bind(R.id.tv_sale_or_buy)
	TextView tv_sale_or_buy;
	@Bind(R.id.tv_ms)
	TextView tv_ms;
	@Bind(R.id.tv_sl)
	TextView tv_sl;
	@Bind(R.id.tv_gs)
	TextView tv_gs;
	@Bind(R.id.tv_cs)
	TextView tv_cs;
	@Bind(R.id.tv_sq_style)
	TextView tv_sq_style;
	@Bind(R.id.lv_sq_cp)
	CustomListView listView;
	@Bind(R.id.viewpager)
	ViewPager viewpager;
	@Bind(R.id.ll_bottom)
	LinearLayout ll_bottom;
	@Bind(R.id.tv_xx)
	TextView tv_xx;
	@Bind(R.id.indicator)
	CirclePageIndicator indicator;
	PagerAdapter imageAdpter;
	@Bind(R.id.tv_sj)
	TextView tv_sj;
	@Bind(R.id.iv_collect)
	ImageView iv_collect;
	@Bind(R.id.iv_user)
	ImageView iv_user;
	@Bind(R.id.tv_dead_line)
	TextView tv_dead_line;
	@Bind(R.id.tv_name)
	TextView tv_name;
	@Bind(R.id.tv_first_name)
	TextView tv_first_name;
	@Bind(R.id.tv_info)
	TextView tv_info;
	@Bind(R.id.fraImg)
	FrameLayout fraImg;
	/**
	 * Forwards the four values that getHttpData stored. Until a reply arrives, the ints are 0 and
	 * the strings are "".
	 */
	@OnClick(R.id.tv_gs)
	void gs(){
		Intent intent = new Intent(this,RenZhengDetailActivity.class);
		
		intent.putExtra("SiteIndenty", SiteIndenty);
		intent.putExtra("Production", Production);
		intent.putExtra("EnterpriseType", EnterpriseType);
		intent.putExtra("Introduction", Introduction);
		startActivity(intent);
		
	}
	@OnClick(R.id.ll_sc)
	void sc() {
		collect();
	}
	@OnClick(R.id.ll_xj)
	void Xj() {
		
		Intent intent=new Intent(this,XjDataActivity.class);
		intent.putExtra("info", this.cuurentStatus);
		intent.putExtra("list", (Serializable)getListInfo());
		intent.putExtra("msg", "detail");
		startActivity(intent);
	}

	private List<SqDetailParam> list;
	
	
	private String Production ="";
	private String Introduction ="";

	/**
	 * Is -1 when the Intent has no "id" extra; it is sent unchanged in both requests.
	 */
	private int BuyIdOrSellId;
	/**
	 * getHttpData treats 0 as a buy posting and any other value as a sale. A missing "status"
	 * extra gives -1, so that case shows as a sale.
	 */
	private int SendFieldStatus;
	private int EnterpriseType;
	private int SiteIndenty;
	/**
	 * Defaults to 0. It is used only as the recipient in the inquiry built by getListInfo.
	 */
	private int getRecieveUserId;

	@Override
	public void initView() {
		setContentView(R.layout.activity_sq_detail);
		DisplayMetrics dm=new DisplayMetrics();
		BuyIdOrSellId = getIntent().getIntExtra("id", -1);
		SendFieldStatus = getIntent().getIntExtra("status", -1);
		getRecieveUserId = getIntent().getIntExtra("getRecieveUserId", 0);
		
		// square image area: height equals screen width
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// On a 1080-pixel-wide display, for example, the frame becomes 1080 x 1080. The params
		// type requires that fraImg's parent is a LinearLayout.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(dm.widthPixels, dm.widthPixels);
		fraImg.setLayoutParams(params);
		
		topbar.setTitle("信息详情");
		// The pager and indicator are attached before any data exists. getCount returns 0 until
		// getHttpData fills views.
		init();
		listView.setFocusable(false);
		listView.setFocusableInTouchMode(false);
	}

	private SqDetailAdapter adapter;

	@Override
	public void initData() {
		// An empty placeholder. getHttpData later replaces this field with the server's list and
		// passes that list to adapter.setList.
		list=new ArrayList<SqDetailParam>();
		adapter=new SqDetailAdapter(this, list);
		listView.setAdapter(adapter);
		getHttpData();
	}
	private boolean isCollect;
	/**
	 * Requests the opposite of the current state: "0" when already collected, "1" otherwise.
	 * isCollect and the icon flip only after a reply with status code 0. A non-zero status changes
	 * nothing and shows no message.
	 */
	private void collect() {
		
		Map<String, Object> map_collect = new HashMap<String, Object>();
		map_collect.put("BuyIdOrSellId", BuyIdOrSellId);
		map_collect.put("BusinessCircleStatus", SendFieldStatus);
		map_collect.put("SourceType", SourceType);
		if(isCollect){
			map_collect.put("CollectedForMobile", "0");
		}else{
			map_collect.put("CollectedForMobile", "1");
		}
		showLoadingDialog("修改中...");
		BaseRequest request = new BaseRequest(this, "/BusinessCircle/CollectingBusinessCircleBuyAndSaleForMobile", map_collect, new IFeedBack() {
			
			@Override
			public void feedBack(NetResult netResult) {
				dismissLoadingDialog();
				if (netResult != null) {
					if (netResult.getStatusCode() == 0) {
						if(isCollect){
							UHelper.showToast("收藏已取消");
							isCollect=false;
							iv_collect.setImageResource(R.drawable.mine_page_collect);
						}else{
							UHelper.showToast("已收藏");
							isCollect=true;
							iv_collect.setImageResource(R.drawable.collected);
						}
					}
				} else {
					 UHelper.showToast("网络异常，请检查！");
				}
			}
		});
		request.doRequest();

	}

	/**
	 * Reads the account ID and the user ID from the current session user, so this needs a
	 * logged-in session.
	 */
	private void getHttpData() {

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("BuyIdOrSellId", BuyIdOrSellId);
		map.put("SendFieldStatus", SendFieldStatus);
		map.put("SourceType", SourceType);
		
		map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
		map.put("UserId", SessionManager.getInstance().getUser().getUserId());
		showLoadingDialog("获取中...");

		BaseRequest request = new BaseRequest(this, "/BusinessCircle/GetAskBuyInfoByTaBuyID", map, new IFeedBack() {

			@Override
			public void feedBack(NetResult netResult) {
				dismissLoadingDialog();
				if (netResult != null) {
					if (netResult.getStatusCode() == 0) {
						try {
							// The reply object is turned into a string and parsed only to check
							// for "data". fastjson then maps that data to SqDetailInfo. Any
							// exception from there on is only printed, so views filled before the
							// failure keep their new values.
							JSONObject obj = new JSONObject(netResult.getObject().toString());
							//判断是否有数据
							if (obj.has("data")) {

								// 转成对象	
								
								SqDetailInfo info=JSON.parseObject(obj.getString("data").toString(),SqDetailInfo.class);
								company=info.getDetailLogCompany();
								
								if (info != null) {
									
									SiteIndenty=info.getSiteIndenty();
									Production=info.getProduction();
									EnterpriseType=info.getEnterpriseType();
									Introduction=info.getIntroduction();
									
									ll_bottom.setVisibility(View.VISIBLE);
									sellStatus=info.getSellStatus(); 
									
									// views is rebuilt as HostUrl + "/" + each path; for example,
									// path "a.jpg" becomes HostUrl/a.jpg. currentUrl starts at the
									// first image, and notifyDataSetChanged makes the pager query
									// getCount again. With no pictures, views keeps its previous
									// contents.
									if (info.getPicSrc().length > 0) {
										
										views.clear();
										currentUrl=com.selnevex.yunbu.base.finals.SysConstant.HostUrl + "/"+info.getPicSrc()[0];
										for (int i = 0; i < info.getPicSrc().length; i++) {
											
											views.add(com.selnevex.yunbu.base.finals.SysConstant.HostUrl + "/" + info.getPicSrc()[i]);
											System.out.println(com.selnevex.yunbu.base.finals.SysConstant.HostUrl + "/" + info.getPicSrc()[i]);
										}
										viewpager.getAdapter().notifyDataSetChanged();
									} 
									
									// Status 0 shows the buy quantity and sets cuurentStatus to
									// "buy". Any other status shows the unit price and sets
									// "sale". Xj later passes this value on.
									if (SendFieldStatus == 0) {
										tv_sale_or_buy.setText("求购");
										cuurentStatus="buy";
										tv_sq_style.setText("求购数量");
										tv_sl.setText(info.getBuyQuanity() + "");
										tv_sale_or_buy.setBackgroundResource(R.drawable.sq_qg_orange);
										tv_sale_or_buy.setTextColor(ContextCompat.getColor(SqDetailActivity.this, R.color.shouye_orager));
									} else {
										tv_sale_or_buy.setText("出售");
										tv_sq_style.setText("出售价格");
										tv_sl.setText(info.getUnitPrice() + "");
										cuurentStatus="sale";
										tv_sale_or_buy.setBackgroundResource(R.drawable.sq_qg_bule);
										tv_sale_or_buy.setTextColor(ContextCompat.getColor(SqDetailActivity.this, R.color.blue));
									}
									tv_ms.setText("            "+info.getDescription());
									tv_gs.setText(info.getDetailLogCompany());
									tv_sj.setText(info.getInsertDate());

									list= info.getExtensionOrSampleFields();

									// The adapter is updated only for a non-empty list, so with no
									// fields it keeps its empty initial list, and the tv_cs header
									// is hidden.
									if (list != null && list.size() > 0){
										tv_cs.setVisibility(View.VISIBLE);
										adapter.setList(list);
										
									}else{
										tv_cs.setVisibility(View.GONE);
									}
									
									// A value of 1 marks the posting as already collected.
									// isCollect records this so that collect() knows which
									// direction to request.
									if(info.getCollected()==1){
										isCollect=true;
										iv_collect.setImageResource(R.drawable.collected);
									}else{
										isCollect=false;
										iv_collect.setImageResource(R.drawable.mine_page_collect);
									} 
									
									// Only the exact string "true" changes tv_dead_line. Otherwise
									// the text stays as the layout set it.
									if(info.getIsLongTerm().equals("true")){
										tv_dead_line.setText("长期有效");
									} 
									
									// With a head image, the avatar is shown and the initial is
									// hidden. Otherwise tv_first_name keeps its layout visibility
									// and shows the name's first character; for example, "Lee"
									// gives "L".
									if (!info.getUserHeadImg().equals("")) {
										ImageUtils.loadImg(info.getUserHeadImg(), iv_user, SqDetailActivity.this); 
										iv_user.setVisibility(View.VISIBLE);
										tv_first_name.setVisibility(View.GONE);
									} 
									PublishUserInfo publishUserInfo=info.getPublishUserInfo();
									if(publishUserInfo!=null){
										
										String name=publishUserInfo.getUserName();
										tv_name.setText(name);
										if(name.length()>0){
											String last_name=name.substring(0, 1);
											tv_first_name.setText(last_name);
										}else{
											tv_first_name.setVisibility(View.GONE);
										}
										
									}
								 
								}

							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					UHelper.showToast("网络异常，请检查！");
				}
			}
		});
		request.doRequest();
	}

	private String currentUrl;
	private String sellStatus="";

	@TargetApi(23)
	private void init() {
		imageAdpter = new PagerAdapter() {
			@Override
			public int getCount() {
				// Both branches amount to returning views.size().
				if (views.size() > 0)
					return views.size();
				else
					return 0;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
			
			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				ImageView image = new ImageView(SqDetailActivity.this);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				View.OnClickListener listener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(SqDetailActivity.this,ActivityShowImage2.class);
						intent.putExtra("initIndex", position);
						intent.putStringArrayListExtra("data", views);
						startActivity(intent);
						overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
					}
				};
				image.setOnClickListener(listener);
				ImageLoader.getInstance().displayImage(views.get(position), image, 
						DisplayImageOptionsUtils.buildDefaultOptions());
				container.addView(image, 0);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Removes the page's view from the container; each page's ImageView is created
				// afresh by instantiateItem.
				container.removeView((View) object);
			}
		};
		viewpager.setAdapter(imageAdpter);
		indicator.setViewPager(viewpager);
		// onPageSelected keeps currentUrl on the shown image. onPageScrolled stores the position
		// reported during scrolling in currentpic, and gotoBig uses that as its start index.
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				 
				if (views.size() > 0)
					currentUrl=views.get(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				currentpic = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}
	@OnClick(R.id.img_biger)
	void gotoBig(  ){
		Intent intent = new Intent(SqDetailActivity.this,ActivityShowImage2.class);
		intent.putExtra("initIndex", currentpic);
		intent.putStringArrayListExtra("data", views);
		startActivity(intent);
		overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
	}

	/**
	 * Reused by getListInfo; its ArrayList type is what lets Xj pass it as Serializable.
	 */
	private List<XjInfo> sendList=new ArrayList<XjInfo>();
	private String cuurentStatus="";
	/**
	 * Set from getDetailLogCompany in the reply and used as the inquiry's company.
	 */
	private String company="";
	private String SourceType="8";

	
	/**
	 * Clears and refills the shared sendList, so after each call it holds exactly one XjInfo,
	 * addressed to getRecieveUserId and company, with an empty email.
	 */
	private List<XjInfo> getListInfo() {
		XjInfo info=new XjInfo();
		info.setToUserEmail("");
		info.setToUserID(getRecieveUserId);
		info.setToCompany(company);
		sendList.clear();
		sendList.add(info);
		return sendList;
	}

	
	private int currentpic=0;
	/**
	 * Declared as an ArrayList because putStringArrayListExtra requires that type when the URLs
	 * are passed to ActivityShowImage2.
	 */
	private ArrayList<String> views=new ArrayList<String>();
	
}
