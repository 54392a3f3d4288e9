/*
 * Multi-select picker for business items. onCreate reads the earlier selection from ZHENGLIID,
 * sets up the top bar, then builds the adapter and loads the items. gethttp fetches the items,
 * marks those matching the earlier IDs through MachList, and hands them to the adapter. Each row
 * click toggles the item's select state and keeps getidList and getNameList in step. The confirm
 * button returns both lists as comma-joined strings under ZHENGLI and ZHENGLIID with RESULT_OK.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.base.BaseAdapterHelper;
import com.selnevex.yunbu.adapter.base.QuickAdapter;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.model.arrange.BusinessModel;
import com.selnevex.yunbu.model.arrange.appBusinessData;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.ArrageBusinessRequest;
import com.selnevex.yunbu.utils.StringUtil;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class ArrangeActivity extends BaseActivity {
    /**
     * Set in inittopbar and used by initData when building the adapter, so inittopbar has to run
     * first.
     */
    private Context ctx;

    private String ZHENGLIID;
    /**
     * Selected names and IDs are kept side by side; every toggle adds to or removes from both
     * lists together.
     */
    private List<String> getNameList = new ArrayList<>();
    private List<String> getidList = new ArrayList<>();
    /**
     * Empty list handed to the adapter when it is built; the loaded items arrive later through
     * addAll.
     */
    private ArrayList<BusinessModel> businessModels=new ArrayList<>();
    QuickAdapter<BusinessModel> businessAdapter;
    @Bind(R.id.list_arrange)
    ListView list_arrange;
    @Bind(R.id.topbar)
    TopBarView topbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange);
        ButterKnife.bind(this);
        ZHENGLIID=  getIntent().getStringExtra("ZHENGLIID");
        // This order matters because initData builds its adapter with ctx, which inittopbar
        // assigns.
        inittopbar();
        initData();
    }
    public void inittopbar() {
        ctx = this;
        topbar.setTitle(getString(R.string.zhengli));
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
                // Both extras are comma-joined, for example names "A,B" with IDs "3,7", and both
                // are empty strings when nothing is selected.
                intent.putExtra("ZHENGLI", getArrangName());
                intent.putExtra("ZHENGLIID", getArrangeId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
    public  void initData(){
        businessAdapter = new QuickAdapter<BusinessModel>(ctx,R.layout.adaptar_item_arrange,businessModels) {
            @Override
            protected void convert(BaseAdapterHelper helper, final BusinessModel item) {
                TextView txtarrange=helper.getView(R.id.txt_arrange);
                txtarrange.setText(item.getText());
                LinearLayout li =helper.getView(R.id.lin_item);
                ImageView iv_arrange=helper.getView(R.id.iv_arrange);
                // The icon follows the model's select flag, so MachList's preselection shows as
                // soon as rows are drawn.
                if(item.isSelect()){
                    iv_arrange.setImageResource(R.drawable.selected);
                }else{
                    iv_arrange.setImageResource(R.drawable.unselect);
                }
                li.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(item.isSelect()){
                            item.setSelect(false);
                            // The argument is a String, so List.remove(Object) runs and removes
                            // the first equal value rather than an index.
                            getidList.remove(item.getId()+"");
                            getNameList.remove(item.getText());
                        }else{
                            item.setSelect(true);
                            getidList.add(item.getId()+"");
                            getNameList.add(item.getText());
                        }
                        // Redraws the rows so the icon reflects the toggled flag.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        list_arrange.setAdapter(businessAdapter);
        // Called after setAdapter, so the loaded items have an adapter to go into.
        gethttp();
    }
    public void gethttp() {
        showLoadingDialog("加载中···");
        ArrageBusinessRequest businessRequest = new ArrageBusinessRequest(new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult.isSuccess()) {
                    appBusinessData businessData = (appBusinessData) netResult.getObject();
                    // Missing data or an empty list leaves the screen empty, and the earlier
                    // selection is not parsed.
                    if(businessData.getData()!=null &&businessData.getData().getList().size()>0){
                        // Replaces the ID list with the IDs parsed from ZHENGLIID, so later
                        // toggles act on that earlier selection.
                        getidList=StringUtil.getListFromString(ZHENGLIID);
                        //把之前选择的行业搞定
                        MachList(businessData.getData().getList(),getidList);
                        businessAdapter.addAll(businessData.getData().getList());
                    }
                }else{
                    // A failed request only shows a toast; the list stays as it was.
                    UHelper.showToast("未知错误");
                }
            }
        });
        businessRequest.doRequest();
    }
    /**
     * Joins with a trailing comma and then cuts at the last comma: ["3","7"] gives "3,7," and then
     * "3,7". An empty list returns "".
     */
    private String getArrangeId() {
        String id = "";
        if (getidList.size() > 0) {
            for (String a : getidList) {
                id = id + a + ",";
            }
            id = id.substring(0, id.lastIndexOf(","));
        }
        return id;
    }

    /**
     * Uses the same join as getArrangeId, so the names come out in the order they were selected or
     * matched.
     */
    private String getArrangName() {
        String name = "";
        if (getNameList.size() > 0) {
            for (String ss : getNameList) {
                name = name + ss + ",";
            }
            name = name.substring(0, name.lastIndexOf(","));
        }
        return name;
    }
    /**
     * Returns without marking anything when either list is null or empty. Otherwise, for each
     * earlier ID in order, it marks every model whose ID string matches and appends its text. The
     * result is that getNameList follows the order of the earlier IDs.
     */
    private void MachList(List<BusinessModel> businessModels,List<String> list){
        if(list==null || list.size()==0 ||businessModels==null||businessModels.size()==0)return;
        for (int i=0;i<list.size();i++){
            String id=list.get(i);
            for(BusinessModel info: businessModels){
                if(id.equals(info.getId()+"")){
                    info.setSelect(true);
                    getNameList.add(info.getText());
                }
            }
        }

    }
}
