/*
 * Single-select version of the parameter picker, using the same layout and intent extras.
 * paramSelectString holds the current choice: it starts as the incoming value and is overwritten
 * by each tap on an unselected row. Confirm returns that string unchanged with the incoming
 * position under result code 1006. The position field tracks the index of the selected row so a
 * tap on another row can clear the old one. MachList sets it at load time, convert updates it
 * while drawing a selected row, and each tap sets it again.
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

public class ParamSelectSingle  extends NewBaseActivity{
    private Context ctx;
    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.list_param)
    ListView paramLv;

    private String paramString;
    private String paramSelectString;

    private ArrayList<BusinessModel> businessModels = new ArrayList<>();
    QuickAdapter<BusinessModel> businessAdapter;
    private List<String> getNameList = new ArrayList<>();
    /**
     * Defaults to -1 when no "position" extra is present, and is echoed back with the result.
     */
    private int selectPositon;
    @Override
    public void initView() {
        setContentView(R.layout.activity_param_select_more);
        paramString=getIntent().getStringExtra("paramString");
        paramSelectString=getIntent().getStringExtra("paramSelectString");
        selectPositon=getIntent().getIntExtra("position",-1);

        ctx=this;
        topbar.setTitle("编辑样品");
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParamSelectSingle.this.finish();
            }
        });
        topbar.setRightTextVisibility(View.VISIBLE);
        topbar.setRightText(getString(R.string.maketrue));
        topbar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // Sends the preselected value if no row was tapped, or the last tapped name. It is
                // null if the extra was absent and nothing was tapped.
                intent.putExtra("getValues",paramSelectString);
                intent.putExtra("position",selectPositon);
                setResult(1006,intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        businessAdapter=new QuickAdapter<BusinessModel>(ctx,R.layout.item_select_params,businessModels) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final BusinessModel item) {
                TextView txtarrange=helper.getView(R.id.tv_param);
                txtarrange.setText(item.getName());
                LinearLayout li=helper.getView(R.id.ll_params);
                ImageView iv_arrange=helper.getView(R.id.iv_param);
                if(item.isSelect()){
                    iv_arrange.setVisibility(View.VISIBLE);
                    // Drawing a selected row records its index, so position follows the selected
                    // row as the list is drawn.
                    position=helper.getPosition();
                }else{
                    iv_arrange.setVisibility(View.GONE);
                }
                li.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row that is already selected only redraws, so a single
                        // choice can be changed but never cleared.
                        if(!item.isSelect()){
                            item.setSelect(true);
                            // -1 means no row was selected yet, so there is no previous flag to
                            // clear.
                            if(position!=-1)
                                businessModels.get(position).setSelect(false);
                            position=helper.getPosition();
                            paramSelectString=item.getName();
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        paramLv.setAdapter(businessAdapter);
        getHttp();
    }
    /**
     * Index of the selected row, or -1 when there is none.
     */
    private int position=-1;
    /**
     * Builds one unselected model per parsed name with no request. MachList flags the incoming
     * choice before the models reach the adapter, so the first draw already shows it. Nothing is
     * added when the name list is null or empty.
     */
    private void getHttp(){
        getNameList=StringUtil.getListFromString(paramString);
        if(getNameList!=null&&getNameList.size()!=0){
            for (int i = 0; i <getNameList.size() ; i++) {
                BusinessModel model=new BusinessModel();
                model.setSelect(false);
                model.setName(getNameList.get(i));
                businessModels.add(model);
            }
            MachList(businessModels,paramSelectString);
            businessAdapter.addAll(businessModels);
        }
    }

    /**
     * Returns early for a null or empty value or an empty model list. Otherwise, every model whose
     * name equals the value is flagged, and position is set to that model's index from indexOf.
     */
    private void MachList(List<BusinessModel> businessModels,String value){
        if(value==null||value.equals(""))
            return;
        if(businessModels==null||businessModels.size()==0)
            return;
        for(BusinessModel info:businessModels){
            if(value.equals(info.getName())){
                info.setSelect(true);
                position=businessModels.indexOf(info);
            }
        }
    }
}
