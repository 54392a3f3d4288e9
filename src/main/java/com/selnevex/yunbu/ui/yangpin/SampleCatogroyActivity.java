/*
 * Multi-select list of sample categories loaded through SampleCatagoryRequest. Previously chosen
 * IDs arrive as one string under "getSampleId". After the response, the categories with matching
 * IDs are checked and their names collected. getidList and getNameList are updated together on
 * each tap. Confirm joins each list with commas and returns them as "SampleCategoryID" and
 * "sampleCategoryName" with RESULT_OK. The checked state is kept on each model as the text "true"
 * or "false".
 */
package com.selnevex.yunbu.ui.yangpin;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.base.BaseAdapterHelper;
import com.selnevex.yunbu.adapter.base.QuickAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.model.sample.SampleBaseCatogroy;
import com.selnevex.yunbu.model.sample.SampleCatogroy;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.SampleCatagoryRequest;
import com.selnevex.yunbu.utils.StringUtil;
import com.selnevex.yunbu.utils.UHelper;

import java.util.ArrayList;
import java.util.List;

public class SampleCatogroyActivity extends NewBaseActivity {



    private List<SampleCatogroy> sampleModels = new ArrayList<>();
    private List<String> getNameList=new ArrayList<>();
    private List<String>getidList=new ArrayList<>();
    @Bind(R.id.list_catogory)
    ListView list_catogory;

    private QuickAdapter<SampleCatogroy> adapter;

    /**
     * Raw preselection string, parsed only when the category response arrives.
     */
    private String getSampleIds;

    @Override
    public void initView() {
        setContentView(R.layout.activity_sample_catogroy);
        getSampleIds=getIntent().getStringExtra("getSampleId");
    }

    @Override
    public void initData() {
        initTopBar();
        adapter = new QuickAdapter<SampleCatogroy>(this, R.layout.adaptar_item_samplecatogroy, sampleModels) {
            @Override
            protected void convert(BaseAdapterHelper helper, final SampleCatogroy item) {
                TextView catogroy = helper.getView(R.id.txt_catogray);
                ImageView checkRadio = helper.getView(R.id.rad_item);
                LinearLayout lin_item=helper.getView(R.id.lin_item);
                catogroy.setText(item.getName());
                // Any value other than the exact text "false" draws the selected icon.
                if (item.getIsCheck().equals("false")) {
                    checkRadio.setImageResource(R.drawable.unselect);
                } else {
                    checkRadio.setImageResource(R.drawable.selected);
                }
                lin_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(item.getIsCheck().equals("true")){
                            // IDs are kept as strings, so the numeric ID is turned into text
                            // before remove or add, matching the entries parsed from the intent
                            // string.
                            getidList.remove(""+item.getId());
                            getNameList.remove(item.getName());
                            item.setIsCheck("false");
                        }else{
                            item.setIsCheck("true");
                            getidList.add(""+item.getId());
                            getNameList.add(item.getName());

                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        list_catogory.setAdapter(adapter);
        Httprequest();
    }

    @Override
    public void initTopBar() {
        topBarView.setTitle("系列");
        topBarView.setRightTextVisibility(View.VISIBLE);
        topBarView.setRightText(getString(R.string.maketrue));
        topBarView.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("SampleCategoryID",getSampleId());
                intent.putExtra("sampleCategoryName",getSampleName());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    public void Httprequest() {
        showLoadingDialog("加载中····");
        SampleCatagoryRequest request=new SampleCatagoryRequest(new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if(netResult.isSuccess()){
                    SampleBaseCatogroy sampleBaseCatogroy=(SampleBaseCatogroy)netResult.getObject();
                    List<SampleCatogroy> sampleCatogroys=sampleBaseCatogroy.getData().getList();
                    // The parsed preselection becomes the starting content of getidList, so
                    // confirming without a tap returns those IDs, including any that match no
                    // category.
                    getidList=StringUtil.getListFromString(getSampleIds);
                    // Matching runs before addAll, so the preselected rows are already checked
                    // when first drawn.
                    MachList(sampleCatogroys,getidList);
                    if(sampleCatogroys!=null&&sampleCatogroys.size()>0){
                       adapter.addAll(sampleCatogroys);
                    }
                }else{
                    UHelper.showToast("未知错误");
                }
            }
        });
        request.doRequest();
    }


    /**
     * Joins the IDs with commas and cuts at the last comma. For example, ["3","7"] becomes "3,7,"
     * and then "3,7". An empty list returns "".
     */
    private String getSampleId(){
        String id="";
        if(getidList.size()>0){
            for(String sampleId:getidList){
                id=id+sampleId+",";
            }
            id=id.substring(0,id.lastIndexOf(","));
        }
        return id;
    }

    /**
     * Built the same way from getNameList. The names follow preselection order first, then the
     * order of the taps.
     */
    private String getSampleName() {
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
     * Returns early if either list is null or empty. For each preselected ID, every category whose
     * ID text equals it is checked and its name appended to getNameList, which keeps the name list
     * in step with getidList.
     */
    private void MachList(List<SampleCatogroy> sampleModels,List<String> list){
        if(list==null||list.size()==0)
            return;
        if(sampleModels==null||sampleModels.size()==0)
            return;
        for(int i=0;i<list.size();i++){
            String id=list.get(i);
            for(SampleCatogroy info:sampleModels){
                if(id.equals(""+info.getId())){
                    info.setIsCheck("true");
                    getNameList.add(info.getName());
                }

            }
        }
    }
}
