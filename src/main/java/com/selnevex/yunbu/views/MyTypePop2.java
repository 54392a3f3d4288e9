/*
 * Shows a full-screen dropdown below a TextView, holding three list views for a three-level type
 * tree that each build fetches from /BusinessCircle/getProcurementTypeListForMobile. buildePop
 * inflates the layout and starts getResut. Its callback copies the tree into list1, and
 * setListData then creates the three adapters. The public setListRz2 and setListRz3 refill the
 * second and third lists and mark the rows that match the ids stored in frg. reset clears the
 * choice in frg and in every list, and sure hands the search to frg.areaSearchRz.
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
import com.selnevex.yunbu.adapter.shangquan.SqSellTypeFragment.SqSellTypeAdapter1;
import com.selnevex.yunbu.adapter.shangquan.SqSellTypeFragment.SqSellTypeAdapter2;
import com.selnevex.yunbu.adapter.shangquan.SqSellTypeFragment.SqSellTypeAdapter3;
import com.selnevex.yunbu.model.type.ChildrenList;
import com.selnevex.yunbu.model.type.Childrenest;
import com.selnevex.yunbu.model.type.RzType;
import com.selnevex.yunbu.model.type.TypeList;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentSell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Filter popup with three linked lists for a three-level type tree. It reads and writes the
 * current choice in frg (typelist, childlist, childest and mapArea keys "1" to "3").
 */
public class MyTypePop2 {
	private Button bt1,bt2;
	private LinearLayout ll_below;
	private TextView tv;
	private PopupWindow pw;
	private Activity context;
	private ListView lv1,lv2,lv3;
	private RzType type;
	private List<TypeList>list1=new ArrayList<TypeList>();
	private List<ChildrenList>list2=new ArrayList<ChildrenList>();
	private List<Childrenest>list3=new ArrayList<Childrenest>();
	private SqSellTypeAdapter1 sqAdapter1;
	private SqSellTypeAdapter2 sqAdapter2;
	private SqSellTypeAdapter3 sqAdapter3;
	private FragmentSell frg;
	/**
	 * Request parameters for getResut; nothing is put into it here, so the request is sent with an
	 * empty map.
	 */
	Map<String, Object> map = new HashMap<>();
	/**
	 * v must be a TextView, because it is cast on entry; the popup drops down below it. The popup
	 * is built and the request is sent during construction.
	 */
	public MyTypePop2(View v,Activity context,FragmentSell frg) {
		this.context = context;
		this.tv = (TextView)v;
		this.frg=frg;
		buildePop();
	}

