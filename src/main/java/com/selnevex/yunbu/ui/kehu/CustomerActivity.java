/*
 * Shows customers in an ExpandableListView grouped under names sent by the server. onCreate binds
 * the views, then init creates the shared state and listeners, inittopbar wires the top bar, and
 * getHttp loads the first list. Each successful response is parsed into parentlist, the group
 * order, and map, each group's customers, and both are given to the adapter. A type chosen in
 * CustomerTypeActivity, a search from SearchDialog, or isUpdate being true on resume each trigger
 * another load.
 */
package com.selnevex.yunbu.ui.kehu;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.kehu.CustomerActivityAdapter;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.model.CustomerInfoModel;
import com.selnevex.yunbu.model.GetCustomerListModel;
import com.selnevex.yunbu.model.customertype.TypeModel;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.GetCustomerList;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;
import com.selnevex.yunbu.views.dialog.SearchDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerActivity extends BaseActivity {
    /**
     * onResume reloads the list only while this shared flag is true, then resets it to false.
     */
    public static boolean isUpdate = false;
    /**
     * Sent with the type picker request; onActivityResult also requires resultCode 2.
     */
    public static final int REQUESTTCODE = 0;

    /**
     * Group names in parse order; an index here equals the list's group position.
     */
    private ArrayList<String> parentlist;
    /**
     * One Intent is reused for every launch, so an extra put on it stays for later launches.
     */
    private Intent intent;
    /**
     * A repeated group name replaces its entry here while parentlist gains a second copy.
     */
    private Map<String, ArrayList<CustomerInfoModel>> map;

    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.listview)
    ExpandableListView listview;
    @Bind(R.id.customertype)
    TextView customertype;
    @Bind(R.id.empty)
    View empty;
    @Bind(R.id.iv_empty)
    ImageView iv_empty;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_add)
    TextView tv_add;

    private TypeModel model;
    private CustomerActivityAdapter mAdapter;

    /**
     * Search text, null until the search dialog supplies one, and reset to "" after every
     * response.
     */
    private String CompanyName;
    /**
     * The value -1 is sent until a type is picked.
     */
    private int CustomerType = -1;

    private SearchDialog dialog;

    @OnClick(R.id.tv_add)
    void add() {
        intent.setClass(CustomerActivity.this, AddCustomerActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kehu_activity);
        // Must precede init, which uses the bound views.
        ButterKnife.bind(this);

        init();
        inittopbar();
        // init has to run first, because the response callback writes into map and parentlist.
        getHttp();
    }

    private void inittopbar() {
        topbar.setTitle(getString(R.string.kehulist));
        topbar.setaddImageVisibility(View.VISIBLE);
        topbar.setaddImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(CustomerActivity.this, AddCustomerActivity.class);
                startActivity(intent);
            }
        });

        topbar.setRightImageVisibility(View.VISIBLE);
        topbar.setRightImage(R.drawable.search);
        topbar.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        iv_empty.setImageResource(R.drawable.addkehu);
        tv_content.setText("还没添加客户");
        tv_add.setText("添加客户");

        intent = new Intent();
        parentlist = new ArrayList<String>();
        map = new HashMap<String, ArrayList<CustomerInfoModel>>();

        listview = (ExpandableListView) findViewById(R.id.listview);
        listview.setGroupIndicator(null);
        // The empty layout is shown while the list has no adapter or the adapter has no groups.
        listview.setEmptyView(empty);

        // The adapter is created here but only attached in jiexi, once data has arrived.
        mAdapter = new CustomerActivityAdapter(this, listview);

        listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The group position picks a name from parentlist, and the child position picks a
                // customer from that name's list. For example, group 1 and child 0 give the first
                // customer of the second group.
                startActivity(new Intent(CustomerActivity.this, CustomerDetailsActivity.class)
                                .putExtra("CustomerID", map.get(parentlist.get(groupPosition)).get(childPosition).getCustomerID())
                );
                // Returning false leaves the click unconsumed.
                return false;
            }
        });

        dialog = new SearchDialog(this);
        dialog.setSearchCallBack(new SearchDialog.SearchCallBack() {
            @Override
            public void CallBack(boolean b, String content) {
                // The dialog closes on every callback, but only b == true starts a search.
                dialog.dismiss();
                if (b) {
                    CompanyName = content;
                    getHttp();
                }
            }
        });

        customertype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(CustomerActivity.this, CustomerTypeActivity.class);
                intent.putExtra("quanbu", true);
                // The chosen type comes back through onActivityResult.
                startActivityForResult(intent, REQUESTTCODE);
            }
        });
    }

    /**
     * Shows a loading dialog and sends the current type and company name. If the result is not a
     * success, or its model is null, a toast is shown and the previous list stays.
     */
    private void getHttp() {
        showLoadingDialog("加载中...");
        GetCustomerList request = new GetCustomerList(CustomerType, CompanyName, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                // Cleared so that later reloads from a type change or resume do not repeat the
                // search.
                CompanyName = "";
                if (netResult.isSuccess()) {
                    GetCustomerListModel model = (GetCustomerListModel) netResult.getObject();
                    if (model != null) {
                        // Both collections are emptied before parsing, so groups do not pile up
                        // across reloads.
                        map.clear();
                        parentlist.clear();
                        jiexi(model);
                    } else {
                        UHelper.showToast(CustomerActivity.this, "请求失败");
                    }
                } else {
                    UHelper.showToast(CustomerActivity.this, getString(R.string.net_error));
                }

            }
        });
        request.doRequest();
    }

    private void jiexi(GetCustomerListModel model) {
        // Each data item is cast to String here, outside parseCustomerEntry's catch, so a
        // non-String item throws.
        for (int i = 0; i < model.getData().size(); i++) {
            parseCustomerEntry((String) model.getData().get(i));
        }
        for (String s : parentlist) {
            Log.d("子母", s);
        }
        mAdapter.setPlist(parentlist);
        mAdapter.setMap(map);
        // Attaching the adapter again after each parse makes the list show the rebuilt groups.
        listview.setAdapter(mAdapter);
        dismissLoadingDialog();
    }

    // Each entry is a JSON array: [group name, array of customers]
    private void parseCustomerEntry(String s) {
        // If s is not a JSON array or has no element 0, the entry is skipped completely.
        try {
            JSONArray JSONArray = new JSONArray(s);
            ArrayList<CustomerInfoModel> childlist = new ArrayList<CustomerInfoModel>();
            Log.d("数据", String.valueOf(JSONArray.get(0)));
            // If element 1 is missing, is not an array, or holds a bad item, the group keeps the
            // customers parsed so far. For example, ["A","x"] gives group A with an empty list.
            try {
                JSONArray CustomerInfo = new JSONArray(String.valueOf(JSONArray.get(1)));
                for (int q = 0; q < CustomerInfo.length(); q++) {
                    CustomerInfoModel pmodel = new CustomerInfoModel();
                    JSONObject obj = CustomerInfo.getJSONObject(q);
                    if (obj.has("CustomerID")) {
                        // A CustomerID that is not an Integer, such as the string "12", throws and
                        // ends parsing of that group at this customer.
                        pmodel.setCustomerID((Integer) obj.get("CustomerID"));
                    } else {
                        pmodel.setCustomerID(0);
                    }
                    if (obj.has("CustomerTypeName")) {
                        pmodel.setCustomerTypeName(obj.getString("CustomerTypeName"));
                    } else {
                        pmodel.setCustomerTypeName("");
                    }
                    if (obj.has("CompanyName")) {
                        pmodel.setCompanyName(obj.getString("CompanyName"));
                    } else {
                        pmodel.setCompanyName("");
                    }
                    childlist.add(pmodel);
                }
            } catch (Exception e) {

            }
            // The name goes through String.valueOf, so a numeric name such as 5 becomes "5".
            map.put(String.valueOf(JSONArray.get(0)), childlist);
            parentlist.add(String.valueOf(JSONArray.get(0)));
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only for resultCode 2, and getTypeName and getTypeID are called on the
        // model it carries.
        if (requestCode == REQUESTTCODE && resultCode == 2) {
            model = (TypeModel) data.getSerializableExtra("RESULT_MODEL");
            customertype.setText(model.getTypeName());
            // The new type stays as the filter for every later load.
            CustomerType = model.getTypeID();
            getHttp();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isUpdate) {
            // The flag is reset after the request is sent, not after its response arrives.
            getHttp();
            isUpdate = false;
        }
    }
}
