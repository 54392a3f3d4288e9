/*
 * Supplier picker screen. It fetches letter-grouped suppliers from the BusinessCircle service and
 * flattens them into a list backed by BSAdapter. The user can tick rows, filter by typed text,
 * jump by index letter and search through SearchActivity. getHttp's callback rebuilds map,
 * parentlist and the flat supplierlist1 and hands them to the adapter. Taps add items to or remove
 * them from supplierlist, which the confirm button returns to the caller with result code 1110.
 * Search results come back through onActivityResult and trigger a new fetch filtered by
 * SupplierName.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.BSAdapter;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.model.shangquan.BusinessSupplierInfoModle1;
import com.selnevex.yunbu.model.shangquan.SupplierInfoListModle;
import com.selnevex.yunbu.model.shangquan.SupplierListModle;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.ui.Suppierstest.CharacterParser;
import com.selnevex.yunbu.ui.Suppierstest.SideBar;
import com.selnevex.yunbu.ui.yangpin.SearchActivity;
import com.selnevex.yunbu.views.TopBarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 关联供应商 界面
 */
public class BSActivity extends BaseActivity {
    @Bind(R.id.topbar)
    TopBarView topbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.layout_supplieryewu)
    LinearLayout layout_supplieryewu;
    @Bind(R.id.sidebar)
    SideBar sidebar;
    @Bind(R.id.centerHintTv)
    TextView centerHintTv;
    @Bind(R.id.edt_search)
    EditText edt_search;
    /**
     * Intent shared by the add and search buttons; it is created in init, which runs after
     * inittopbar but still inside onCreate, so it exists before any click.
     */
    private Intent intent;
    /**
     * When true, every onResume triggers a fresh fetch; the flag is public and static, and this
     * class only reads it.
     */
    public static boolean isgethttp = false;
    /**
     * Maps a group key to the suppliers of that group; filled by getHttp or parseSupplierJson and
     * passed to the adapter with setMap.
     */
    private Map<String, List<SupplierInfoListModle>> map;
    /**
     * Index letters, in the order the server returns the groups.
     */
    private List<String> parentlist;
    private List<SupplierInfoListModle> list;
    /**
     * One toggle flag per list position, sized 1000 in onCreate, so it covers positions 0 to 999
     * and is keyed by row position rather than by supplier.
     */
    private boolean[] isChecked;
    private BSAdapter mAdapter;
    /**
     * Suppliers the user has ticked; the confirm button sends this list back.
     */
    private List<SupplierInfoListModle> supplierlist;
    /**
     * Flat list of every parsed supplier that backs mAdapter. It is cleared and refilled on each
     * successful fetch, so the adapter sees new data through the same list object.
     */
    private List<SupplierInfoListModle> supplierlist1;
    private SupplierInfoListModle businessinfoModle;
    private static final int REQUEST_CODE = 0x111;
    private int BusinessTypeID = 0;
    /**
     * Search term from SearchActivity; while it is empty, requests carry no SupplierName filter.
     */
    private String SupplierName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bs_activity);
        ButterKnife.bind(this);
        inittopbar();
        // getHttp runs before init, so its feedback, which uses the map, parentlist, supplierlist1
        // and mAdapter created in init, relies on arriving only after init has finished.
        getHttp();
        init();
        // Allocated last; only the item click listener reads it, and that listener cannot fire
        // until onCreate returns.
        isChecked = new boolean[1000];
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isgethttp) {
            getHttp();
        }
    }

    private void init() {
        businessinfoModle = new SupplierInfoListModle();
        intent = new Intent();
        parentlist = new ArrayList<>();
        supplierlist = new ArrayList<>();
        supplierlist1 = new ArrayList<>();
        mAdapter = new BSAdapter(BSActivity.this, supplierlist1, R.layout.list_item);
        map = new HashMap<>();
        listview = (ListView) findViewById(R.id.listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the flag first, then uses the new value to choose between two paths: show
                // the selected icon and add the item, or show the unselected icon and remove it.
                // remove takes out the first equal entry.
                isChecked[position] = !isChecked[position];
                SupplierInfoListModle suppliername = mAdapter.getItem(position);
                // Runs the adapter's getView again with the tapped row as the convert view, to
                // reach that row's selection icon.
                View rootView = mAdapter.getView(position, view, parent);
                ImageView iv_select = (ImageView) rootView.findViewById(R.id.iv_select);
                if (isChecked[position]) {
                    iv_select.setImageResource(R.drawable.selected);
                    supplierlist.add(suppliername);
                } else {
                    iv_select.setImageResource(R.drawable.unselect);
                    supplierlist.remove(suppliername);
                }
            }
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mAdapter != null) {
                    // An emptied search box restores the full data through resetData; any other
                    // text filters through queryData with the whole typed string.
                    int len = s.length();
                    if (len == 0) {
                        mAdapter.resetData();
                    } else if (len > 0) {
                        String keyword = s.toString();
                        mAdapter.queryData(keyword);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        sidebar.setOnSelectListener(new SideBar.OnSelectListener() {
            @Override
            public void onSelect(String s) {
                centerHintTv.setVisibility(View.VISIBLE);
                centerHintTv.setText(s);
                // '#' jumps to the top. Any other label becomes a zero-based section by
                // subtracting 65 from the code of its first char; for example, 'C' (67) gives
                // section 2, whose start position comes from the adapter.
                if ("#".equals(s)) {
                    listview.setSelection(0);
                } else {
                    int section = s.toCharArray()[0];
                    int pos = mAdapter.getPositionForSection(section - 65);
                    listview.setSelection(pos);
                }
            }

            @Override
            public void onMoveUp(String s) {
                centerHintTv.setVisibility(View.GONE);
                centerHintTv.setText(s);
            }
        });
    }

    private void inittopbar() {
        topbar.setTitle(getString(R.string.supplier));
        topbar.setaddImageVisibility(View.VISIBLE);
        topbar.setaddImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(BSActivity.this, BusinessSupplierDetailsActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        topbar.setRightTextVisibility(View.VISIBLE);
        topbar.setRightText("确定");
        topbar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BSActivity.this, PostAndAddSuppliers1.class);
                // supplierlist is an ArrayList, so the cast to Serializable holds for the list
                // itself. The caller receives the ticked suppliers under the key supplierlist
                // together with result code 1110.
                intent.putExtra("supplierlist", (Serializable) supplierlist);
                setResult(1110, intent);
                finish();
            }
        });

        topbar.setRightImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(BSActivity.this, SearchActivity.class);
                // Search results return to onActivityResult under REQUEST_CODE; the down-in
                // animation plays as SearchActivity opens.
                startActivityForResult(intent, REQUEST_CODE);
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
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // Only result code 529 for the search request is handled. The returned
                // SearchContent replaces the current filter, and the list is fetched again.
                if (resultCode == 529) {
                    String s = data.getStringExtra("SearchContent");
                    SupplierName = s;
                    getHttp();
                }
                break;
            default:
                break;
        }
    }

    /**
     * @category 网络连接
     * @category 供应商列表
     */
    public void getHttp() {
        Map<String, Object> mapp = new HashMap<String, Object>();
        // The filter is added only when a search term is set, so the first load asks for the whole
        // list.
        if (!TextUtils.isEmpty(SupplierName)) {
            mapp.put("SupplierName", SupplierName);
        }
        BaseRequest request = new BaseRequest(this, "/BusinessCircle/GetSupplierListForMobile", mapp,
                new IFeedBack() {
                    @Override
                    public void feedBack(NetResult n) {
                        // A null result, or any status other than 0, changes nothing, and in that
                        // case the loading dialog is not dismissed here.
                        if (n == null) {
                            return;
                        }
                        if (n.getStatusCode() == 0) {
                            BusinessSupplierInfoModle1 dataModle =
                                    BusinessSupplierInfoModle1.getjson(n.getObject().toString());
                            // A failed parse also returns before the old data is cleared, so the
                            // list keeps showing the previous result.
                            if (dataModle == null) {
                                return;
                            }
                            // Clearing in place keeps the adapter's reference to supplierlist1
                            // valid while it is rebuilt.
                            map.clear();
                            parentlist.clear();
                            supplierlist1.clear();
                            // list is created once before the group loop, so every map entry
                            // refers to this same list, which ends up holding the suppliers of all
                            // groups.
                            list = new ArrayList<SupplierInfoListModle>();
                            for (int j = 0; j < dataModle.getList().size(); j++) {
                                parentlist.add(dataModle.getList().get(j).getLetter());
                                List<SupplierInfoListModle> supinfo = dataModle.getList().get(j).getSupplierInfoList();
                                for (int i = 0; i < supinfo.size(); i++) {
                                    Log.d("parentlist.size", parentlist.size() + "");
                                    // Copies only the name, email and email status into a new
                                    // model; no other field of the server item is carried over.
                                    SupplierInfoListModle modle = new SupplierInfoListModle();
                                    modle.setSupplierName(supinfo.get(i).getSupplierName());
                                    modle.setEmail(supinfo.get(i).getEmail());
                                    modle.setEmailStatus(supinfo.get(i).getEmailStatus());
                                    //汉字转换成拼音
                                    String name = modle.getSupplierName();
                                    // Null or empty names get no first letter. For any other name,
                                    // 32 is subtracted from the first char of the first
                                    // character's pinyin, which turns a lowercase ASCII letter
                                    // into uppercase; for example, 'z' (122) becomes 'Z' (90).
                                    if (!TextUtils.isEmpty(name) && name.length() > 0) {
                                        CharacterParser characterParser = CharacterParser.getInstance();
                                        //汉字转换成拼音
                                        String pinyin = characterParser.getPinYinSpelling(name.substring(0, 1));
                                        //拼音首字母转成大写
                                        char firstletter = (char) (pinyin.charAt(0) - 32);
                                        modle.setFirstLetter(firstletter);
                                    }
                                    list.add(modle);
                                    supplierlist1.add(modle);
                                    // Sorting after every insertion keeps list in pinyin order at
                                    // each step; the end result matches a single sort done after
                                    // the loop.
                                    Collections.sort(list, comparator);
                                }
                                // The key is the group object's toString(), not the letter taken
                                // from getLetter().
                                map.put(dataModle.getList().get(j).toString(), list);
                            }
                            // The adapter receives the letters and groups and is set on the list
                            // view again, so the list redraws with the rebuilt data.
                            mAdapter.setPlist(parentlist);
                            mAdapter.setMap(map);
                            listview.setAdapter(mAdapter);
                            dismissLoadingDialog();
                        }
                    }
                }
        );
        request.doRequest();
    }

    /**
     * Alternative path that passes each group's supplier list, as a string, to parseSupplierJson,
     * then hands the result to the adapter the same way getHttp does. It does not clear earlier
     * data first.
     */
    private void jiexi(BusinessSupplierInfoModle1 model) {
        for (int i = 0; i < model.getList().size(); i++) {
            String object = model.getList().get(i).getSupplierInfoList().toString();
            parseSupplierJson(object);
        }
        mAdapter.setPlist(parentlist);
        mAdapter.setMap(map);
        listview.setAdapter(mAdapter);
        dismissLoadingDialog();
    }

    /**
     * @category 解析数据
     * @category 供应商列表
     */
    private void parseSupplierJson(String string) {
        // Any parse or cast error is swallowed by the catch below, and work done before the
        // failure stays; for example, the letter may already be in parentlist with no matching map
        // entry.
        try {
            // Each group string must be a JSON array shaped [letter, [[id, name, status], ...]].
            // Element 0 becomes the group letter and map key; element 1 holds one array per
            // supplier.
            JSONArray onejsonArray = new JSONArray(string);
            // A fresh list is created per group here, so each map entry holds only its own
            // suppliers.
            list = new ArrayList<SupplierInfoListModle>();
            Log.d("数据", String.valueOf(onejsonArray.get(0)));
            parentlist.add((String) onejsonArray.get(0));
            JSONArray twojsonArray = new JSONArray(String.valueOf(onejsonArray.get(1).toString()));
            for (int i = 0; i < twojsonArray.length(); i++) {
                String twoobject = twojsonArray.get(i).toString();
                Log.d("parentlist.size", parentlist.size() + "");
                SupplierInfoListModle modle = new SupplierInfoListModle();
                JSONArray treejsonArray = new JSONArray(twoobject);
                // Each pass writes the same three fields from indexes 0, 1 and 2, so the result
                // equals a single pass. A row with one or two elements throws, and an empty row
                // yields a model with no fields set.
                for (int j = 0; j < treejsonArray.length(); j++) {
                    modle.setSupplierID((Integer) treejsonArray.get(0));
                    modle.setSupplierName((String) treejsonArray.get(1));
                    modle.setStatus((Integer) treejsonArray.get(2));
                    //汉字转换成拼音
                    String name = modle.getSupplierName();
                    if (!TextUtils.isEmpty(name) && name.length() > 0) {
                        CharacterParser characterParser = CharacterParser.getInstance();
                        //汉字转换成拼音
                        String pinyin = characterParser.getPinYinSpelling(name.substring(0, 1));
                        //拼音首字母转成大写
                        char firstletter = (char) (pinyin.charAt(0) - 32);
                        modle.setFirstLetter(firstletter);
                    }
                }
                list.add(modle);
                supplierlist1.add(modle);
                Collections.sort(list, comparator);
            }
            map.put(String.valueOf(onejsonArray.get(0)), list);
        } catch (Exception e) {
        }
    }

    /**
     * @category 排序
     */
    private Comparator<SupplierInfoListModle> comparator = new Comparator<SupplierInfoListModle>() {

        // Orders suppliers by the full pinyin spelling of their names using String.compareTo,
        // which compares char codes rather than following locale rules.
        @Override
        public int compare(SupplierInfoListModle lhs, SupplierInfoListModle rhs) {
            CharacterParser characterParser = CharacterParser.getInstance();
            String str1 = characterParser.getPinYinSpelling(lhs.getSupplierName());
            String str2 = characterParser.getPinYinSpelling(rhs.getSupplierName());
            return str1.compareTo(str2);
        }
    };
}
