/*
 * Shows a three-column picker of provinces, cities and regions. init finds the three list views
 * and creates the empty lists, and getSSQ sends a request whose callback parses the "data" object
 * and appends one entry per province, per city and per region to those lists. onCreate then
 * attaches adapters and sets default selections. Clicking a province rebuilds the city and region
 * adapters, and clicking a city rebuilds the region adapter with that city's index. The call order
 * in onCreate matters, because later steps use the views, lists and adapters that earlier steps
 * create.
 */
package com.selnevex.yunbu.ui.linshi;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.model.register.SetQY;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TestListView extends BaseActivity {
    /**
     * Created empty in init and filled by the getSSQ callback; each list spans all provinces, not
     * just the selected one.
     */
    private List<SetQY.DataBean.ListBean> listprovicen;
    private List<SetQY.DataBean.ListBean.CityBean> listcitybean;
    private List<SetQY.DataBean.ListBean.CityBean.RegionBean> listrb;
    /**
     * Province, city and region columns, in that order, looked up by id in init.
     */
    private MyListView listView,subListView,subListView2;
    private MyAdapter myAdapter;
    private SubAdapter subAdapter;
    private SubAdapter2 subAdapter2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.testlistview);
        ButterKnife.bind(this);

        // init must run first, because getSSQ and the adapters below use the lists and views it
        // creates.
        init();
        getSSQ();

        myAdapter = new MyAdapter(TestListView.this, listprovicen);
        listView.setAdapter(myAdapter);
        // selectDefult creates subAdapter, which selectDefult2 dereferences, so these two calls
        // must stay in this order.
        selectDefult();
        selectDefult2();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the clicked province, then replaces the city and region adapters with new
                // ones whose first row is selected.
                myAdapter.setSelectedPosition(position);
                myAdapter.notifyDataSetInvalidated();
                subAdapter = new SubAdapter(TestListView.this, listcitybean,position);
                subListView.setAdapter(subAdapter);
                subAdapter.setSelectedPosition(0);

                subAdapter2 = new SubAdapter2(getApplicationContext(), listrb,0);
                subListView2.setAdapter(subAdapter2);
                subAdapter2.setSelectedPosition(0);

                // setOnItemClickListener keeps one listener, so this replaces the city handler
                // from selectDefult; the new region adapter gets the clicked city's index as its
                // position.
                subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        subAdapter.setSelectedPosition(position);
                        subAdapter.notifyDataSetInvalidated();

                        subAdapter2 = new SubAdapter2(TestListView.this, listrb, position);
                        subListView2.setAdapter(subAdapter2);
                    }
                });
            }
        });
    }

    public void getSSQ() {

        Map<String, Object> map = new HashMap<String, Object>();
        // Sends an empty parameter map to the province, city and region endpoint, with the result
        // delivered to feedBack.
        BaseRequest request = new BaseRequest(TestListView.this, "/Supplier/GetProvinceCityRegionList", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                // Only a non-null result with status code 0 is parsed; any other result leaves the
                // lists as they were.
                if (netResult != null && netResult.getStatusCode() == 0) {
                    UHelper.showToast("获取成功");
                    String net = netResult.getObject().toString();
                    SetQY.DataBean setQY;
                    JSONObject object;

                    try {
                        object = new JSONObject(net);
                        if(object.has("data")){//检测是否存在某个键值
                            // The "data" object is turned back into a string and mapped with
                            // fastjson onto SetQY.DataBean.
                            setQY = JSON.parseObject(object.getJSONObject("data").toString(), SetQY.DataBean.class);
                            List<SetQY.DataBean.ListBean> p=setQY.getList();
                            List<SetQY.DataBean.ListBean.CityBean> listcity;
                            List<SetQY.DataBean.ListBean.CityBean.RegionBean> rb;

                            SetQY.DataBean.ListBean provicen=new SetQY.DataBean.ListBean();
                            // Walks provinces, then each province's cities, then each city's
                            // regions, appending to three flat lists; for example, 2 provinces
                            // with 3 cities each add 2 province entries and 6 city entries.
                            for(int i=0;i<p.size();i++){
                                provicen.setProvinceName(p.get(i).getProvinceName());
                                provicen.setProvinceID(p.get(i).getProvinceID());
                                provicen.setProvinceNameEn(p.get(i).getProvinceNameEn());
                                provicen.setCity(p.get(i).getCity());
                                listprovicen.add(provicen);
                                listcity = p.get(i).getCity();
                                SetQY.DataBean.ListBean.CityBean city=new SetQY.DataBean.ListBean.CityBean();
                                for(int j=0;j<listcity.size();j++){
                                    city.setCityName(listcity.get(j).getCityName());
                                    city.setCityID(listcity.get(j).getCityID());
                                    city.setCityNameEn(listcity.get(j).getCityNameEn());
                                    city.setRegion(listcity.get(j).getRegion());
                                    listcitybean.add(city);
                                    UHelper.showToast("现在弹出的是"+listcity.get(j).getRegion());
                                        rb = listcity.get(j).getRegion();
                                        SetQY.DataBean.ListBean.CityBean.RegionBean bean=new SetQY.DataBean.ListBean.CityBean.RegionBean();
                                        for(int k=0; k<rb.size() ; k++){
                                            bean.setRegionName(rb.get(k).getRegionName());
                                            bean.setRegionID(rb.get(k).getRegionID());
                                            listrb.add(bean);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure is only logged, and the lists keep whatever was appended
                        // before it.
                        e.printStackTrace();
                    }
                }
            }
        });
        request.doRequest();
    }

    public void init() {
        listView = (MyListView) findViewById(R.id.listView);
        subListView = (MyListView) findViewById(R.id.subListView);
        subListView2 = (MyListView) findViewById(R.id.subListView2);
        listprovicen = new ArrayList<SetQY.DataBean.ListBean>();

        listcitybean = new ArrayList<SetQY.DataBean.ListBean.CityBean>();

        listrb = new ArrayList<SetQY.DataBean.ListBean.CityBean.RegionBean>();
    }

    /**
     * Selects the first province, builds the city adapter with index 0, and wires the city click
     * handler that rebuilds the region column for the clicked city.
     */
    private void selectDefult() {

        myAdapter.setSelectedPosition(0);
        myAdapter.notifyDataSetInvalidated();

        subAdapter = new SubAdapter(TestListView.this, listcitybean,0);
        subListView.setAdapter(subAdapter);

        subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                subAdapter.setSelectedPosition(position);
                subAdapter.notifyDataSetInvalidated();

                subAdapter2 = new SubAdapter2(TestListView.this, listrb, position);
                subListView2.setAdapter(subAdapter2);

            }
        });
    }

    /**
     * Selects the first city, then builds the region adapter with index 0 and its first row
     * selected; clicks on regions have no effect.
     */
    private void selectDefult2() {

                subAdapter.setSelectedPosition(0);
                subAdapter.notifyDataSetInvalidated();

                subAdapter2 = new SubAdapter2(TestListView.this, listrb,0);
                subListView2.setAdapter(subAdapter2);
                subAdapter2.setSelectedPosition(0);

                subListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                });
            }
}
