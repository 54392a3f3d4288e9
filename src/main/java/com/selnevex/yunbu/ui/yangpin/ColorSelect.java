/*
 * Shows a single-choice list of colors loaded from the server and returns the chosen name to the
 * caller. initView reads any preselected colorString from the intent and wires the confirm button.
 * initData builds the adapter and calls gethttp, whose callback marks the preselected entry
 * through MachList before adding the rows. MachList, the row binder and the click handler share
 * position and colorString to track the one selected row.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.base.BaseAdapterHelper;
import com.selnevex.yunbu.adapter.base.QuickAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.model.arrange.BusinessModel;
import com.selnevex.yunbu.model.arrange.appBusinessData;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorSelect extends NewBaseActivity {

    @Bind(R.id.list_color)
    ListView list_color;
    @Bind(R.id.topbar)
    TopBarView topbar;
    private Context ctx;
    QuickAdapter<BusinessModel> businessAdapter;
    private ArrayList<BusinessModel> businessModels = new ArrayList<>();


    /**
     * Index of the selected row in businessModels, or -1 while none is selected.
     */
    private int position = -1;
    private String colorString;

    @Override
    public void initView() {
        setContentView(R.layout.activity_color_select);
        colorString = getIntent().getStringExtra("colorString");
        ctx = this;
        topbar.setTitle("颜色");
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
                // Returns whatever colorString holds at that moment. This can still be the intent
                // value, or null when there was no extra and nothing was picked.
                intent.putExtra("colorString", colorString);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        businessAdapter = new QuickAdapter<BusinessModel>(ctx, R.layout.adaptar_item_arrange, businessModels) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final BusinessModel item) {
                TextView txtarrange = helper.getView(R.id.txt_arrange);
                txtarrange.setText(item.getName());
                LinearLayout li = helper.getView(R.id.lin_item);
                final ImageView iv_arrange = helper.getView(R.id.iv_arrange);
                // Binding a selected row also records it in position and colorString, so the
                // shared state follows the models' select flags.
                if (item.isSelect()) {
                    iv_arrange.setImageResource(R.drawable.selected);
                    position = helper.getPosition();
                    colorString = item.getName();
                } else {
                    iv_arrange.setImageResource(R.drawable.unselect);
                }
                li.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking an unselected row selects it and clears the previous row
                        // through position. Clicking the selected row changes nothing, so the list
                        // cannot go back to having no selection. For example, with row 2 selected,
                        // clicking row 5 selects row 5, clears row 2 and sets position to 5.
                        if (!item.isSelect()) {
                            item.setSelect(true);
                            if (position != -1) {
                                businessModels.get(position).setSelect(false);
                            }
                            position = helper.getPosition();
                            colorString = item.getName();
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        list_color.setAdapter(businessAdapter);
        gethttp();
    }

    private void gethttp() {
        // The callback dismisses this dialog first, so it closes on success, on an error status
        // and on a null result alike.
        showLoadingDialog("加载中···");
        Map<String, Object> map = new HashMap<>();
        BaseRequest request = new BaseRequest(this, "/Sample/getColorList", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        appBusinessData car = JSON.parseObject(netResult.getObject().toString(), appBusinessData.class);
                        // Rows are added only when the response has data with at least one color;
                        // otherwise the list stays empty.
                        if (car.getData() != null && car.getData().getList().size() > 0) {
                            MachList(car.getData().getList(), colorString);
                            // The click handler clears the old selection through
                            // businessModels.get(position), so this field must hold the same
                            // objects that the rows show.
                            businessModels = car.getData().getList();
                            businessAdapter.addAll(businessModels);
                        }
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    private void MachList(List<BusinessModel> models, String mTeamNumberName) {
        // Does nothing when the name is null or empty or when there are no models. Every model
        // whose name matches is marked selected, and position ends at the last match.
        if (mTeamNumberName != null && !mTeamNumberName.equals("") && models != null && models.size() != 0) {
            for (int i = 0; i < models.size(); i++) {
                BusinessModel businessModel = models.get(i);
                if (mTeamNumberName.equals(businessModel.getName())) {
                    businessModel.setSelect(true);
                    position = i;
                }
            }
        }
    }
}
