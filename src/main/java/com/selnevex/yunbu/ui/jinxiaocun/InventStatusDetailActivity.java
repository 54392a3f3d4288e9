/*
 * Shows the stock detail of one product. It reads ProductID from the launching intent, asks the
 * server for that product's put-in info and its put-out list, then fills the header text views and
 * the put-out list adapter. Two header rows collapse and expand the put-in detail and the put-out
 * list, and their state is tracked in string flags. A local broadcast receiver is registered in
 * initView and removed in onDestroy; it replaces one put-out row by position. initView must run
 * before initData, because initData uses the dialog and the ProductID that initView sets.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.jinxiaocun.InventStatusInRecordAdapter;
import com.selnevex.yunbu.adapter.jinxiaocun.InventStatusOutRecordAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.Inventor.InventStatusDetail;
import com.selnevex.yunbu.model.Inventor.InventStatusDetail.PutOutRecord;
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

public class InventStatusDetailActivity extends NewBaseActivity{
	@Bind(R.id.topbar) TopBarView topBar;
	@Bind(R.id.iv_putinrecord)ImageView iv_putinrecord;
	@Bind(R.id.iv_putoutrecord)ImageView iv_putoutrecord;
	@Bind(R.id.lv_putoutrecord)CustomListView lv_putoutrecord;
	@Bind(R.id.tv_ProductNo)TextView tv_ProductNo;
	@Bind(R.id.tv_ProductName)TextView tv_ProductName;
	@Bind(R.id.tv_ProductColor)TextView tv_ProductColor;
	@Bind(R.id.tv_SuplusQuantity)TextView tv_SuplusQuantity;
	@Bind(R.id.tv_PostionAndPartion)TextView tv_PostionAndPartion;
	@Bind(R.id.tv_NumberPackages)TextView tv_NumberPackages;
	@Bind(R.id.tv_time)TextView tv_time;
	@Bind(R.id.tv_name)TextView tv_name;
	@Bind(R.id.tv_content)TextView tv_content;
	@Bind(R.id.ll_putinrecord1)LinearLayout ll_putinrecord1;
	@Bind(R.id.ll_putinrecord2)LinearLayout ll_putinrecord2;
	
	//打印单据
	private PicDialog dialog;
	private BroadcastReceiver receiver;
    private int ProductID ;
    /**
     * Starts as an empty list in initData. On a successful response it is replaced by the server
     * list, and the receiver then edits the new list in place by index.
     */
    private List<PutOutRecord> outRecordList;
    /**
     * "down" means the put-in detail rows are shown; "up" means they are hidden. arrowout follows
     * the same rule for the put-out list.
     */
    private String arrow="down";
    private String arrowout="down";
    private String istatusData;
    private InventStatusOutRecordAdapter recordAdapter;
    private InventStatusInRecordAdapter detailAdapter;
    /**
     * Each tap swaps the state. From "down" both put-in rows become GONE, the icon becomes the up
     * arrow and the flag becomes "up"; the next tap restores both rows and the flag.
     */
    @OnClick(R.id.ll_putinrecord)void onClickArow(){
    	if(arrow.equals("down")){
    		ll_putinrecord1.setVisibility(View.GONE);
    		ll_putinrecord2.setVisibility(View.GONE);
    		iv_putinrecord.setImageResource(R.drawable.uparror);
    		arrow="up";
    	}else{
    		ll_putinrecord1.setVisibility(View.VISIBLE);
    		ll_putinrecord2.setVisibility(View.VISIBLE);
    		iv_putinrecord.setImageResource(R.drawable.downarror);
    		arrow="down";
    	}
    }
    /**
     * Same toggle as onClickArow, but it hides or shows the whole put-out list view instead of the
     * two put-in rows.
     */
    @OnClick(R.id.ll_putoutrecord)void onClickArowa(){
    	if(arrowout.equals("down")){
    		lv_putoutrecord.setVisibility(View.GONE);
    		iv_putoutrecord.setImageResource(R.drawable.uparror);
    		arrowout="up";
    	}else{
    		lv_putoutrecord.setVisibility(View.VISIBLE);
    		iv_putoutrecord.setImageResource(R.drawable.downarror);
    		arrowout="down";
    	}
    }
	@Override
	public void initView() {
		setContentView(R.layout.activity_invenstatus_detail);
		// The receiver is registered here, at the start of the screen. Its matching unregister in
		// onDestroy needs this same instance.
		receiver = new ResultReciver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("InventFindResult");
		LocalBroadcastManager.getInstance(InventStatusDetailActivity.this).registerReceiver(receiver, filter);
		// -1 is the fallback when the intent carries no ProductID; getDetailHttp then returns
		// without making any request.
		ProductID = getIntent().getIntExtra("ProductID",-1);
		topBar.setTitle("库存状态");
		topBar.setLeftOnClick(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		/*设置弹出框*/
		dialog = new PicDialog(InventStatusDetailActivity.this, "打印单据", "打印货品二维码",1);
		topBar.setRightImageVisibility(View.VISIBLE);
		topBar.setRightImage(R.drawable.printqr);
		topBar.setLeftOnClick(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		//打印单据
		topBar.setRightImageOnClick(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.show();
				
			}
		});
	}

	@Override
	public void initData() {
		// The list and adapter exist before the request goes out. The receiver and the adapter
		// therefore see a non-null, empty list until the response arrives.
		outRecordList=new ArrayList<PutOutRecord>();
		recordAdapter=new InventStatusOutRecordAdapter(InventStatusDetailActivity.this, outRecordList);
		lv_putoutrecord.setAdapter(recordAdapter);
		initEvent();
		getDetailHttp(ProductID);
	}
    private void initEvent(){
        dialog.setEditCallBack(new PicDialog.EditCallBack() {
			
			@Override
			public void CallBack(Dialog dialog) {
				
				
			}
		});
        dialog.setDeleteCallBack(new PicDialog.DeleteCallBack() {
			
			@Override
			public void CallBack(Dialog dialog) {
				
				
			}
		});
	}
	/**
	 * With ProductID -1, neither the loading dialog nor the request is started, and the screen
	 * keeps its empty views.
	 */
	private void getDetailHttp(int ProductID){
		if(ProductID==-1){
			return;
		}
		showLoadingDialog("加载中...");
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("ProductID", ProductID);
		map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
		BaseRequest request=new BaseRequest(this,"/Storage/GetPutInInfoAndPutOutInListByPutInProductId",map, new IFeedBack() {
			
			@Override
			public void feedBack(NetResult netResult) {
				// Dismissed before any checks, so the loading dialog closes on every response,
				// whatever its outcome.
				dismissLoadingDialog();
				if(netResult!=null){
					// Only status 0 updates the screen. Any other status leaves the views
					// unchanged and shows nothing.
					if (netResult.getStatusCode() == 0) {
						istatusData=netResult.getObject().toString();
						InventStatusDetail mInventStatusDetail=InventStatusDetail.getData(istatusData);
						if(mInventStatusDetail!=null){
							if(mInventStatusDetail.getV_PutOutActuallyRecordList()!=null){
								// The field is reassigned to the server's list and the same list
								// is handed to the adapter. Later receiver edits at an index thus
								// change the rows the adapter displays. If the server sends no
								// list, the earlier one is kept.
								outRecordList=mInventStatusDetail.getV_PutOutActuallyRecordList();
								recordAdapter.setList(outRecordList);
							}
							tv_ProductNo.setText(mInventStatusDetail.getProductNo());
							tv_ProductName.setText(mInventStatusDetail.getProductName());
							tv_ProductColor.setText(mInventStatusDetail.getProductColor());
							// String.valueOf is needed because TextView.setText with an int treats
							// the value as a string resource id, not as a number.
							tv_NumberPackages.setText(String.valueOf(mInventStatusDetail.getProductSuplusNumberPackages()));
							tv_SuplusQuantity.setText(String.valueOf(mInventStatusDetail.getProductSuplusQuantity()));
							tv_PostionAndPartion.setText(mInventStatusDetail.getPostionAndPartion());
							// Builds "type:quantity" followed by the unit m. For example, type X
							// with quantity 50 shows as X:50m.
							tv_content.setText(mInventStatusDetail.getV_PutInStroageModel().getPutInType()+":"+mInventStatusDetail.getV_PutInStroageModel().getPutInQuantity()+"m");
							tv_name.setText(mInventStatusDetail.getV_PutInStroageModel().getSupplierName());
							tv_time.setText(mInventStatusDetail.getV_PutInStroageModel().getPutInDate());
						}

					}

				}else {

                    // A null result is the only case that shows a toast.
                    UHelper.showToast("网络异常，请检查！");
                }
			}
		});
		request.doRequest();
	}
	@Override
	protected void onDestroy() {
		// Unregistering before super.onDestroy stops broadcasts from reaching a destroyed
		// activity's list and adapter.
		LocalBroadcastManager.getInstance(InventStatusDetailActivity.this).unregisterReceiver(receiver);
		super.onDestroy();
	}
	/**
	 * Replaces one row of the put-out list with the record carried in the broadcast and then
	 * refreshes the adapter.
	 */
	private class ResultReciver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				int position = intent.getIntExtra("position", -1);
                // Only indices inside the current list are accepted. With three rows, position 3
                // or the -1 default is ignored rather than throwing.
                if (position >= 0 && outRecordList != null && position < outRecordList.size()){
                	Object extra = intent.getSerializableExtra("InvenFindResult");
                	// The instanceof check also rejects a missing extra, because a null value is
                	// never an instance of any type.
                	if (extra instanceof PutOutRecord) {
                		PutOutRecord info = (PutOutRecord) extra;
                		outRecordList.set(position, info);
                		recordAdapter.notifyDataSetChanged();
                	}
                }
			}
		}
	}
}
