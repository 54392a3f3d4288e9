/*
 * Lets the user pick a cloth tissue category and then one item under it, and returns both ids and
 * names to the caller with RESULT_OK. On create it binds the views, sets up the top bar and the
 * grid adapter, then fetches the categories and builds one tappable label per category in the
 * mGallery strip. Tapping a label loads that category's items into the grid through the shared
 * typeModels list and records the category in ZhuzhiID and ZhuzhiName. The two add images open
 * AddZuZhiActivity in one of two modes. On an OK result, the activity reloads either the category
 * strip or the current category's items.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.yangpin.ZuZhiAdapter;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.model.constituent.ZuzhiBaseModel;
import com.selnevex.yunbu.model.constituent.ZuzhiTypeBaseModel;
import com.selnevex.yunbu.model.constituent.ZuzhiTypeModel;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.SystemFabricStructureRequest;
import com.selnevex.yunbu.network.request.SystemGetClothTissuesListByIdRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.CustomGridView;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;

public class ZuZhiActivity extends BaseActivity {

    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.zuzhi)
    TextView zuzhi;
    @Bind(R.id.gridview)
    CustomGridView gridview;
    @Bind(R.id.mGallery)
    LinearLayout mGallery;

    /**
     * These are request codes for AddZuZhiActivity: 100 marks a new category and 101 marks a new
     * item under the current category. onActivityResult switches on them.
     */
    private final int ADDZUZHI = 100;
    private final int ADDZUZHIITEM = 101;
    @Bind(R.id.img_addzuzhi)
    ImageView img_addzuzhi;
    @Bind(R.id.img_addtype)
    ImageView img_addtype;

    private Intent intent;
    private int ZhuzhiID;
    private String ZhuzhiName;
    private Context cnt;
    private ZuZhiAdapter mAdapter;
    /**
     * init hands this one list to mAdapter. Every refresh changes it in place and then notifies
     * the adapter, so replacing it with a new list would leave the grid showing the old one.
     */
    private ArrayList<String[]> typeModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zuzhi_activity);
        // Binding must come before init, which reads topbar and gridview.
        ButterKnife.bind(this);
        init();
        // init has already created mAdapter and typeModels, which the response callbacks use.
        getZuZhi();
    }

    private void init() {
        typeModels = new ArrayList<>();
        intent = new Intent();
        cnt = this;
        topbar.setTitle("组织");
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //确定点击事件
        topbar.setRightTextVisibility(View.VISIBLE);
        topbar.setRightText(getString(R.string.maketrue));
        topbar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item id and name come from the adapter's current selection. If no label has
                // been tapped yet, the category extras carry the field defaults: 0 for the id and
                // null for the name.
                intent.putExtra("ClothTissueItmeID", mAdapter.getClothTissueItmeID());
                intent.putExtra("ClothTissueItmeName", mAdapter.getClothTissueItmeName());
                intent.putExtra("ClothTissueID",ZhuzhiID);
                intent.putExtra("ClothTissueNAME",ZhuzhiName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mAdapter = new ZuZhiAdapter(this);
        mAdapter.setList(typeModels);
        gridview.setAdapter(mAdapter);


    }

    //添加类型
    @OnClick(R.id.img_addtype)
    void addType() {
        Intent intent = new Intent(cnt, AddZuZhiActivity.class);
        // FLAG "0" starts the add screen without a category. addZuZhiList sends "1" together with
        // the current category's id and name.
        intent.putExtra("FLAG", "0");
        startActivityForResult(intent, ADDZUZHI);
    }

    //在某个项目下添加组织
    @OnClick(R.id.img_addzuzhi)
    void addZuZhiList() {
        Intent intent = new Intent(cnt, AddZuZhiActivity.class);
        intent.putExtra("FLAG", "1");
        // The id travels as a string, so category 7 is sent as "7".
        intent.putExtra("ZhuzhiID", ZhuzhiID + "");
        intent.putExtra("ZhuzhiNM", ZhuzhiName);
        startActivityForResult(intent, ADDZUZHIITEM);
    }

    //回掉
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ADDZUZHI:
                if (resultCode == RESULT_OK) {
                    // A new category changes the strip itself, so the whole strip is rebuilt.
                    getZuZhi();
                }
                break;
            case ADDZUZHIITEM:
                if (resultCode == RESULT_OK) {
                    // A new item affects only the current category, so only the grid is reloaded,
                    // using the id stored by the last label tap.
                    getClothTissuesList(ZhuzhiID);
                }
                break;
            default:
                break;
        }
    }


    private void getZuZhi() {
        showLoadingDialog("加载中...");
        SystemFabricStructureRequest request = new SystemFabricStructureRequest(new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult.isSuccess()) {
                    // The strip is cleared first so that a rebuild after adding a category does
                    // not duplicate the labels.
                    mGallery.removeAllViews();
                    final ZuzhiTypeBaseModel model = (ZuzhiTypeBaseModel) netResult.getObject();
                    if (model.getData() != null) {
                        // After each rebuild, the item-add image stays hidden until a label tap
                        // sets ZhuzhiID and shows it again.
                        img_addzuzhi.setVisibility(View.GONE);
                        for (int i = 0; i < model.getData().size(); i++) {
                            View view = LayoutInflater.from(ZuZhiActivity.this).inflate(R.layout.text_horizontaltype_item, null);
                            TextView txttype = (TextView) view.findViewById(R.id.txt_type);
                            // The id and name are copied into final locals so that each label's
                            // click handler keeps its own category.
                            final int id = ((ZuzhiTypeModel) model.getData().get(i)).getClothTissueID();
                            final String name = ((ZuzhiTypeModel) model.getData().get(i)).getClothTissue();
                            txttype.setText(name);
                            txttype.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The request is given id directly, so starting it before
                                    // ZhuzhiID is updated still loads the tapped category.
                                    getClothTissuesList(id);
                                    ZhuzhiID = id;
                                    ZhuzhiName = name;
                                    img_addzuzhi.setVisibility(View.VISIBLE);
                                    //取消所有选中
                                    int count = mGallery.getChildCount();
                                    // The handler clears the selected state on every label and
                                    // then marks the tapped one, so only one label shows as
                                    // selected.
                                    for (int i = 0; i < count; i++) {
                                        mGallery.getChildAt(i).findViewById(R.id.txt_type).setSelected(false);
                                    }
                                    //选中当前
                                    v.setSelected(true);
                                }
                            });
                            mGallery.addView(view);
                        }
                    }

                } else {
                    UHelper.showToast(ZuZhiActivity.this, getString(R.string.net_error));
                }

            }
        });
        request.doRequest();
    }

    //选择某个组织
    private void getClothTissuesList(int clothTissueID) {
        showLoadingDialog("加载中...");
        SystemGetClothTissuesListByIdRequest clothRequest = new SystemGetClothTissuesListByIdRequest(clothTissueID, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                ZuzhiBaseModel zuzhiBaseModel = (ZuzhiBaseModel) netResult.getObject();
                // Only a successful response with a non-null list replaces the grid contents.
                // Otherwise the grid keeps the previous items.
                if (netResult.isSuccess() && zuzhiBaseModel.getAadata() != null) {
                    // Resetting the selection to -1 keeps an old position from carrying over into
                    // the new list.
                    mAdapter.setSelectindex(-1);
                    typeModels.clear();
                    typeModels.addAll(zuzhiBaseModel.getAadata());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        clothRequest.doRequest();
    }
}
