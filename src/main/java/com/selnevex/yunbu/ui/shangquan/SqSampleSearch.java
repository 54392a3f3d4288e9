/*
 * Searches samples by name, shows the paged results in a grid, and lets the user pick samples into
 * a horizontal strip of chosen items. initView loads the starting picks from the "paramList"
 * intent extra into listparam and draws the strip. initData builds the result adapter and the
 * request map; search, refresh and load-more change PageIndex or SampleName in that map before
 * getResult posts it. The callback marks results that are already picked, fills listAll, and tells
 * the load-more container whether more pages exist. Tapping a result toggles its pick, updates the
 * strip and sends a local "addSqList" or "cancelSqList" broadcast that carries the sample.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.MyGridViewAdapter2;
import com.selnevex.yunbu.adapter.yangpin.YangPinKuAdapter2;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.sample.SampleBaseModel;
import com.selnevex.yunbu.model.sample.SampleModel;
import com.selnevex.yunbu.model.sample.SampleModelpre;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.utils.UHelper;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreGridViewContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SqSampleSearch extends NewBaseActivity {
	@Bind(R.id.gridview)
	GridViewWithHeaderAndFooter gridview;
	@Bind(R.id.load_more_gride_view_container)
	LoadMoreGridViewContainer loadMoreGridViewContainer;
	@Bind(R.id.ptr_frame)
	PtrFrameLayout ptrFrameLayout;
	@Bind(R.id.et_search)
	EditText et_search;
	@Bind(R.id.iv_cancel)
	ImageView iv_cancel;
	@Bind(R.id.gv_param)
	GridView gv_param;
	@Bind(R.id.hrl)
	HorizontalScrollView hrl;
	@Bind(R.id.v_search_right)
	View v_right;
	/**
	 * Request parameters are reused across calls, so SampleName from the last search stays set for
	 * refresh and load-more.
	 */
	private Map<String, Object> map;
	/**
	 * Set back to 1 by search and refresh, and raised by one on each load-more.
	 */
	private int pageNum = 1;
	private ArrayList<SampleModel> list;
	private YangPinKuAdapter2 mAdapter;
	private DisplayMetrics dm;
	/**
	 * Holds every loaded page in grid order, so grid positions index straight into it.
	 */
	private ArrayList<SampleModel> listAll = new ArrayList<SampleModel>();
	/**
	 * The chosen samples shown in gv_param; it starts from the intent extra and changes on each
	 * tap.
	 */
	private ArrayList<SampleModel> listparam = new ArrayList<SampleModel>();

	private MyGridViewAdapter2 adapter;

	@OnClick(R.id.iv_cancel)
	void clearText() {
		et_search.getText().clear();
	}

	@OnClick(R.id.iv_back)
	void back() {
		finish();
	}

	@OnClick(R.id.tv_search)
	void searchSample() {
		search();
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_sq_sample_search);
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The spacer is a third of the screen width less 13 dp, converted by DensityUtils; on a
		// 1080 px wide screen that is 360 px less the converted margin.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dm.widthPixels / 3-DensityUtils.dip2px(this, 13), LinearLayout.LayoutParams.WRAP_CONTENT);
		v_right.setLayoutParams( params);
		/**
		 * 初始化gridview_key
		 */
		ArrayList<SampleModel> list = (ArrayList<SampleModel>) getIntent().getSerializableExtra("paramList");
		// With no extra the strip starts empty, and setValue hides it.
		if (list == null)
			list = new ArrayList<SampleModel>();
		listparam.addAll(list);
		setValue(listparam);
		setScroll(1);
		initEvent();
	}

	@Override
	public void initData() {
		mAdapter = new YangPinKuAdapter2(this);
		gridview.setAdapter(mAdapter);
		map = new HashMap<String, Object>();
		// The page size of 10 matches the full-page check in getResult.
		map.put("PageSize", 10);
		map.put("PageIndex", pageNum);
		map.put("UserId", SessionManager.getInstance().getUser().getUserId());
	}

	private void search() {
		String content = et_search.getText().toString().trim();
		// The text is trimmed first, so input made only of spaces is also rejected.
		if (content.equals("")) {
			UHelper.showToast("搜索数据不能为空");
		} else {
			// A new query restarts at page 1, so the callback clears the earlier results.
			pageNum = 1;
			map.put("PageIndex", pageNum);
			map.put("SampleName", content);
			showLoadingDialog("加载中...");
			getResult();
		}
	}

	private void getResult() {
		BaseRequest request = new BaseRequest(this, "/Sample/GetSampleList__", map, new IFeedBack() {
			@Override
			public void feedBack(NetResult netResult) {
				// The dialog and the refresh indicator are closed before the result is checked, so
				// they also close on failure.
				dismissLoadingDialog();
				ptrFrameLayout.refreshComplete();
				if (netResult != null) {
					if (netResult.getStatusCode() == 0) {
						SampleBaseModel sampleBaseModel = JSON.parseObject(netResult.getObject().toString(), SampleBaseModel.class);
						SampleModelpre sampleModelpre = sampleBaseModel.getData();
						if (sampleModelpre != null) {
							list = sampleModelpre.getList();
						}
						if (list != null) {
							// Page 1 replaces the list; later pages are appended.
							if (pageNum == 1) {
								listAll.clear();
							}
							// Each returned sample whose SampleNo equals a picked one is marked
							// selected, so picks still show after a new search.
							if (list.size() > 0 && listparam.size() > 0) {
								for (SampleModel info : listparam) {
									for (SampleModel model : list) {
										if (model.getSampleNo().equals(info.getSampleNo())) {
											model.setSelect(true);
										}
									}
								}
							}
							// An empty or short page after page 1 and an empty page 1 all call
							// loadMoreFinish(false, false); exactly 10 items call
							// loadMoreFinish(true, true). A page 1 with 1 to 9 items matches no
							// branch.
							if (list.size() < 10 && list.size() > 0 && pageNum > 1)  // 如果已到了最后一页
								loadMoreGridViewContainer.loadMoreFinish(false, false);
							else if (list.size() == 0 && pageNum == 1) { // 如果没有数据
								loadMoreGridViewContainer.loadMoreFinish(false, false);
							} else if (list.size() == 10) {
								loadMoreGridViewContainer.loadMoreFinish(true, true);
							} else if (list.size() == 0 && pageNum > 1) {
								loadMoreGridViewContainer.loadMoreFinish(false, false);
							}
							listAll.addAll(list);
							// The adapter receives the whole accumulated list, not only the new
							// page.
							mAdapter.setmList2(listAll);
						}
					}
				} else {
					UHelper.showToast("网络异常，请检查！");
				}
			}
		});
		request.doRequest();
	}

	private void initEvent() {
		ptrFrameLayout.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Returning false refuses the pull gesture, so a drag does not start a refresh.
				return false;

			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				onRefreshHttp(); // 刷新数据
			}
		});
		loadMoreGridViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
			@Override
			public void onLoadMore(LoadMoreContainer loadMoreContainer) {
				loadMoreHttp(); // 加载数据
			}
		});
		et_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The clear icon shows only while there is text; INVISIBLE keeps its space in the
				// layout.
				if (s.toString().length() > 0) {
					iv_cancel.setVisibility(View.VISIBLE);
				} else {
					iv_cancel.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// The cast needs SampleModel to be Serializable, or putExtra throws.
				intent.putExtra("proNo", (Serializable) listAll.get(position));

				// Unpicking removes the entry by SampleNo and hides the spacer; picking adds it,
				// shows the spacer and scrolls the strip to its end.
				if (listAll.get(position).isSelect()) {
					listAll.get(position).setSelect(false);
					cancleParam(listAll.get(position).getSampleNo());
					setValue(listparam);
					setScroll(1);
					intent.setAction("cancelSqList");
				} else {
					listparam.add(listAll.get(position));
					listAll.get(position).setSelect(true);
					setValue(listparam);
					setScroll(0);
					intent.setAction("addSqList");
				}
				LocalBroadcastManager.getInstance(SqSampleSearch.this).sendBroadcast(intent);
				// Redraws the result grid so the changed selection flag shows.
				mAdapter.notifyDataSetChanged();
			}
		});
	}

	public void setScroll(int state) {
		// Expects the scroll view's first child to be a LinearLayout, otherwise the cast fails.
		LinearLayout ll = (LinearLayout) hrl.getChildAt(0);
		if (state == 0) {
			v_right.setVisibility(View.VISIBLE);
		} else {
			v_right.setVisibility(View.GONE);
		}
		ll.requestLayout();
		//get the max width of linearlayout ll
		hrl.smoothScrollTo(ll.getMeasuredWidth(), 0);
	}

	private void onRefreshHttp() {
		// Refresh keeps the current SampleName and reloads from page 1.
		pageNum = 1;
		map.put("PageIndex", pageNum);
		getResult();
	}

	private void loadMoreHttp() {
		showLoadingDialog("加载中...");
		pageNum++;
		map.put("PageIndex", pageNum);
		getResult();
	}

	/**
	 * 为gridview赋值
	 *
	 * @param list
	 */
	public void setValue(ArrayList<SampleModel> list) {
		if (list.size() > 0) {
			hrl.setVisibility(View.VISIBLE);
		} else {
			hrl.setVisibility(View.GONE);
		}
		if (adapter == null) {
			adapter = new MyGridViewAdapter2(this, list);
			gv_param.setAdapter(adapter);
		} else {
			adapter.setList(list);
		}
		// The grid is as wide as one third of the screen per item, so 4 picks on a 1080 px screen
		// need 1440 px and the strip scrolls sideways; one column per item keeps a single row.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(adapter.getCount() * (dm.widthPixels / 3), LinearLayout.LayoutParams.WRAP_CONTENT);
		gv_param.setLayoutParams(params);
		gv_param.setColumnWidth(dm.widthPixels / 3-DensityUtils.dip2px(this, 3));
		gv_param.setStretchMode(GridView.NO_STRETCH);
		int count = adapter.getCount();
		gv_param.setNumColumns(count);
	}

	public void cancleParam(String num) {
		// The loop stops right after the removal; going on in a for-each over the changed list
		// would throw ConcurrentModificationException.
		for (SampleModel info : listparam) {
			if (info.getSampleNo().equals(num)) {
				listparam.remove(info);
				break;
			}
		}
	}

	public void cancleItem(String num) {
		// Clears the flag only on the first loaded sample with that number, then redraws the grid.
		for (SampleModel info : listAll) {
			if (info.getSampleNo().equals(num)) {
				info.setSelect(false);
				break;
			}
		}
		mAdapter.notifyDataSetChanged();
	}
}
