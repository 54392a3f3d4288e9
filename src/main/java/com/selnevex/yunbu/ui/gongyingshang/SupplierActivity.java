/*
 * Shows suppliers grouped under headings in an expandable list, filtered by a business type and a
 * search name. Both filters live in fields; choosing a type in the dialog or returning from search
 * changes one of them and calls getHttp(), which sends both. The response is parsed by jiexi() and
 * parseSupplierGroup() into parentlist (group names in order) and map (group name to suppliers),
 * which the adapter and the child click handler read by position. Tapping a supplier opens
 * SupplierDetailsActivity with type 0, while the add icon and add button open it with type 1.
 */
package com.selnevex.yunbu.ui.gongyingshang;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.SupplierAdapter;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.model.supplier.BusinessTypeListModle;
import com.selnevex.yunbu.model.supplier.BusinessinfoModle;
import com.selnevex.yunbu.model.supplier.SupplierModleList;
import com.selnevex.yunbu.model.supplier.SupplierinfoModle;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.GetSupplierListForMobileRequest;
import com.selnevex.yunbu.ui.yangpin.SearchActivity;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;
import com.selnevex.yunbu.views.dialog.YeWuDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

// 供应商

public class SupplierActivity extends BaseActivity {

    /**
     * Created in init(); every click handler reuses this one Intent, setting its target class and
     * extras before each launch.
     */
    private Intent intent; // 一个意图对象，用来跳转的
    // 供应商列表
    @Bind(R.id.listview)
    ExpandableListView listview; // 可伸缩的列表
    private SupplierAdapter mAdapter; // 供应商列表的适配器

    /**
     * Keys are the names held in parentlist; a group position is turned into a name through
     * parentlist and then looked up here, so both are filled together.
     */
    private Map<String, ArrayList<SupplierinfoModle>> map; // 所有供应商

    private ArrayList<String> parentlist; // 存分组名称的集合
    @Bind(R.id.topbar)
    TopBarView topbar;

    /**
     * Request code for the search screen; onActivityResult only reacts to results carrying it.
     */
    private final static int REQUEST_CODE = 0x111; // 请求页面的类型	搜索

    /**
     * 0 means all types, matching the "all" entry built in init(); together with SupplierName it
     * is sent on every list request.
     */
    private int BusinessTypeID = 0; // 业务id
    private String SupplierName = ""; // 供应商名称

    @Bind(R.id.layout_supplieryewu)
    RelativeLayout layout_supplieryewu; // 选择业务种类的布局
    @Bind(R.id.supplieryewu)
    TextView supplieryewu; // 业务种类

