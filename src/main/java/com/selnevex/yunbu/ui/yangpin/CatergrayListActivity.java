/*
 * Lets the user pick a category up to three levels deep and hands the chosen path back to the
 * caller. initView sets up the title bar and seeds mapName and mapId with empty entries for levels
 * "1" to "3". initData attaches three list adapters, adds a hidden "全部" header to the second and
 * third lists, and starts the request that fills level one. setList2 and setList3 load the lower
 * levels and show or hide their headers, and the header clicks reset the deeper levels. The
 * confirm button returns getNames and getIds with result code 109.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.yangpin.MyCatergAdapter1;
import com.selnevex.yunbu.adapter.yangpin.MyCatergAdapter2;
import com.selnevex.yunbu.adapter.yangpin.MyCatergAdapter3;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.model.sample.CatergInfo;
import com.selnevex.yunbu.model.sample.ChildrenInfo;
import com.selnevex.yunbu.model.sample.ChildrenList;
import com.selnevex.yunbu.model.sample.SelectParam;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CatergrayListActivity extends NewBaseActivity {

    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.lv1)
    ListView lv1;
    @Bind(R.id.lv2)
    ListView lv2;
    @Bind(R.id.lv3)
    ListView lv3;
    private MyCatergAdapter1 adapter1;
    private MyCatergAdapter2 adapter2;
    private MyCatergAdapter3 adapter3;
    private List<SelectParam> list1 = new ArrayList<>();
    private List<ChildrenList> list2 = new ArrayList<>();
    private List<ChildrenInfo> list3 = new ArrayList<>();
    /**
     * Selected name per level, keyed "1", "2" and "3"; an empty string means nothing is chosen at
     * that level. Inside this class the entries are only seeded and reset.
     */
    public Map<String, String> mapName = new HashMap<>();

    /**
     * Selected id per level under the same keys, with 0 meaning none chosen.
     */
    public Map<String, Integer> mapId = new HashMap<>();


    /**
     * Header rows of lv2 and lv3. tv2 and tv3 are their text views, which serve both as the "全部"
     * buttons and as the place where the header highlight is shown.
     */
    public View v2, v3;
    public TextView tv2, tv3;

    @Override
    public void initView() {
        setContentView(R.layout.activity_catergray_list);

        topbar.setTitle("编辑样品");
        topbar.setRightTextVisibility(View.VISIBLE);
        topbar.setRightText(getString(R.string.maketrue));
        topbar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("name", getNames());
                intent.putExtra("id", getIds());
                // The caller must check for result code 109; the extras carry the dash-joined
                // names and ids.
                setResult(109, intent);
                finish();
            }
        });
        // All three keys must be seeded here, because getNames calls equals on each mapName value
        // and would throw on a missing key.
        mapId.put("1", 0);
        mapId.put("2", 0);
        mapId.put("3", 0);

        mapName.put("1", "");
        mapName.put("2", "");
        mapName.put("3", "");
    }

    @Override
    public void initData() {
        v2 = LayoutInflater.from(this).inflate(R.layout.item_sample_categer, null);
        tv2 = ((TextView) v2.findViewById(R.id.tv));
        tv2.setText("全部");
        // The headers start hidden and appear only once setList2 or setList3 receives a non-empty
        // list.
        v2.setVisibility(View.GONE);

        v3 = LayoutInflater.from(this).inflate(R.layout.item_sample_categer, null);
        tv3 = ((TextView) v3.findViewById(R.id.tv));
        tv3.setText("全部");
        v3.setVisibility(View.GONE);

        adapter1 = new MyCatergAdapter1(this, list1);
        lv1.setAdapter(adapter1);
        adapter2 = new MyCatergAdapter2(this, list2);
        lv2.setAdapter(adapter2);
        adapter3 = new MyCatergAdapter3(this, list3);
        lv3.setAdapter(adapter3);

        lv2.addHeaderView(v2);
        lv3.addHeaderView(v3);

        getListData();

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the level-two header highlights it and calls setP(-1) on adapter2. It
                // then empties level three and resets levels 2 and 3 in both maps, so a result
                // would carry only the level-one choice.
                tv2.setTextColor(ContextCompat.getColor(CatergrayListActivity.this, R.color.white));
                v2.setBackgroundColor(ContextCompat.getColor(CatergrayListActivity.this, R.color.bg_blue));
                adapter2.setP(-1);
                adapter2.notifyDataSetChanged();
                list3.clear();
                adapter3.setList(list3);
                mapName.put("2", "");
                mapName.put("3", "");
                mapId.put("2", 0);
                mapId.put("3", 0);
                v3.setVisibility(View.GONE);
            }
        });

        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv3.setTextColor(ContextCompat.getColor(CatergrayListActivity.this, R.color.white));
                v3.setBackgroundColor(ContextCompat.getColor(CatergrayListActivity.this, R.color.bg_blue));
                // Does the same for level three only; the level 1 and 2 choices stay as they were.
                adapter3.setP(-1);
                adapter3.notifyDataSetChanged();
                mapName.put("3", "");
                mapId.put("3", 0);
            }
        });
    }


    private void getListData() {
        Map<String, Object> map = new HashMap<>();
        // Sends an empty parameter map. The callback shows a toast only when netResult is null and
        // does nothing on a non-zero status code.
        BaseRequest request = new BaseRequest(this, "/BusinessCircle/getProcurementTypeListForMobile", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        try {
                            JSONObject obj = new JSONObject(netResult.getObject().toString());
                            if (obj.has("data")) {
                                // The "data" member is parsed as a CatergInfo. list1 is then
                                // replaced by its list and passed to adapter1.setList.
                                CatergInfo catergInfo = JSON.parseObject(obj.getString("data").toString(), CatergInfo.class);
                                if (catergInfo != null) {
                                    list1 = catergInfo.getList();
                                    adapter1.setList(list1);
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure is only logged, and level one stays empty.
                            e.printStackTrace();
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
     * 设置二级分类
     *
     * @param list
     */
    public void setList2(List<ChildrenList> list) {
        // The level-two header shows only when there are level-two entries. The level-three header
        // is hidden either way, because the old level-three list is cleared below.
        if (list.size() > 0) {
            v2.setVisibility(View.VISIBLE);
        } else {
            v2.setVisibility(View.GONE);
        }
        v3.setVisibility(View.GONE);

        // Gray text on white undoes the highlight that the header's click handler sets.
        tv2.setTextColor(ContextCompat.getColor(this, R.color.gray));
        v2.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        adapter2.setList(list);
        adapter2.setP(-1);
        list3.clear();
        adapter3.setList(list3);
    }

    /**
     * 设置三级
     *
     * @param list3
     */
    public void setList3(List<ChildrenInfo> list3) {
        // The parameter shadows the field list3, so the field is left untouched and only adapter3
        // receives the new list.
        if (list3.size() > 0) {
            v3.setVisibility(View.VISIBLE);
        } else {
            v3.setVisibility(View.GONE);
        }
        adapter3.setP(-1);
        adapter3.setList(list3);
    }

    public String getNames() {
        String name = "";
        // Joins the non-empty level names with "-". For example, level 1 "A", level 2 "" and level
        // 3 "C" give "A-C", and a lone level 2 "B" gives "-B".
        if (!mapName.get("1").equals("")) {
            name = name + mapName.get("1");
        }
        if (!mapName.get("2").equals("")) {
            name = name + "-" + mapName.get("2");
        }
        if (!mapName.get("3").equals("")) {
            name = name + "-" + mapName.get("3");
        }
        return name;
    }

    public String getIds() {
        // Always has three parts, with 0 for each level not chosen. For example, id 5 at level one
        // only gives "5-0-0".
        return String.valueOf(mapId.get("1")) + "-" + String.valueOf(mapId.get("2")) + "-" + String.valueOf(mapId.get("3"));
    }
}
