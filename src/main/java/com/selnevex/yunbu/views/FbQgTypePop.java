/*
 * Shows a three-level type picker in a full-screen popup dropped below an anchor view, working
 * against a PostMessageInfoActivity that holds the shared selection state. Building the popup
 * inflates the layout, wires the outside, reset and confirm clicks, and immediately requests the
 * type tree from the server. A reply is copied into list1 with its nested children and handed to
 * three list adapters. setListRz2 and setListRz3 swap the lower levels' rows. Chosen ids live in
 * the activity's mapArea under keys "1", "2" and "3" and in typelist, childlist and childest;
 * reset clears them and getNameByTypeId turns them back into a dashed name. Hiding discards the
 * window, so the next showPop rebuilds it and requests the data again.
 */
package com.selnevex.yunbu.views;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.SqTypeFragment.FbSqTypeAdapter1;
import com.selnevex.yunbu.adapter.shangquan.SqTypeFragment.FbSqTypeAdapter2;
import com.selnevex.yunbu.adapter.shangquan.SqTypeFragment.FbSqTypeAdapter3;
import com.selnevex.yunbu.model.type.ChildrenList;
import com.selnevex.yunbu.model.type.Childrenest;
import com.selnevex.yunbu.model.type.RzType;
import com.selnevex.yunbu.model.type.TypeList;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.shangquan.PostMessageInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FbQgTypePop {

    private PostMessageInfoActivity context;
    private View tv;
    private PopupWindow pw ;
    private ListView lv1 , lv2 ,lv3 ;
    private Button bt1 , bt2 ;
    private LinearLayout ll_below ;
    private FbSqTypeAdapter1 sqAdapter1 ;
    private FbSqTypeAdapter2 sqAdapter2 ;
    private FbSqTypeAdapter3 sqAdapter3 ;
    private RzType type ;
    /**
     * Top-level types with their nested children, refilled only by a successful reply and read by
     * setListData and getNameByTypeId.
     */
    private List<TypeList> list1 = new ArrayList<TypeList>() ;
    /**
     * These empty lists seed the second- and third-level adapters. getResut builds its nested
     * lists in locals of the same names, so these fields stay empty here.
     */
    private List<ChildrenList> list2 = new ArrayList<ChildrenList>() ;
    private List<Childrenest> list3 = new ArrayList<Childrenest>() ;
    /**
     * Request parameters sent with the type request; nothing is put into it, so it goes out empty.
     */
    Map<String,Object> map = new HashMap<>() ;

    public FbQgTypePop(View v , PostMessageInfoActivity context){
        this.context = context ;
        this.tv  = v ;
        buildePop() ;
    }

    /**
     * Every call creates a new window and new views and sends a new request. The adapters are
     * recreated only when that reply arrives.
     */
    private void buildePop(){
        pw = new PopupWindow(context) ;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_sq, null) ;

        ll_below = (LinearLayout) view.findViewById(R.id.ll_below) ;
        lv1 = (ListView) view.findViewById(R.id.lv1);
        lv2 = (ListView) view.findViewById(R.id.lv2);
        lv3 = (ListView) view.findViewById(R.id.lv3) ;
        bt1  = (Button) view.findViewById(R.id.bt1) ;
        bt2 = (Button) view.findViewById(R.id.bt2);

        pw.setContentView(view);
        pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT) ;
        pw.setHeight(ViewGroup.LayoutParams.MATCH_PARENT) ;
        pw.setFocusable(true) ;
        pw.setOutsideTouchable(true) ;
        // A background drawable lets the window dismiss on outside touches together with the
        // focusable and outside-touchable settings.
        pw.setBackgroundDrawable(new BitmapDrawable()) ;
        getResut();

        ll_below.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                hidePop() ;
            }
        });
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                reset() ;
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                sure() ;
            }
        });

    }

    /**
     * After hidePop has set pw to null, this rebuilds the whole popup, including a fresh network
     * request, before showing it below the anchor.
     */
    public void showPop(){
        if(pw == null){
            buildePop() ;
        }

        pw.showAsDropDown(tv) ;


    }



    public void hidePop(){
        if(pw != null){
            pw.dismiss();
            // Dropping the window here is what makes the next showPop build a new one.
            pw = null ;
        }

    }

    /**
     * 设置listview   value
     */
    private void setListData() {
        sqAdapter3 = new FbSqTypeAdapter3(list3, context) ;
        lv3.setAdapter(sqAdapter3);
        sqAdapter2 = new FbSqTypeAdapter2(list2, context) ;
        lv2.setAdapter(sqAdapter2);
        sqAdapter1 = new FbSqTypeAdapter1(list1, context) ;
        for (int i = 0; i < list1.size(); i++) {
            TypeList info = list1.get(i);
            // Marks the first-level row whose id equals the activity's typelist. For example,
            // typelist 5 with ids [3, 5, 9] selects index 1; if nothing matches, setIndex is not
            // called.
            if(context.typelist == info.getId()){
                sqAdapter1.setIndex(i);
                break;
            }
        }
        lv1.setAdapter(sqAdapter1);
    }


    public void getResut() {
        // The callback runs setListData whether or not the reply succeeded. On a null reply or a
        // nonzero status code, the adapters are built from whatever list1 already holds.
        BaseRequest baseRequest = new BaseRequest(context, "/BusinessCircle/getProcurementTypeListForMobile", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        RzType type  = RzType.getData(netResult.getObject().toString()) ;
                        List<TypeList>  typelists = type.getList();
                        // 重新打开弹窗时会再次请求，先清空旧数据
                        list1.clear();
                        // Rebuilds every level from the reply as new objects carrying only id,
                        // name and children, so list1 holds copies rather than the parsed RzType
                        // items.
                        for (int i = 0; i < typelists.size(); i++) {
                            TypeList  info = typelists.get(i) ;
                            TypeList typelist = new TypeList();
                            typelist.setId(info.getId());
                            typelist.setName(info.getName());
                            List<ChildrenList> childrenList = info.getChildren();
                            List<ChildrenList> list2 = new ArrayList<ChildrenList>();
                            for (int j = 0; j < childrenList.size(); j++) {
                                ChildrenList children = childrenList.get(j);
                                ChildrenList childrenList2 = new ChildrenList();
                                childrenList2.setName(children.getName());
                                childrenList2.setId(children.getId());
                                List<Childrenest> cc = children.getChildren();
                                List<Childrenest> list3 = new ArrayList<Childrenest>();
                                for (int k = 0; k < cc.size(); k++) {
                                    Childrenest childrenest = cc.get(k);
                                    Childrenest  info3 = new Childrenest();
                                    info3.setId(childrenest.getId());
                                    info3.setName(childrenest.getName());
                                    list3.add(info3);
                                }
                                childrenList2.setChildren(list3);
                                list2.add(childrenList2);
                            }
                            typelist.setChildren(list2);
                            list1.add(typelist);
                        }
                    }
                }
                setListData();
            }
        });
        baseRequest.doRequest();
    }


    /**
     * 切换二级类型列表数据
     */
    public void setListRz2(List<ChildrenList> cityList){

        // Clears the stored second- and third-level ids to 0, then marks the row matching
        // childlist. -1 is set first so that it remains when no row matches, and the third level
        // is emptied because its rows depend on this choice. This needs the adapters from
        // setListData, so it must not run before the reply.
        context.mapArea.put("2",0 ) ;
        sqAdapter2.setIndex(-1);
        for (int i = 0; i < cityList.size(); i++) {
            ChildrenList info = cityList.get(i);
            if(context.childlist == info.getId()){
                sqAdapter2.setIndex(i);
                break;
            }
        }
        sqAdapter2.setList(cityList);
        context.mapArea.put("3",0 ) ;
        sqAdapter3.setIndex(-1);
        sqAdapter3.setList(new ArrayList<Childrenest>());
    }

    /**
     * 切换三级类型列表数据
     */
    public void setListRz3(List<Childrenest> regionList){
        // Works like the second-level switch but only clears key "3"; -1 stays selected when no
        // row's id equals childest.
        context.mapArea.put("3",0 ) ;
        sqAdapter3.setIndex(-1);
        for (int i = 0; i < regionList.size(); i++) {
            Childrenest info = regionList.get(i);
            if(context.childest == info.getId()){
                sqAdapter3.setIndex(i);
                break;
            }
        }
        sqAdapter3.setList(regionList);
    }



    /**
     * 重置
     */
    private void reset(){
        // Clears the shared selection even before the data has loaded. The adapter updates after
        // the null check run only once setListData has created all three adapters.
        context.mapArea.put("1",0 ) ;
        context.mapArea.put("2",0 ) ;
        context.mapArea.put("3",0 ) ;

        context.typelist = 0 ;
        context.childlist = 0 ;
        context.childest = 0 ;
        if (sqAdapter1 == null) {
            return ;
        }
        sqAdapter1.setIndex(-1) ;
        sqAdapter1.notifyDataSetChanged();
        sqAdapter2.setIndex(-1) ;
        sqAdapter2.setList(new ArrayList<ChildrenList>());
        sqAdapter2.notifyDataSetChanged();
        sqAdapter3.setIndex(-1) ;
        sqAdapter3.setList(new ArrayList<Childrenest>());
        sqAdapter3.notifyDataSetChanged();
    }

    /**
     * 确定
     */
    private void sure(){
        // Confirming only hands off to the activity's areaSearchRz; the popup is not hidden here.
        context.areaSearchRz() ;
    }


    /**
     * Walks the tree by the ids in mapArea: the matching top-level name, then "-" plus the
     * matching child name, then "-" plus the matching third-level name, stopping at the first
     * miss. For example, ids 5, 7, 0 where 5 is "A" and 7 is "B" give "A-B", unless a third-level
     * item under 7 has id 0. No top-level match returns an empty string. Each key must be present
     * when reached, since intValue is called on its value.
     */
    public String getNameByTypeId(){
        String typename = "" ;

        for (TypeList typeList : list1){
            if(typeList.getId() == context.mapArea.get("1").intValue()){
                typename += typeList.getName() ;
                List<ChildrenList> list2 = typeList.getChildren() ;
                for (ChildrenList temp2 : list2){

                    if(temp2.getId() == context.mapArea.get("2").intValue()){
                        typename += "-"+temp2.getName() ;
                        List<Childrenest> list3 = temp2.getChildren() ;
                        for(Childrenest temp3 : list3){
                            if(temp3.getId() == context.mapArea.get("3").intValue()){
                                typename += "-"+ temp3.getName() ;
                                break ;
                            }
                        }
                        break ;
                    }
                }
                break ;
            }
        }

        return typename ;
    }
}