    @Bind(R.id.empty)
    View empty;
    @Bind(R.id.iv_empty)
    ImageView iv_empty;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_add)
    TextView tv_add;

    /**
     * Button shown inside the empty view; it opens the details screen with type 1, as the top
     * bar's add icon does.
     */
    @OnClick(R.id.tv_add)
    void add() {
        intent.setClass(this, SupplierDetailsActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);

    }
    private BusinessinfoModle businessinfoModle;
    private YeWuDialog dialog;

    /**
     * Static, so it outlives this activity instance; getHttp() clears it after each response and
     * onResume() reloads only while it is true.
     */
    public static boolean isgethttp = false; // 标记是否需要重新从网络获取
    private ArrayList<BusinessinfoModle> mList = new ArrayList<BusinessinfoModle>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.supplier_activity);
        // Binding has to come before inittopbar(), which uses topbar and layout_supplieryewu.
        ButterKnife.bind(this);

        inittopbar(); // 初始化顶部

        getHttp();
        init();

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isgethttp) {
            getHttp();
        }

    }

    private void init() {
        iv_empty.setImageResource(R.drawable.addgys);
        tv_content.setText("还没添加供应商");
        tv_add.setText("添加供应商");

        // Entry with id 0 and the "all" label; the business type dialog lists it first so the user
        // can clear the type filter.
        businessinfoModle = new BusinessinfoModle();
        businessinfoModle.setBusinessTypeID(0);
        businessinfoModle.setBusinessTypeName(getString(R.string.all));

        dialog = new YeWuDialog(this, false);
        dialog.setCallBack(new YeWuDialog.CallBack() {

            @Override
            public void callBack(int id, String name) {

                // Picking the type already in use only closes the dialog; a different type updates
                // the label and reloads the list with it.
                if (BusinessTypeID != id) {
                    BusinessTypeID = id;
                    supplieryewu.setText(name);

                    getHttp();
                }
                dialog.dismiss();
            }
        });

        intent = new Intent(); // 意图
        parentlist = new ArrayList<String>(); // 分组名称列表

        map = new HashMap<String, ArrayList<SupplierinfoModle>>();

        listview = (ExpandableListView) findViewById(R.id.listview);
        listview.setGroupIndicator(null);
        mAdapter = new SupplierAdapter(this, listview);

        listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            // onChildClick 该方法是ExpandableListView
            // 提供对于点击子列表项的监听，该方法在用户点击子列表项时触发
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPositon, long id) {

                intent.setClass(SupplierActivity.this, SupplierDetailsActivity.class);

                // groupPosition picks the name in parentlist and childPositon the supplier in that
                // group's list in map; e.g. group 1, child 0 is the first supplier under the
                // second heading.
                intent.putExtra("supplierid", map.get(parentlist.get(groupPosition)).get(childPositon)
                        .getSupplierid());
                intent.putExtra("type", 0);
                startActivity(intent);

                return false;
            }

        });

    }

    private void inittopbar() {

        topbar.setTitle(getString(R.string.supplier));
        topbar.setaddImageVisibility(View.VISIBLE);
        topbar.setaddImageOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                intent.setClass(SupplierActivity.this, SupplierDetailsActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        // 搜索
        topbar.setRightImageVisibility(View.VISIBLE);
        topbar.setRightImage(R.drawable.search);
        topbar.setRightImageOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                intent.setClass(SupplierActivity.this, SearchActivity.class);
                // The search screen's answer comes back through onActivityResult under
                // REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE); // 可以接受到返回的数据
                overridePendingTransition(R.anim.anim_down_in, 0);

            }
        });

        topbar.setLeftOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });

        layout_supplieryewu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Business types are fetched only while yewulist is empty; once filled, later taps
                // show the dialog with the list already set.
                if (yewulist.size() <= 0) {
                    getyewuhttp(new IFeedBack() {

                        @Override
                        public void feedBack(NetResult netResult) {
                            if (netResult.isSuccess()) {
                                BusinessTypeListModle modle = (BusinessTypeListModle) netResult.getObject();
                                if (modle != null) {

                                    yewulist.clear();

                                    // Each aaData row is a string array of id, name and process
                                    // info; the id goes through Integer.parseInt, so a non-numeric
                                    // id throws here.
                                    for (int i = 0; i < modle.getAaData().size(); i++) {
                                        BusinessinfoModle businessinfoModle = new BusinessinfoModle();
                                        businessinfoModle.setBusinessTypeID(Integer.parseInt(modle.getAaData().get(i)[0]));
                                        businessinfoModle.setBusinessTypeName(modle.getAaData().get(i)[1]);
                                        businessinfoModle.setBusinessProcessInfoListStr(modle.getAaData().get(i)[2]);
                                        yewulist.add(businessinfoModle);
                                    }

                                    mList.clear();
                                    // Here businessinfoModle is the activity field, the "all"
                                    // entry, since the loop variable of that name ended with the
                                    // loop; the dialog therefore lists "all" first, then every
                                    // fetched type.
                                    mList.add(businessinfoModle);
                                    mList.addAll(yewulist);
                                    dialog.setList(mList);
                                    dialog.show();
                                }
                            }
                        }
                    });
                } else {
                    dialog.show();
                }
            }
        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // Only result code 529 applies a new search name; any other code, such as
                // RESULT_CANCELED, keeps the current name filter and list.
                if (resultCode == 529) {
                    SupplierName = data.getStringExtra("SearchContent"); // 接受数据
                    getHttp();

                }
                break;
            default:
                break;
        }
    }

    // 供应商列表
    private void getHttp() {
        // Dismissed in the callback whatever the outcome; jiexi() dismisses it again after a
        // successful parse.
        showLoadingDialog(getString(R.string.loading));

        GetSupplierListForMobileRequest request = new GetSupplierListForMobileRequest(BusinessTypeID,
                SupplierName, new IFeedBack() {

            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                // Cleared on success and failure alike, so onResume() will not refetch until the
                // flag is set true again.
                isgethttp = false;
                if (netResult.isSuccess()) {
                    SupplierModleList modle = (SupplierModleList) netResult.getObject();
                    if (modle != null) {
                        // Old groups are dropped only when a new list arrived; on a failure the
                        // previous list stays on screen.
                        map.clear(); // 清空供应商集合
                        parentlist.clear();
                        jiexi(modle);

                    } else {
                        UHelper.showToast(SupplierActivity.this, getString(R.string.edit_fail));
                    }

                } else {
                    UHelper.showToast(SupplierActivity.this, getString(R.string.net_error));
                }

                // Set after every response so the empty view shows whenever the adapter has no
                // groups.
                listview.setEmptyView(empty);
            }

        });
        request.doRequest();

    }

    // 解析
    private void jiexi(SupplierModleList modle) {

        for (int i = 0; i < modle.getData().size(); i++) {

            parseSupplierGroup(modle.getData().get(i));
        }

        // The adapter receives the same list and map objects, and setAdapter is called again so
        // the list rebuilds from them.
        mAdapter.setPlist(parentlist);
        mAdapter.setMap(map);
        listview.setAdapter(mAdapter);

        dismissLoadingDialog();
    }

    // 父数据解析
    private void parseSupplierGroup(String object) {
        // Expected shape: [groupName, [[id, name, [business, ...]], ...]]; e.g.
        // ["A",[[5,"Foo",["x","y"]]]] adds "A" to parentlist and maps it to one supplier with id
        // 5, name Foo and business list [x, y].
        JSONArray array = null;
        try {
            array = new JSONArray(object);

            ArrayList<SupplierinfoModle> list = new ArrayList<SupplierinfoModle>();

            Log.d("数据", String.valueOf(array.get(0)));

            // Names are added in response order, so group positions on screen follow that order.
            parentlist.add(String.valueOf(array.get(0))); // 父数据的数据保存

            JSONArray array2 = new JSONArray(String.valueOf(array.get(1)));

            for (int j = 0; j < array2.length(); j++) {

                String towobject = array2.get(j).toString();

                Log.d("parentlist.size", parentlist.size() + "");

                SupplierinfoModle modle = new SupplierinfoModle();

                JSONArray array3 = new JSONArray(towobject);

                for (int i = 0; i < array3.length(); i++) {

                    // The id has to be a JSON integer for this cast; the business list is kept
                    // both as JSON text (setList) and, when not empty, as a list of strings
                    // (setYewulist).
                    modle.setSupplierid((Integer) array3.get(0));
                    modle.setSuppliername((String) array3.get(1));

                    JSONArray array4 = new JSONArray(String.valueOf(array3.get(2)));

                    Log.d("array3", array4.toString());
                    modle.setList(array4.toString());

                    if (array4 != null && array4.length() > 0) {
                        ArrayList<String> yewulist2 = new ArrayList<String>();
                        for (int t = 0; t < array4.length(); t++) {
                            yewulist2.add(String.valueOf(array4.getString(t)));
                        }
                        modle.setYewulist(yewulist2);
                    }

                }

                list.add(modle);

            }

            // Stored under the same name added to parentlist above, which keeps the two in step
            // for this group.
            map.put(String.valueOf(array.get(0)), list);

        } catch (Exception e) {
        }
    }

}
