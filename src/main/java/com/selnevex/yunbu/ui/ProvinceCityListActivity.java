/*
 * Runs a two-column picker: provinces on the left, and on the right the cities of the selected
 * province. Each column is a ProvinceCityAdapter over a list (pList, cList) whose items carry a
 * selected flag. Data comes from the list cached in SessionManager, after its old flags are
 * cleared, or from a network request when nothing is cached. getdata then selects the first
 * province and its first city. The confirm button returns mModel in the result intent with code
 * PROVINCECITY_MODEL_CODE.
 */
package com.selnevex.yunbu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.ProvinceCityAdapter;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.porvincecity.CityModel;
import com.selnevex.yunbu.model.porvincecity.ProvinceCityListBaseModel;
import com.selnevex.yunbu.model.porvincecity.ProvinceModel;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.SupplierGetProvinceCityListRequest;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;

public class ProvinceCityListActivity extends BaseActivity {

    public static final String PROVINCECITY_MODEL_KEY = "PROVINCECITY_MODEL_KEY";

    public static final int PROVINCECITY_MODEL_CODE = 1;

    @Bind(R.id.topbar)
    TopBarView topbar;

    @Bind(R.id.provincelist)
    ListView provincelist;

    @Bind(R.id.citylist)
    ListView citylist;

    private Intent intent;

    private ProvinceCityAdapter provinceAdapter;

    private ProvinceCityAdapter cityAdapter;

    private ArrayList<ProvinceModel> pList;

    private ArrayList<CityModel> cList;

    private ProvinceCityListBaseModel model;

    /**
     * The selected province; the chosen city travels only as the selected flag on an item in this
     * province's city list.
     */
    private ProvinceModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.provincecitylist_activity);
        ButterKnife.bind(this);
        inittopbar();
        init();
        // Must follow init, since getdata fills the lists and the adapters that init creates.
        getProvinceCityModel();
    }

    private void inittopbar() {
        topbar.setTitle(getString(R.string.ProvinceCity));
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
                // mModel is still null if the data has not loaded, so the extra can be null.
                intent.putExtra(PROVINCECITY_MODEL_KEY, mModel);
                setResult(PROVINCECITY_MODEL_CODE, intent);
                finish();
            }
        });
    }

    private void init() {
        intent = new Intent();
        pList = new ArrayList<ProvinceModel>();
        cList = new ArrayList<CityModel>();
        provinceAdapter = new ProvinceCityAdapter(this, 0);
        provinceAdapter.setpList(pList);
        cityAdapter = new ProvinceCityAdapter(this, 1);
        cityAdapter.setcList(cList);
        provincelist.setAdapter(provinceAdapter);
        citylist.setAdapter(cityAdapter);
        provincelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Uses id as the index into pList, so the adapter's getItemId must return the
                // position. Province flags are all cleared, but only the first flagged city is,
                // since at most one city is flagged at a time.
                for (ProvinceModel model : pList) {
                    model.setIsSelected(false);
                }
                for (CityModel model : cList) {
                    if (model.isSelected()) {
                        model.setIsSelected(false);
                        break;
                    }
                }
                pList.get((int) id).setIsSelected(true);
                mModel = pList.get((int) id);
                provinceAdapter.notifyDataSetChanged();
                cList.clear();
                // Assumes every province has at least one city; an empty city list makes get(0)
                // throw.
                pList.get((int) id).getCity().get(0).setIsSelected(true);
                cList.addAll(pList.get((int) id).getCity());
                cityAdapter.notifyDataSetChanged();
                citylist.setSelection(0);
            }
        });
        citylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Clears the one flagged city and stops, then flags the clicked one, keeping
                // exactly one city selected.
                for (CityModel model : cList) {
                    if (model.isSelected()) {
                        model.setIsSelected(false);
                        break;
                    }
                }
                cList.get((int) id).setIsSelected(true);
                cityAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getHttp() {
        // The loading dialog is dismissed on any callback; on failure both lists stay empty.
        showLoadingDialog("加载中...");
        SupplierGetProvinceCityListRequest request = new SupplierGetProvinceCityListRequest(new IFeedBack() {

            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult.isSuccess()) {
                    ProvinceCityListBaseModel model = (ProvinceCityListBaseModel) netResult
                            .getObject();
                    getdata(model);

                }
            }

        });
        request.doRequest();
    }

    private void getdata(ProvinceCityListBaseModel model) {
        // Marks the first province and its first city, then appends to the lists without clearing
        // them, so it should run once per activity. An empty province list throws.
        model.getData().getList().get(0).setIsSelected(true);
        pList.addAll(model.getData().getList());
        model.getData().getList().get(0).getCity().get(0).setIsSelected(true);
        cList.addAll(model.getData().getList().get(0).getCity());
        provinceAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
        mModel = model.getData().getList().get(0);
    }

    private void getProvinceCityModel() {
        model = new ProvinceCityListBaseModel();
        model = SessionManager.getInstance().getProvinceCityListBaseModel();
        // The cached model is shared with SessionManager, so selections made here change the
        // cache. This loop clears the first flagged province and its first flagged city left from
        // an earlier visit. For example, a cached province 3 / city 2 selection is cleared, then
        // getdata flags province 0 and city 0.
        if (model != null) {
            for (int i = 0; i < model.getData().getList().size(); i++) {
                if (model.getData().getList().get(i).isSelected()) {
                    model.getData().getList().get(i).setIsSelected(false);
                    for (int j = 0; j < model.getData().getList().get(i).getCity().size(); j++) {
                        if (model.getData().getList().get(i).getCity().get(j)
                                .isSelected()) {
                            model.getData().getList().get(i).getCity().get(j)
                                    .setIsSelected(false);
                            break;
                        }
                    }
                    break;
                }
            }
        }

        if (model == null) {
            getHttp();
        } else {
            getdata(model);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

}
