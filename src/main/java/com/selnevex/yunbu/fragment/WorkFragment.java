/*
 * Builds an office-work grid from the user's permissions and opens the matching screen when a cell
 * is tapped. initData reads the logged-in user's action string and adds one cell for each listed
 * permission code that string contains. It then adds two cells for every user, pads the list with
 * blank entries up to nine and hands it to the adapter. Each cell stores a number, and onItemClick
 * switches on that number rather than on the position, so which cells appear can vary without
 * breaking navigation.
 */
package com.selnevex.yunbu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.WorkFragmenAdapter;
import com.selnevex.yunbu.base.BaseFragment;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.UserStyleInfo;
import com.selnevex.yunbu.ui.caiwu.FinancialActivity;
import com.selnevex.yunbu.ui.dingdan.OrderActivity;
import com.selnevex.yunbu.ui.gonggao.AnnoncementActivity;
import com.selnevex.yunbu.ui.gongyingshang.SupplierActivity;
import com.selnevex.yunbu.ui.huoyundaili.HYDLActivity;
import com.selnevex.yunbu.ui.jinxiaocun.InventorFragmentActivity;
import com.selnevex.yunbu.ui.kehu.CustomerActivity;
import com.selnevex.yunbu.ui.yangpin.SampleCxActivity;
import com.selnevex.yunbu.views.CustomGridView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @des:协同办公
 */
public class WorkFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private View view;
    private CustomGridView gridview;
    private WorkFragmenAdapter mAdapter;
    private List<UserStyleInfo> list = new ArrayList<UserStyleInfo>();
    private Intent intent;

    @Override
    protected View initView(Bundle savedInstanceState) {
        view = getInflater().inflate(R.layout.work_fragment, null, false);
        return view;
    }

    @Override
    protected void initData() {
        intent = new Intent();
        gridview = (CustomGridView) view.findViewById(R.id.gridview);

        String str = SessionManager.getInstance().getUser().getActionStr();

        // Permissions are tested by substring containment, so a code matches wherever those digits
        // occur in the string, including inside a longer number.
        if (str.contains("70000")) {
            getParam(R.drawable.ypk, "产品库", 70000);
        }
        if (str.contains("60000")) {
            getParam(R.drawable.work_xunjia, "报价", 60000);
        }
        if (str.contains("50000")) {
            getParam(R.drawable.work_dingdan, "订单", 50000);
        }
        if (str.contains("40000")) {
            getParam(R.drawable.work_kucun, "进销存", 40000);
        }
        // The check uses 90000 but the cell stores 110000. The number 90000 is the one given to
        // the fixed announcements cell below, and the click handler sends 110000 to the financial
        // screen.
        if (str.contains("90000")) {
            getParam(R.drawable.caiwubufen, "财务",110000);

        }
        if (str.contains("30000")) {
            getParam(R.drawable.work_kehu, "客户",30000);
        }
        if (str.contains("20000")) {
            getParam(R.drawable.work_gongyingshang, "供应商", 20000);
        }

        // These two cells are added for every user, after any permission-based ones.
        getParam(R.drawable.work_gonggao, "公告", 90000);
        getParam(R.drawable.work_huoyundaili, "货运代理", 100000);

        // Pads the grid to nine cells. A user with only 70000 and 50000 gets four real cells plus
        // five blanks; with all seven permissions the list already holds nine and nothing is
        // added.
        for (int i = list.size(); i < 9; i++) {
            UserStyleInfo info = new UserStyleInfo();
            list.add(info);
        }

        mAdapter = new WorkFragmenAdapter(getActivity(), list);
        gridview.setAdapter(mAdapter);
        gridview.setOnItemClickListener(this);

    }

    /**
     * Appends one cell holding its icon resource, its label and the number that onItemClick
     * switches on.
     */
    private void getParam(int img, String name, int num) {
        UserStyleInfo info = new UserStyleInfo();
        info.setImg(img);
        info.setName(name);
        info.setNum(num);
        list.add(info);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position indexes list directly, so cells map to entries in insertion order. Both
        // 60000 and 110000 open FinancialActivity, and a number matching no case starts nothing.
        switch (list.get(position).getNum()) {

            case 70000:
                intent.setClass(getActivity(), SampleCxActivity.class);
                startActivity(intent);
                break;
            case 60000:
                intent.setClass(getActivity(), FinancialActivity.class);
                startActivity(intent);
                break;
            case 50000:
                intent.setClass(getActivity(), OrderActivity.class);
                startActivity(intent);
                break;
            case 40000:
                intent.setClass(getActivity(), InventorFragmentActivity.class);
                startActivity(intent);
                break;
            case 30000:
                intent.setClass(getActivity(), CustomerActivity.class);
                startActivity(intent);
                break;
            case 20000:
                intent.setClass(getActivity(), SupplierActivity.class);
                startActivity(intent);
                break;
            case 110000:
                intent.setClass(getActivity(), FinancialActivity.class);
                startActivity(intent);
                break;
            case 90000:
                intent.setClass(getActivity(), AnnoncementActivity.class);
                startActivity(intent);
                break;
            case 100000:
                intent.setClass(getActivity(), HYDLActivity.class);
                startActivity(intent);
                break;

        }

    }


}
