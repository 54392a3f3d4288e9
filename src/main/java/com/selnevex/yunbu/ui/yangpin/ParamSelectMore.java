/*
 * Multi-select screen that builds one row per name parsed from the "paramString" extra and marks
 * the names parsed from "paramSelectString" as already chosen. The user can toggle any number of
 * rows. initView reads the extras and wires the top bar, and initData creates the adapter before
 * gethttp fills it, because gethttp calls addAll on that adapter. getValueList is shared between
 * the tap handler and the confirm button: it starts as the parsed preselection and each tap adds
 * or removes a name. Confirm joins the list with '#' and returns it together with the incoming
 * position under result code 1006.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.content.Context;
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
import com.selnevex.yunbu.model.arrange.BusinessModel;
import com.selnevex.yunbu.utils.StringUtil;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class ParamSelectMore extends NewBaseActivity {


    /**
     * Assigned in initView and handed to the adapter in initData, so initView has to run first.
     */
    private Context ctx;

    private String paramString;
    private String paramSelectString;

    /**
     * Defaults to -1 when the launching intent has no "position" extra, and is sent back unchanged
     * with the result.
     */
    private int selectPosition;
    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.list_param)
    ListView paramLv;

    private ArrayList<BusinessModel> businessModels = new ArrayList<>();
    QuickAdapter<BusinessModel> businessAdapter;
    private List<String> getNameList = new ArrayList<>();
    /**
     * Replaced in gethttp by the parsed preselection, so names that match no row still stay in it
     * and are still returned on confirm.
     */
    private List<String> getValueList=new ArrayList<>();
    @Override
    public void initView() {
        setContentView(R.layout.activity_param_select_more);
        paramString=getIntent().getStringExtra("paramString");
        paramSelectString=getIntent().getStringExtra("paramSelectString");
        selectPosition=getIntent().getIntExtra("position",-1);

        ctx=this;
        topbar.setTitle("编辑样品");
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParamSelectMore.this.finish();
            }
        });
        topbar.setRightTextVisibility(View.VISIBLE);
        topbar.setRightText(getString(R.string.maketrue));
        topbar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("getValues",getValueName());
                intent.putExtra("position",selectPosition);
                setResult(1006,intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Each row shows its name, and the check icon is visible only while the model is selected.
        // A tap flips the flag and adds or removes the name in getValueList, so the flag and the
        // list change together. notifyDataSetChanged then redraws the icons.
        businessAdapter=new QuickAdapter<BusinessModel>(ctx,R.layout.item_select_params,businessModels) {
            @Override
            protected void convert(BaseAdapterHelper helper, final BusinessModel item) {
                TextView txtarrange=helper.getView(R.id.tv_param);
                txtarrange.setText(item.getName());
                LinearLayout li=helper.getView(R.id.ll_params);
                ImageView iv_arrange=helper.getView(R.id.iv_param);
                if(item.isSelect()){
                    iv_arrange.setVisibility(View.VISIBLE);
                }else{
                    iv_arrange.setVisibility(View.GONE);
                }
                li.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(item.isSelect()){
                            item.setSelect(false);
                            getValueList.remove(item.getName());
                        }else{
                            item.setSelect(true);
                            getValueList.add(item.getName());
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        paramLv.setAdapter(businessAdapter);
        gethttp();
    }

    /**
     * Builds the rows from the intent strings without any request. Each name becomes an unselected
     * model, MachList marks the preselected ones, and the models are then added to the adapter. A
     * null or empty name list leaves the adapter empty.
     */
    private void gethttp(){
        getNameList= StringUtil.getListFromString(paramString);
        getValueList=StringUtil.getListFromString2(paramSelectString);
        if(getNameList!=null&&getNameList.size()!=0){
            for (int i = 0; i <getNameList.size() ; i++) {
                BusinessModel model=new BusinessModel();
                model.setSelect(false);
                model.setName(getNameList.get(i));
                businessModels.add(model);
            }
            MachList(businessModels,getValueList);
        businessAdapter.addAll(businessModels);
        }
    }

    /**
     * Joins the chosen names with '#' and cuts the string at the last '#'. For example, ["A","B"]
     * becomes "A#B#" and then "A#B". An empty list returns "".
     */
    private String getValueName(){
        String name="";
        if(getValueList.size()>0){
            for(String ss:getValueList){
                name=name+ss+"#";
            }
            name=name.substring(0,name.lastIndexOf("#"));
        }
        return name;
    }


    /**
     * Returns early when either list is null or empty. Otherwise, for each preselected value,
     * every model whose name equals it is flagged as selected, and values that match no model are
     * ignored here.
     */
    private void MachList(List<BusinessModel> sampleModels,List<String> list){
        if(list==null||list.size()==0)
            return;
        if(sampleModels==null||sampleModels.size()==0)
            return;
        for(int i=0;i<list.size();i++){
            String value=list.get(i);
            for(BusinessModel info:sampleModels){
                if(value.equals(info.getName()))
                    info.setSelect(true);
            }
        }
    }

}