	private void buildePop() {
		pw = new PopupWindow(context);
		View contentView = LayoutInflater.from(context).inflate(R.layout.pop_sq, null);
		ll_below=(LinearLayout)contentView.findViewById(R.id.ll_below);
		lv1=(ListView) contentView.findViewById(R.id.lv1);
		lv2=(ListView) contentView.findViewById(R.id.lv2);
		lv3=(ListView) contentView.findViewById(R.id.lv3);
		bt1=(Button) contentView.findViewById(R.id.bt1);
		bt2=(Button) contentView.findViewById(R.id.bt2);

		pw.setContentView(contentView);
		pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		pw.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		pw.setFocusable(true);
		pw.setOutsideTouchable(true);
		pw.setBackgroundDrawable(new BitmapDrawable());
		// The adapters are created only when the response arrives. Until then sqAdapter1 to
		// sqAdapter3 are null; setListRz2 and setListRz3 depend on them, and reset then only clears
		// the fields in frg.
		getResut();

		// Taps on the area below the lists close the popup through hidePop, which also discards
		// pw.
		ll_below.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				hidePop();
			}
		});
		bt1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
                reset();
			}
		});
		bt2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
                    sure();
			}
		});

		// Runs on every dismissal, whether it comes from hidePop or from a touch outside, and sets
		// the anchor back to the register_transparent background and gray text.
		pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				tv.setBackgroundColor(ContextCompat.getColor(context,R.color.register_transparent));
				tv.setTextColor(ContextCompat.getColor(context,R.color.gray));
			}
		});
	}

	/**
	 * A new popup is built only after hidePop has cleared pw, and that rebuild also sends a new
	 * request through getResut. A popup closed by an outside touch keeps pw and is shown again as
	 * it was.
	 */
	public void showPop() {
		if (pw == null) {
			buildePop();
		}
		pw.showAsDropDown(tv);
	}

	/**
	 * Setting pw to null makes the next showPop build a fresh window instead of reusing this one.
	 */
	public void hidePop() {
		if (pw != null) {
			pw.dismiss();
			pw = null;
		}
	}
	
	/**
	 * Called from the request callback. Lists two and three start with the fields list2 and list3,
	 * which the same-named locals in getResut do not fill, so those lists stay empty until
	 * setListRz2 or setListRz3 supplies data.
	 */
	private void setListData() {
		    sqAdapter3=new SqSellTypeAdapter3(list3,context,frg);
			lv3.setAdapter(sqAdapter3);
		    sqAdapter2=new SqSellTypeAdapter2(list2,context,frg);
			lv2.setAdapter(sqAdapter2);
		    sqAdapter1=new SqSellTypeAdapter1(list1,context,frg);
			// The row marked in the first list is the one whose id equals frg.typelist. The index is
			// set before setAdapter so the first draw shows it.
			for (int i = 0; i <list1.size(); i++) {
				TypeList info=list1.get(i);
				if(frg.typelist==info.getId()){
					sqAdapter1.setIndex(i);
					break;
				}
			}
			lv1.setAdapter(sqAdapter1);
	}
	/**
	 * On a response with status 0, each node is copied into new TypeList, ChildrenList and
	 * Childrenest objects that carry only id, name and children. setListData runs even when the
	 * result is null or the status is not 0, so the adapters exist after any response, and list1
	 * is then left as it was.
	 */
	public void getResut() {

		BaseRequest request = new BaseRequest(frg.getActivity(), "/BusinessCircle/getProcurementTypeListForMobile", map, new IFeedBack() {
			@Override
			public void feedBack(NetResult netResult) {
				if(netResult!=null){
						if (netResult.getStatusCode() == 0) {
							RzType type = RzType.getData(netResult.getObject().toString());
							List<TypeList> typeLists = type.getList();
							// copy the three-level type tree into list1
							for (int i = 0; i < typeLists.size(); i++) {
								TypeList object1=typeLists.get(i);
								TypeList typelist=new TypeList();
								typelist.setId(object1.getId());
								typelist.setName(object1.getName());
								List<ChildrenList> childrenList = object1.getChildren();
                                List<ChildrenList> list2=new ArrayList<ChildrenList>();
								for (int j = 0; j < childrenList.size(); j++) {
									ChildrenList children = childrenList.get(j);
									ChildrenList childrenList2=new ChildrenList();
									childrenList2.setName(children.getName());
									childrenList2.setId(children.getId());
									List<Childrenest>cc=children.getChildren();
									List<Childrenest>list3=new ArrayList<Childrenest>();
									for (int k = 0; k <cc.size(); k++) {
										Childrenest childrenest = cc.get(k);
										Childrenest info3=new Childrenest();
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
		request.doRequest();
	}

	/**
	 * Shows a new second level and empties the third. Example: cityList has ids 5, 8 and 9 and
	 * frg.childlist is 8, so index 1 is marked; with no match the index stays -1. mapArea keys "2"
	 * and "3" go back to 0, because a third-level choice from the previous parent no longer
	 * applies. setListData must already have run, since both adapters are used directly.
	 */
	public void setListRz2(List<ChildrenList> cityList) {
		frg.mapArea.put("2",0);
		sqAdapter2.setIndex(-1);
		for (int i = 0; i <cityList.size(); i++) {
			ChildrenList info=cityList.get(i);
			if(frg.childlist==info.getId()){
				sqAdapter2.setIndex(i);
				break;
			}
		}
		sqAdapter2.setList(cityList);

		frg.mapArea.put("3",0);
		sqAdapter3.setIndex(-1);
		sqAdapter3.setList(new ArrayList<Childrenest>());

	}
	/**
	 * Matches the third level against frg.childest in the same way as setListRz2, and leaves the
	 * first two levels untouched.
	 */
	public void setListRz3(List<Childrenest> regionList) {
		frg.mapArea.put("3",0);
		sqAdapter3.setIndex(-1);
		for (int i = 0; i <regionList.size(); i++) {
			Childrenest info=regionList.get(i);
			if(frg.childest==info.getId()){
				sqAdapter3.setIndex(i);
				break;
			}
		}
		sqAdapter3.setList(regionList);
	}
	/**
	 * frg is cleared before the null check, so a reset before the response arrives still clears
	 * the stored choice. Checking only sqAdapter1 is enough, because setListData assigns it after
	 * the other two.
	 */
	private void reset() {
		frg.mapArea.put("1",0);
		frg.mapArea.put("2",0);
		frg.mapArea.put("3",0);
		frg.typelist=0;
		frg.childlist=0;
		frg.childest=0;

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
	/**
	 * Runs the search in frg with whatever choice frg holds; the popup is not closed here.
	 */
	private void sure() {
		frg.areaSearchRz();
	}
}
