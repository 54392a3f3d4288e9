/*
 * Lets the user pick a warehouse and then an area within it, and returns both choices to the
 * caller. Warehouses load from WhareHouseRequest into one grid. Tapping a warehouse clears any
 * area pick and fetches its areas into a second grid through WhareHouseListRequest. Tapping an
 * area records its ID and name. The confirm text returns the four values with RESULT_OK. Both add
 * buttons open AddLacationActivity for a result, and onActivityResult reloads the matching list on
 * success.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.base.BaseAdapterHelper;
import com.selnevex.yunbu.adapter.base.QuickAdapter;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.model.WhwreHouse.WhareHouseData;
import com.selnevex.yunbu.model.WhwreHouse.WhareHouseListModle;
import com.selnevex.yunbu.model.WhwreHouse.WhareHouseModle;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.WhareHouseListRequest;
import com.selnevex.yunbu.network.request.WhareHouseRequest;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;

public class SampleLocationActivity extends BaseActivity {
    private Context ctx;
    private int WarehouseID;
    private String WarehouseName;
    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.grd_fenqu)
    GridView grd_fenqu;
    @Bind(R.id.grd_weizhi)
    GridView grd_weizhi;
    @Bind(R.id.img_addarea)
    ImageView img_addarea;
    QuickAdapter<WhareHouseModle> wharehouseAdapter;
    QuickAdapter<String[]> whareHouseListAdapter;
    private ArrayList<WhareHouseModle> wharehouses = new ArrayList<WhareHouseModle>();
    private ArrayList<String[]> wharehouseslist = new ArrayList<String[]>();
    /**
     * A value of -1 means nothing is picked; convert compares these with row positions, so no cell
     * is highlighted at first.
     */
    private int preselectedwhare = -1;
    private int preselectedwhareitem = -1;
    /**
     * This stays 0 with a null name until an area is tapped, and is returned unchanged if the user
     * confirms without picking one.
     */
    private int WhrankID;
    private String WhrankName;
    /**
     * These request codes tell onActivityResult which add screen returned, so it knows which list
     * to reload.
     */
    private final int ADDLOCATION =100;
    private final int ADDAREAR =101;

    @OnClick(R.id.img_addlocat)
    void addlocat() {
        Intent intent = new Intent(this, AddLacationActivity.class);
        // FLAG "0" is sent with no warehouse extras; addarea sends "1" together with the current
        // warehouse.
        intent.putExtra("FLAG","0");
        startActivityForResult(intent, ADDLOCATION);
    }

    @OnClick(R.id.img_addarea)
    void addarea() {
        Intent intent = new Intent(this, AddLacationActivity.class);
        intent.putExtra("FLAG", "1");
        // The ID goes out here as a String, while the confirm result sends it as an int. If no
        // warehouse has been tapped yet, it is 0 and the name is null.
        intent.putExtra("WarehouseID", WarehouseID+"");
        intent.putExtra("WarehouseName", WarehouseName);
        startActivityForResult(intent, ADDAREAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_location);
        // Binding must come before intTitleBar, which calls methods on topbar.
        ButterKnife.bind(this);
        intTitleBar();
        initData();
    }

    public void intTitleBar() {
        topbar.setTitle(getString(R.string.cunfangweizhi));
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setRightTextVisibility(View.VISIBLE);
        topbar.setRightText(getString(R.string.maketrue));
        topbar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The IDs are put as int extras, so the caller must read them with getIntExtra.
                intent.putExtra("WarehouseID", WarehouseID);
                intent.putExtra("WarehouseName", WarehouseName);
                intent.putExtra("WhrankID", WhrankID);
                intent.putExtra("WhrankName", WhrankName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
    public void initData(){
        ctx = this;
        // The adapter is backed by the wharehouses list, so clear and addAll on it replace the
        // grid contents.
        wharehouseAdapter = new QuickAdapter<WhareHouseModle>(ctx, R.layout.adaptar_item_wharehouse, wharehouses){
            @Override
            protected void convert(final BaseAdapterHelper helper, final WhareHouseModle item) {
                final TextView house = helper.getView(R.id.txt_wharehouse);
                house.setText(item.getWarehouseName());
                house.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the position is stored here. notifyDataSetChanged at the end
                        // redraws every cell, and convert then highlights the cell whose position
                        // matches.
                        preselectedwhare = helper.getPosition();
                        WarehouseID = item.getWarehouseID();
                        WarehouseName = item.getWarehouseName();
                        // Loads the areas of the tapped warehouse; the previous area pick is
                        // cleared back to its defaults.
                        preselectedwhareitem = -1;
                        WhrankID = 0;
                        WhrankName = null;
                        // The old area highlight disappears at once, but the previous warehouse's
                        // areas stay listed until the new response replaces them.
                        whareHouseListAdapter.notifyDataSetChanged();
                        getWhareHouseListData(item.getWarehouseID());
                        notifyDataSetChanged();
                    }
                });
                // Both branches set the state, because a recycled cell view may still carry the
                // highlight from an earlier row.
                if(preselectedwhare==helper.getPosition()){
                    house.setSelected(true);
                }else{
                    house.setSelected(false);
                }
            }
        };
        whareHouseListAdapter = new QuickAdapter<String[]>(ctx, R.layout.adaptar_item_wharehouseitem, wharehouseslist){
            @Override
            protected void convert(final BaseAdapterHelper helper, final String[] item) {
                final TextView wharehouseitem = helper.getView(R.id.txt_wharehouseitem);
                // Each item is a pair of [id, name]. Integer.parseInt throws NumberFormatException
                // if item[0] is not a plain integer.
                wharehouseitem.setText(item[1]);
                wharehouseitem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        preselectedwhareitem = helper.getPosition();
                        WhrankID = Integer.parseInt(item[0]);
                        WhrankName = item[1];
                        notifyDataSetChanged();
                    }
                });
                if(preselectedwhareitem==helper.getPosition()){
                    wharehouseitem.setSelected(true);
                }else{
                    wharehouseitem.setSelected(false);
                }
            }
        };
        grd_weizhi.setAdapter(wharehouseAdapter);
        grd_fenqu.setAdapter(whareHouseListAdapter);
        getWhareHouseData();
    }
    public void getWhareHouseData() {
        // The dialog is dismissed first thing in the callback, whatever the outcome.
        showLoadingDialog("正在添加...");
        WhareHouseRequest wharehouseRequest = new WhareHouseRequest(new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                WhareHouseData housedatas = (WhareHouseData) netResult.getObject();
                // The list is replaced only on success with non-null data; otherwise the previous
                // warehouses stay shown.
                if (netResult.isSuccess() && housedatas.getData()!=null){
                    wharehouseAdapter.clear();
                    wharehouseAdapter.addAll(housedatas.getData());
                }
            }
        });
        wharehouseRequest.doRequest();
    }
    public void getWhareHouseListData(int searchParentId) {
        showLoadingDialog("正在添加...");
        WhareHouseListRequest wharehouselistRequest = new WhareHouseListRequest(searchParentId, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                // The add-area button is revealed after any response, even a failed one.
                img_addarea.setVisibility(View.VISIBLE);
                dismissLoadingDialog();
                WhareHouseListModle whareHouseList = (WhareHouseListModle) netResult.getObject();
                // On failure or null data, the earlier area list remains on screen.
                if (netResult.isSuccess() && whareHouseList.getAaData()!=null){
                    whareHouseListAdapter.clear();
                    whareHouseListAdapter.addAll(whareHouseList.getAaData());
                }
            }
        });
        wharehouselistRequest.doRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ADDLOCATION:
                if (resultCode == RESULT_OK) {
                    getWhareHouseData();
                }
                break;
            case ADDAREAR:
                if (resultCode == RESULT_OK) {
                    // This reloads the areas of whichever warehouse is currently stored in
                    // WarehouseID.
                    getWhareHouseListData(WarehouseID);
                }
                break;
            default:
                break;
        }
    }
}
