/*
 * Shows a full-screen dropdown under a TextView where the user picks a procurement type from three
 * linked ListViews, loaded from the server. Building the popup sends a request to
 * "/BusinessCircle/getProcurementTypeListForMobile". Its callback copies the tree into list1, then
 * creates the three adapters and preselects the top-level row whose ID equals frg.typelist.
 * setListRz2 and setListRz3 swap in the lower levels, zero mapArea keys "2" and "3", and highlight
 * entries matching frg.childlist and frg.childest. Reset zeroes the fragment's picks, confirm runs
 * frg.areaSearchRz, and dismissing only restores the anchor's colors.
 */
package com.selnevex.yunbu.views;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.SqTypeFragment.SqTypeAdapter1;
import com.selnevex.yunbu.adapter.shangquan.SqTypeFragment.SqTypeAdapter2;
import com.selnevex.yunbu.adapter.shangquan.SqTypeFragment.SqTypeAdapter3;
import com.selnevex.yunbu.model.type.ChildrenList;
import com.selnevex.yunbu.model.type.Childrenest;
import com.selnevex.yunbu.model.type.RzType;
import com.selnevex.yunbu.model.type.TypeList;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentBuy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTypePop {
    private FragmentBuy frg;
    private LinearLayout ll_below;
    private ListView lv1, lv2, lv3;
    private Button bt1, bt2;
    private PopupWindow pw;
    private TextView tv;
    /**
     * Cleared and refilled only on a successful response, so a failed later request leaves the
     * previously loaded tree in place.
     */
    private List<TypeList> list1 = new ArrayList<TypeList>();
    private List<ChildrenList> list2 = new ArrayList<ChildrenList>();
    private List<Childrenest> list3 = new ArrayList<Childrenest>();
    private SqTypeAdapter1 sqAdapter1;
    private Activity context;
    private SqTypeAdapter2 sqAdapter2;
    private SqTypeAdapter3 sqAdapter3;

    private RzType type;

    /**
     * Request parameters. Nothing is ever put in, so the request carries an empty map.
     */
    Map<String, Object> map = new HashMap<String, Object>();


    public MyTypePop(View tv, Activity context, FragmentBuy frg) {
        this.context = context;
        this.tv = (TextView) tv;
        this.frg = frg;
        // The adapters are created only inside the request callback. Until that callback has run,
        // sqAdapter1 to sqAdapter3 are null, and setListRz2/3 depend on them; reset() then only
        // clears the fragment's fields.
        buildePop();
    }

    @SuppressWarnings("deprecation")
    private void buildePop() {
        pw = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(
                R.layout.pop_sq, null);
        ll_below = (LinearLayout) view.findViewById(R.id.ll_below);
        lv1 = (ListView) view.findViewById(R.id.lv1);
        lv2 = (ListView) view.findViewById(R.id.lv2);
        lv3 = (ListView) view.findViewById(R.id.lv3);
        bt1 = (Button) view.findViewById(R.id.bt1);
        bt2 = (Button) view.findViewById(R.id.bt2);
        // Same layout shown as a full-screen popup. The background drawable lets outside touches
        // and the back key dismiss it.
        pw.setContentView(view);
        pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        // Issued on every build, so each showPop after hidePop fetches the type tree again and
        // builds fresh adapters when the reply arrives.
        getResut();
        ll_below.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                hidePop();
            }
        });
        bt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                reset();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                sure();
            }
        });
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Only the anchor's look is restored here; no fragment field is written back on
                // dismiss.
                tv.setBackgroundColor(ContextCompat.getColor(context, R.color.register_transparent));
                tv.setTextColor(ContextCompat.getColor(context, R.color.gray));
            }
        });
    }

    public void showPop() {
        if (pw == null) {
            // hidePop nulls pw, so this path rebuilds the view and sends a new request.
            buildePop();
        }
        pw.showAsDropDown(tv);
    }

    public void hidePop() {
        if (pw != null) {
            pw.dismiss();
            pw = null;
        }
    }

    /**
     * Only the first level is preselected, using frg.typelist. Levels 2 and 3 start empty until the
     * user picks a parent.
     */
    private void setListData() {
        // Adapters 3 and 2 are built from the still-empty list2 and list3, so the lower ListViews
        // show no rows until a parent is picked.
        sqAdapter3 = new SqTypeAdapter3(list3, context, frg);
        lv3.setAdapter(sqAdapter3);
        sqAdapter2 = new SqTypeAdapter2(list2, context, frg);
        lv2.setAdapter(sqAdapter2);
        //设置listview选中
        sqAdapter1 = new SqTypeAdapter1(list1, context, frg);
        for (int i = 0; i < list1.size(); i++) {
            TypeList pl = list1.get(i);
            // Example: with frg.typelist 5 and a first-level entry of ID 5 at position 2, row 2 is
            // highlighted. With 0 or an unknown ID, no row is.
            if (frg.typelist == pl.getId()) {
                sqAdapter1.setIndex(i);
                break;
            }
        }

        lv1.setAdapter(sqAdapter1);
    }

    /**
     * 网络请求,获取数据
     */
    public void getResut() {
        BaseRequest request = new BaseRequest(frg.getActivity(), "/BusinessCircle/getProcurementTypeListForMobile", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult object) {
                // A status code of 0 counts as success. Any other code, or a null result, skips
                // the copy.
                if (object != null && object.getStatusCode() == 0) {
                    RzType prvs = RzType.getData(object.getObject().toString());
                    List<TypeList> pl = prvs.getList();
                    list1.clear();
                    for (int i = 0; i < pl.size(); i++) {
                        TypeList vo = pl.get(i);
                        // Only ID and name are copied at each level, into new objects, so list1
                        // holds just the fields the lists use.
                        TypeList prv = new TypeList();
                        prv.setId(vo.getId());
                        prv.setName(vo.getName());
                        List<ChildrenList> cls = vo.getChildren();
                        List<ChildrenList> cll = new ArrayList<ChildrenList>();
                        for (int j = 0; j < cls.size(); j++) {
                            ChildrenList cv = cls.get(j);
                            ChildrenList cl = new ChildrenList();
                            cl.setName(cv.getName());
                            cl.setId(cv.getId());
                            List<Childrenest> rls = cv.getChildren();
                            List<Childrenest> rll = new ArrayList<Childrenest>();
                            for (int k = 0; k < rls.size(); k++) {
                                Childrenest rv = rls.get(k);
                                Childrenest rl = new Childrenest();
                                rl.setId(rv.getId());
                                rl.setName(rv.getName());
                                rll.add(rl);
                            }
                            cl.setChildren(rll);
                            cll.add(cl);
                        }
                        prv.setChildren(cll);
                        list1.add(prv);
                    }
                }
                // Called whatever the outcome, so the adapters are created even after a failed
                // request. On a first failure the top list is simply empty.
                setListData();
            }
        });
        request.doRequest();
    }


    public void setListRz2(List<ChildrenList> list) {
        // Clears key "2" and the highlight, then highlights the first entry whose ID equals
        // frg.childlist. Key "2" itself stays 0 here.
        frg.mapArea.put("2", 0);
        sqAdapter2.setIndex(-1);
        for (int i = 0; i < list.size(); i++) {
            ChildrenList cl = list.get(i);
            if (cl.getId() == frg.childlist) {
                sqAdapter2.setIndex(i);
                break;
            }
        }
        sqAdapter2.setList(list);
        //置0, 清空3级列表
        frg.mapArea.put("3", 0);
        sqAdapter3.setIndex(-1);
        sqAdapter3.setList(new ArrayList<Childrenest>());
    }

    public void setListRz3(List<Childrenest> list) {
        // Same pattern one level down, matching against frg.childest.
        frg.mapArea.put("3", 0);
        sqAdapter3.setIndex(-1);
        for (int i = 0; i < list.size(); i++) {
            Childrenest cl = list.get(i);
            if (cl.getId() == frg.childest) {
                sqAdapter3.setIndex(i);
                break;
            }
        }
        sqAdapter3.setList(list);
    }

    /**
     * Clears the fragment's three type fields and all three lists but leaves the popup open.
     * frg.typelist, which drives the level-1 preselection, is reset to 0 here.
     */
    private void reset() {
        frg.mapArea.put("1", 0);
        frg.mapArea.put("2", 0);
        frg.mapArea.put("3", 0);
        frg.typelist = 0;
        frg.childlist = 0;
        frg.childest = 0;
        if (sqAdapter1 == null) {
            return;
        }
        sqAdapter1.setIndex(-1);
        sqAdapter1.notifyDataSetChanged();
        sqAdapter2.setIndex(-1);
        sqAdapter2.setList(new ArrayList<ChildrenList>());
        sqAdapter2.notifyDataSetChanged();
        sqAdapter3.setIndex(-1);
        sqAdapter3.setList(new ArrayList<Childrenest>());
        sqAdapter3.notifyDataSetChanged();
    }

    private void sure() {
        // This does not close the popup.
        frg.areaSearchRz();
    }


}
