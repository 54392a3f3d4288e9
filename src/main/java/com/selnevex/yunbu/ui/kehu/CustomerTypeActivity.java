/*
 * Lets the user pick a customer type from a list loaded from the server and returns the choice to
 * the caller. onCreate reads the quanbu flag, wires the top bar and list, then requests the types.
 * On success jsonJiexi optionally adds an "all" entry and passes each raw row to jsonJiexi1, which
 * turns [id, name] arrays into TypeModel items. mList is shared with the adapter, so each append
 * shows after notifyDataSetChanged. A tap puts the chosen TypeModel in the result Intent and
 * finishes.
 */
package com.selnevex.yunbu.ui.kehu;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.kehu.CustomerTypeAdapter;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.model.customertype.GetCustomerTypeModel;
import com.selnevex.yunbu.model.customertype.TypeModel;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.CustomerTypeRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 客户类型选择
 */
public class CustomerTypeActivity extends BaseActivity {

    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.listview)
    ListView listview;

    private CustomerTypeAdapter mAdapter;

    /**
     * The adapter is given this same list instance, so rows are added here rather than through the
     * adapter.
     */
    private ArrayList<TypeModel> mList;
    private Intent intent;
    public static final String RESULT_MODEL = "RESULT_MODEL";
    /**
     * When true, an extra "all" type with id -1 is placed ahead of the server's types.
     */
    private boolean quanbu;

    /**
     * Result code 2, set instead of RESULT_OK when a type is chosen.
     */
    public static final int RESULTCODE = 0x02;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customertype_activity);
        ButterKnife.bind(this);
        quanbu = getIntent().getBooleanExtra("quanbu", false);

        inittopbar();
        init();
        getHttp();
    }

    private void inittopbar() {
        topbar.setTitle(getString(R.string.customertype));
        topbar.setLeftOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void init() {
        intent = new Intent();
        mList = new ArrayList<TypeModel>();
        mAdapter = new CustomerTypeAdapter(this);
        mAdapter.setmList(mList);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row id l, cast to int, is used as the index into mList rather than the
                // position i; when the "all" entry is present it sits at index 0.
                intent.putExtra(RESULT_MODEL, (Serializable) mList.get((int) l));
                setResult(RESULTCODE, intent);
                finish();
            }
        });


    }

    private void getHttp() {

        CustomerTypeRequest request = new CustomerTypeRequest(

                new IFeedBack() {


                    @Override
                    public void feedBack(NetResult netResult) {

                        // Only a successful result is handled; otherwise nothing is shown and the
                        // list stays empty.
                        if (netResult.isSuccess()) {
                            GetCustomerTypeModel model = (GetCustomerTypeModel) netResult
                                    .getObject();
                            jsonJiexi(model);

                        }
                    }

                });
        request.doRequest();

    }

    /**
     * 解析获取的客户类型数据
     */

    private void jsonJiexi(GetCustomerTypeModel model) {
        // The "all" entry is added before parsing, so it comes first and remains even if parsing
        // fails.
        if (quanbu) {
            TypeModel typeModel = new TypeModel();
            typeModel.setTypeID(-1);
            typeModel.setTypeName(getString(R.string.all));
            mList.add(typeModel);
            mAdapter.notifyDataSetChanged();
        }
        JSONArray jsonArray1;
        try {
            // aaData is read as an array of rows that are themselves arrays, and each row is
            // turned back into JSON text, e.g. [[1,"A"],[2,"B"]] gives the strings [1,"A"] and
            // [2,"B"].
            jsonArray1 = new JSONArray(model.getAaData().toString());
            if (jsonArray1 != null) {
                if (jsonArray1.length() > 0) {
                    ArrayList<String> mString = new ArrayList<String>();
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        String str_1 = jsonArray1.get(i).toString();
                        mString.add(str_1);
                    }
                    jsonJiexi1(mString);
                } else {
                    // On an empty array only the extra entry, if any, is shown.
                    UHelper.showToast(this, "没有更多的类型");
                }
            }
        } catch (JSONException e) {
            // Malformed aaData loses the whole list, apart from any "all" entry.
            e.printStackTrace();
        }

    }


    private void jsonJiexi1(ArrayList<String> list) {
        if (list != null && list.size() != 0) {
            for (String key : list) {
                try {
                    // Each row has to hold the numeric id at index 0 and the name at index 1, e.g.
                    // [3,"VIP"] becomes TypeID 3 with name VIP. A row that fails JSON parsing or
                    // lacks either index is skipped, leaving only a stack trace.
                    JSONArray jsonArray = new JSONArray(key);
                    TypeModel model = new TypeModel();
                    Log.d("jsonArray[0]", jsonArray.get(0).toString());
                    Log.d("jsonArray[1]", jsonArray.get(1).toString());
                    model.setTypeID(Integer.parseInt(jsonArray.get(0).toString()));
                    model.setTypeName(jsonArray.get(1).toString());
                    mList.add(model);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // The adapter is notified once, after all rows are added.
            mAdapter.notifyDataSetChanged();
        } else {
            UHelper.showToast(this, "没有更多的类型");
        }
    }
}
