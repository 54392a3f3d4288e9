/*
 * Shows the put-in storage lots tied to one put-out product and lets the user open each lot in
 * SelectPutStroage. initView registers a local receiver for the action "CheckPutStorage" and reads
 * the product from the launching intent. initData binds an empty list to the adapter, wires the
 * top bar and row clicks, then calls getResult. getResult posts ProductID and AccountId and swaps
 * in the lots from the response. A later "CheckPutStorage" broadcast replaces one row in place,
 * and onDestroy unregisters the receiver.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.jinxiaocun.CheckPutStorageAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.Inventor.PutCheckStroage;
import com.selnevex.yunbu.model.Inventor.PutInStroage;
import com.selnevex.yunbu.model.Inventor.PutOutProductsInfoList;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;
import com.selnevex.yunbu.views.dialog.PicDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckPutStorage extends NewBaseActivity {

	@Bind(R.id.topbar)
	TopBarView topBar;
	@Bind(R.id.lv_putoutrecord)
	CustomListView lv_putoutrecord;
	private PutOutProductsInfoList info;
	private PicDialog dialog;
	/**
	 * Product id of the put-out line passed in, sent as ProductID by getResult.
	 */
	private int PutInID;
	private String detailData;
	private CheckPutStorageAdapter adapter;
	private List<PutInStroage> resultlist;
	private PutCheckStroage putCheckStroage;
	private int position;
	private ResultReciver receiver;

	@Override
	public void initView() {
		setContentView(R.layout.activity_checkput);
		receiver = new ResultReciver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("CheckPutStorage");
		LocalBroadcastManager.getInstance(CheckPutStorage.this).registerReceiver(receiver, filter);
		// The launching intent must carry a PutOutProductsInfoList under "ProductInfo"; if that
		// extra is missing, the next line throws on null.
		info = (PutOutProductsInfoList) getIntent().getSerializableExtra(
				"ProductInfo");
		PutInID = info.getProductID();
		position = getIntent().getIntExtra("position", -1);
		topBar.setTitle("查看出库货品");
		topBar.setRightImageVisibility(View.VISIBLE);
		topBar.setRightImage(R.drawable.inventedit);
	}

	@Override
	public void initData() {

		// Starts empty so the list view has an adapter before the response arrives.
		resultlist = new ArrayList<PutInStroage>();
		adapter = new CheckPutStorageAdapter(this, resultlist);

		lv_putoutrecord.setAdapter(adapter);

		topBar.setLeftOnClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CheckPutStorage.this.finish();
			}
		});
		// The add image (hidden in the top bar) opens SelectPutStroage with the whole
		// putCheckStroage; a row tap passes its lot and the put-out line.
		topBar.setaddImageOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CheckPutStorage.this,
						SelectPutStroage.class);
				// Sends putCheckStroage as it stands at click time, and it stays null until
				// getResult gets a parsed success response.
				intent.putExtra("putCheckStroage", putCheckStroage);
				startActivity(intent);
			}
		});
		lv_putoutrecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(CheckPutStorage.this,
						SelectPutStroage.class);
				// the tapped lot and the put-out line, as SelectPutStroage reads them
				intent.putExtra("PutInStroage", resultlist.get(position));
				// Rows exist only after putCheckStroage was parsed, because resultlist is filled
				// only from it, so it is non-null whenever a row can be tapped.
				intent.putExtra("PutOutStroage", putCheckStroage.getList().getYPutOutProductsInfo());
				startActivity(intent);
			}
		});
		getResult();
	}

	private void getResult() {
		Map<String, Object> map = new HashMap<>();

		map.put("ProductID", PutInID);
		map.put("AccountId", SessionManager.getInstance().getUser().getAccount()
				.getAccountID());

		showLoadingDialog("加载中...");

		BaseRequest request = new BaseRequest(CheckPutStorage.this,
				"/Storage/GetSinglePutOutRecordAndPutInStoragesByProductId",
				map, new IFeedBack() {

					@Override
					public void feedBack(NetResult netResult) {
						// Closed before any check so the dialog goes away on failure as well as on
						// success.
						dismissLoadingDialog();
						if (netResult != null) {
							// A non-zero status leaves the list unchanged and shows no message;
							// only a null result shows the network toast.
							if (netResult.getStatusCode() == 0) {
								detailData = netResult.getObject().toString();
								putCheckStroage = PutCheckStroage
										.getData(detailData);

								if (putCheckStroage != null) {
									if (putCheckStroage.getList()
											.getYPutInStorageInfoList() != null) {
										// resultlist is reassigned, not copied into, so the
										// receiver's bounds check and row taps index the same list
										// just handed to the adapter.
										resultlist = putCheckStroage.getList()
												.getYPutInStorageInfoList();
										adapter.setList(resultlist);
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

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(CheckPutStorage.this).unregisterReceiver(receiver);
		super.onDestroy();
	}

	private class ResultReciver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				int position = intent.getIntExtra("position", -1);
				// Drops missing or out-of-range positions: with 3 rows, a position of 3 or the
				// default -1 is ignored.
				if (resultlist != null && position >= 0
						&& position < resultlist.size()) {
					Object extra = intent
							.getSerializableExtra("CheckPutStorage");
					// instanceof also rejects a null or differently typed extra.
					if (extra instanceof PutInStroage) {
						PutInStroage info = (PutInStroage) extra;
						resultlist.set(position, info);
						adapter.notifyDataSetChanged();
					}
				}
			}
		}
	}
}
