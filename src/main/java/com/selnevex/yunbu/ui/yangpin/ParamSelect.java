/*
 * Lets the user either pick a sample extension field from a list or define a custom name and
 * value, then returns the choice with result code 1005. Options come from the JSON string cached
 * on the session user, or, when that string is empty, from a server request by account id whose
 * response is then cached. Before display, MachList pre-marks the option whose id equals the
 * paramStringId extra. The adapter keeps single selection through position and model. The header
 * toggles zdy between "list" and "edit", which decides what the confirm button returns.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import com.selnevex.yunbu.base.SessionManager;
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

public class ParamSelect extends NewBaseActivity {
    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.iv_param)
    ImageView iv_param;
    @Bind(R.id.list_param)
    ListView paramLv; // 可选参数
    @Bind(R.id.ll_des_param)
    LinearLayout ll_des_param;
    @Bind(R.id.ll_des)
    LinearLayout ll_des;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_param)
    EditText et_param;
    QuickAdapter<BusinessModel> businessAdapter;
    private ArrayList<BusinessModel> businessModels = new ArrayList<>();
    private Context ctx;
    /**
     * Adapter position of the selected option, or -1 when none is selected; a tap uses it to
     * unflag the previous option.
     */
    private int position = -1;
    /**
     * Either the option last tapped or bound as selected, or the custom model built on confirm in
     * edit mode. It is sent back under "model".
     */
    private BusinessModel model;
    /**
     * Id of the option to preselect. It is compared as text against each option's numeric id.
     */
    private String paramStringId;
    /**
     * selectPosition is the caller's list position, default -1, and it is echoed back only in list
     * mode.
     */
    private int selectPosition, type;
    /**
     * Current mode: "list" picks from the options and "edit" builds a custom field. It starts in
     * list mode.
     */
    private String zdy="list";

    @Override
    public void initView() {
        setContentView(R.layout.activity_param_select);
        paramStringId = getIntent().getStringExtra("paramStringId");
        selectPosition = getIntent().getIntExtra("position", -1);
        type = getIntent().getIntExtra("type", 0);
        ctx = this;
        topbar.setTitle("编辑样品");
        // When an option id was passed in, the toggle header is hidden, so edit mode cannot be
        // reached and the result always comes from the list.
        if (paramStringId != null && !paramStringId.equals("")) {
            ll_des_param.setVisibility(View.GONE);
        }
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
                // In list mode the result carries the caller's position plus whichever option
                // model currently holds; model is null if no option was ever selected.
                if (zdy.equals("list")) {
                    intent.putExtra("position", selectPosition);
                } else {
                    // Example: with name " Weight " and value "5 kg ", the result holds id 1004,
                    // type 4, name "Weight" (trimmed) and value "5 kg " (not trimmed), and it is
                    // unselected.
                    model = new BusinessModel();
                    model.setId(1004);
                    model.setSelect(false);
                    model.setName(et_name.getText().toString().trim());
                    model.setType(4);
                    model.setValue(et_param.getText().toString());
                }
                intent.putExtra("model", model);
                setResult(1005, intent);
                finish();
            }
        });
        ll_des_param.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between list and edit mode. It shows one section, hides the
                // other, swaps the arrow icon, and sets zdy to match.
                if (zdy.equals("list")) {
                    ll_des.setVisibility(View.VISIBLE);
                    paramLv.setVisibility(View.GONE);
                    iv_param.setImageResource(R.drawable.downarror);
                    zdy = "edit";
                } else {
                    ll_des.setVisibility(View.GONE);
                    paramLv.setVisibility(View.VISIBLE);
                    iv_param.setImageResource(R.drawable.uparror);
                    zdy="list";
                }
            }

        });
    }



    @Override
    public void initData() {
        businessAdapter = new QuickAdapter<BusinessModel>(ctx, R.layout.item_select_params, businessModels) {
            @Override
            protected void convert(BaseAdapterHelper helper, final BusinessModel item) {
                TextView txtarrange = helper.getView(R.id.tv_param);
                txtarrange.setText(item.getName());
                LinearLayout li = helper.getView(R.id.ll_params);
                ImageView iv_arrange = helper.getView(R.id.iv_param);
                // Recording position and model during bind makes an option pre-marked by MachList
                // the current selection, even if it is never tapped.
                if (item.isSelect()) {
                    iv_arrange.setVisibility(View.VISIBLE);
                    position = helper.getPosition();
                    model = item;
                } else {
                    iv_arrange.setVisibility(View.GONE);
                }
                li.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an already selected option only redraws. Otherwise it flags the
                        // tapped option, unflags the previous one at position, and records the new
                        // position and model.
                        if (!item.isSelect()) {
                            item.setSelect(true);
                            if (position != -1) {
                                businessModels.get(position).setSelect(false);

                            }
                            position = helper.getPosition();
                            model = item;
                        }
                        notifyDataSetChanged();
                    }
                });


            }
        };

        paramLv.setAdapter(businessAdapter);

        // A non-null, non-empty cached string is parsed, and the network is skipped. Any other
        // value triggers getHttp.
        if (SessionManager.getInstance().getUser().getSelectParams() != null && !SessionManager.getInstance().getUser().getSelectParams().equals("")) {
            appBusinessData appBusinessData = JSON.parseObject(SessionManager.getInstance().getUser().getSelectParams(), appBusinessData.class);
            if (appBusinessData.getData() != null && appBusinessData.getData().getList().size() > 0) {

                // MachList runs before the list is stored here and after it in getHttp. Either
                // way, the same objects are flagged before addAll hands them to the adapter.
                MachList(appBusinessData.getData().getList(), paramStringId);
                businessModels = appBusinessData.getData().getList();
                businessAdapter.addAll(businessModels);

            }
        } else {
            getHttp();
        }
    }

    private void getHttp() {
        showLoadingDialog("加载中···");
        Map<String, Object> map = new HashMap<>();
        map.put("AccountId", SessionManager.getInstance().getUser().getAccount().getAccountID());
        // Posts AccountId to the extension-fields endpoint. A status code of 0 is treated as
        // success, and the response object's string form is parsed.
        BaseRequest request = new BaseRequest(this, "/Sample/getSampleExtensionFieldsByAccountId", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                // A null result shows a network toast. A non-zero status code or an empty list
                // shows nothing and leaves the list empty.
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        appBusinessData appBusinessData = JSON.parseObject(netResult.getObject().toString(), appBusinessData.class);
                        if (appBusinessData.getData() != null && appBusinessData.getData().getList().size() > 0) {
                            businessModels = appBusinessData.getData().getList();
                            MachList(businessModels, paramStringId);
                            businessAdapter.addAll(businessModels);
                            // Caches the raw response string on the session user, so the next time
                            // this screen opens it parses the cache instead of calling the server.
                            SessionManager.getInstance().getUser().setSelectParams(netResult.getObject().toString());
                        }
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    /**
     * Flags every option whose id, turned into text, equals id; for example, "12" matches getId()
     * 12. It does not set position, which the adapter records when the row is bound. A null or
     * empty id or list returns without changes.
     */
    private void MachList(List<BusinessModel> businessModels, String id) {
        if (id == null || id.equals("") || businessModels == null || businessModels.size() == 0) {
            return;
        } else {
            for (BusinessModel info : businessModels) {
                if (id.equals(info.getId() + "")) {
                    info.setSelect(true);
                }
            }
        }
    }
}
