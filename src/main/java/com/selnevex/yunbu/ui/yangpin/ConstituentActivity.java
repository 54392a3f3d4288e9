/*
 * Lets the user pick fabric constituents and give each one a percentage until they total 100, then
 * returns the picks to the caller. Preselected IDs and percentages arrive as two intent strings.
 * gethttp fetches up to 200 constituents, filtered by the search box when it has text; toChengfens
 * turns each row into a ChengFenPersent, and machList marks the preselected rows and deducts their
 * shares from residue. residue is the unassigned percentage, shared by the row click handler, the
 * dialog callbacks and the confirm button.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.base.BaseAdapterHelper;
import com.selnevex.yunbu.adapter.base.QuickAdapter;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.model.ChengFenPersent;
import com.selnevex.yunbu.model.constituent.ConstituentBaseModel;
import com.selnevex.yunbu.network.FeedBackBase;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.GetConstituentRequest;
import com.selnevex.yunbu.utils.StringUtil;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;
import com.selnevex.yunbu.views.dialog.ContituentSelectDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConstituentActivity extends BaseActivity {
    /**
     * Receives the names of matched preselected constituents in machList, and nothing in this
     * class clears it between reloads.
     */
    private List<String> getNameList = new ArrayList<>();
    private List<String> getidList = new ArrayList<>();
    private List<String> getBfbList = new ArrayList<>();
    private List<ChengFenPersent> constis = new ArrayList<>();
    @Bind(R.id.lt_constituent)
    ListView lt_constituent;

    @Bind(R.id.topbar)
    TopBarView topbar;

    @Bind(R.id.imgsearch)
    ImageView imgsearch;

    @Bind(R.id.edt_search)
    EditText edt_search;

    @Bind(R.id.imgadd)
    ImageView imgadd;

    @Bind(R.id.txt_search)
    TextView txt_search;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The caller's preselection, a list of constituent IDs and a parallel list of percentage
     * strings. Both are read once in onCreate and split again on every reload, so each refresh
     * restores this preselection rather than the user's edits.
     */
    private String ClothCotentIdStr, ClothCotentValueStr;
    /**
     * Returned under SelePersentcf on confirm. The dialog's confirm removes an item before adding
     * it, so tapping the same row again does not list it twice.
     */
    private ArrayList<ChengFenPersent> selecgChenfenPersent = new ArrayList<>();
    private Context cnt;
    private ContituentSelectDialog contituentSelectDialog;
    private QuickAdapter<ChengFenPersent> constituentAdapter;
    /**
     * Percentage picked on the wheel. It starts at residue each time a dialog opens, so confirming
     * without scrolling assigns the whole remaining share.
     */
    private int Scorllednum;
    private final int REQUESTADDCONSTI = 1;
    private String dialogtitle;
    /**
     * Unassigned percentage. The top bar's confirm returns the selection only when this is not
     * positive.
     */
    private int residue = 100;

    @OnClick(R.id.txt_search)
    void onInitView() {
        // Swaps the placeholder text for the search icon and the input box.
        imgsearch.setVisibility(View.VISIBLE);
        edt_search.setVisibility(View.VISIBLE);
        txt_search.setVisibility(View.GONE);
        edt_search.setFocusable(true);
    }

    @OnClick(R.id.imgsearch)
    void onSearch() {
        startRefresh();
    }

    @OnClick(R.id.imgadd)
    void onAddchenfen() {
        Intent intent = new Intent(this, AddChenfenActivity.class);
        startActivityForResult(intent, REQUESTADDCONSTI);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from AddChenfenActivity reloads the list, so a newly added
        // constituent appears; a cancelled add leaves the list as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUESTADDCONSTI) {
                startRefresh();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.constituent_activity);
        ButterKnife.bind(this);
        ClothCotentIdStr = getIntent().getStringExtra("ClothCotentIdStr");
        ClothCotentValueStr = getIntent().getStringExtra("ClothCotentValueStr");
        initDate();
    }

    public void startRefresh() {
        // Reset before loading because machList subtracts the preselected percentages from residue
        // again on every load.
        residue = 100;
        gethttp();
    }

    public void initDate() {
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swipeRefreshLayout.setBackgroundColor(Color.GREEN);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                residue = 100;
                gethttp();
            }
        });


        // Sets the refresh spinner's end position 24dp down, converted to pixels for this screen's
        // density.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        cnt = this;

        contituentSelectDialog = new ContituentSelectDialog(cnt).builder();
        topbar.setTitle(getString(R.string.chengfen));
        topbar.setRightTextVisibility(View.VISIBLE);
        topbar.setRightText(getString(R.string.maketrue));
        topbar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with picks of 60 and 30 residue is 10, so a toast is shown and the
                // activity stays open.
                if (residue > 0) {
                    UHelper.showToast("成分不到百分百,请添加或修改");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("SelePersentcf", selecgChenfenPersent);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        constituentAdapter = new QuickAdapter<ChengFenPersent>(cnt, R.layout.item_gri_constituent, constis) {

            @Override
            protected void convert(BaseAdapterHelper helper, final ChengFenPersent item) {
                final ImageView radConsti = helper.getView(R.id.rad_item);
                final TextView txt_persent = helper.getView(R.id.txt_persent);
                LinearLayout lin_consti_item = helper.getView(R.id.lin_consti_item);

                helper.setText(R.id.txt_constitype, item.getSelectCfName());
                // The percent check below overwrites the text set here, so a selected item at 0%
                // shows no text.
                if (item.isSelect()) {
                    radConsti.setImageResource(R.drawable.selected);
                    helper.setText(R.id.txt_persent, item.getPersent() + "%");
                } else {
                    radConsti.setImageResource(R.drawable.unselect);
                    helper.setText(R.id.txt_persent, "");
                }

                if (item.getPersent() == 0) {
                    txt_persent.setText("");
                } else {
                    txt_persent.setText(item.getPersent() + "%");
                }


                lin_consti_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a selected row first gives its share back to residue and drops
                        // the row, so the dialog offers its old share plus what was free. E.g.
                        // residue 10 and a row at 30% make residue 40 before the dialog opens.
                        if (item.isSelect()) {
                            item.setSelect(false);
                            residue = residue + item.getPersent();
                            item.setPersent(0);
                            txt_persent.setText("");
                            selecgChenfenPersent.remove(item);
                        }
                        // An unselected row tapped while nothing is free opens no dialog.
                        if (residue == 0) {
                            UHelper.showToast("没有更多成分");
                        } else {
                            // The dialog and its callbacks are one shared instance, so each tap
                            // registers them again to capture this row's item and views.
                            contituentSelectDialog.setTotalperNum(residue);
                            Scorllednum = residue;
                            contituentSelectDialog.setOnWheelViewScorll(new ContituentSelectDialog.OnWheelViewScorll() {
                                @Override
                                public void CallBack(int index, String imemName) {
                                    // Takes the first run of digits in the wheel label, e.g. a
                                    // label "35%" sets Scorllednum to 35. A label without digits
                                    // keeps the previous value.
                                    Pattern p = Pattern.compile("(\\d+)");
                                    Matcher m = p.matcher(imemName);
                                    if (m.find()) {
                                        Scorllednum = Integer.parseInt(m.group(1));
                                    }

                                }
                            });

                            contituentSelectDialog.setMakeTrueCallBack("确定", new ContituentSelectDialog.MakeTrueCallBack() {
                                @Override
                                public void CallBack() {
                                    item.setPersent(Scorllednum);
                                    txt_persent.setText(Scorllednum + "%");
                                    radConsti.setImageResource(R.drawable.selected);
                                    item.setSelect(true);
                                    // E.g. residue 40 and a pick of 30 leave residue at 10.
                                    residue = residue - Scorllednum;
                                    selecgChenfenPersent.remove(item);
                                    selecgChenfenPersent.add(item);
                                    notifyDataSetChanged();
                                }
                            });

                            contituentSelectDialog.setCanalCallBack("取消", new ContituentSelectDialog.CanalCallBack() {
                                @Override
                                public void CallBack() {
                                    // For a row that the tap deselected, its share was already
                                    // returned and getPersent is 0, so this adds nothing to
                                    // residue.
                                    radConsti.setImageResource(R.drawable.unselect);
                                    residue = residue + item.getPersent();
                                    item.setPersent(0);
                                    notifyDataSetChanged();
                                }
                            });
                            contituentSelectDialog.show();
                        }
                    }
                });

            }
        };
        lt_constituent.setAdapter(constituentAdapter);
        contituentSelectDialog.setTitle("选择成分比例");
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action hides the keyboard and reloads; other actions
                // return false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) cnt.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    startRefresh();
                    return true;
                }
                return false;
            }
        });
        gethttp();
    }

    public void gethttp() {
        // 提示
        dialogtitle = getString(R.string.loading);
        // Shown on every load; both the success and error callbacks dismiss it and stop the swipe
        // spinner.
        showLoadingDialog(dialogtitle);

        GetConstituentRequest getConstituentRequest = new GetConstituentRequest(new FeedBackBase() {
            @Override
            public void feedBack(NetResult netResult) {
                // 关闭
                dismissLoadingDialog();
                ConstituentBaseModel constituentBaseModel = (ConstituentBaseModel) netResult.getObject();
                // The list, the selection and the preselection matching are rebuilt only when the
                // reply carries rows.
                if (constituentBaseModel.getAaData() != null) {
                    ArrayList<ChengFenPersent> toChengfen = toChengfens(constituentBaseModel.getAaData());
                    getidList = StringUtil.getListFromString(ClothCotentIdStr);
                    getBfbList = StringUtil.getListFromString(ClothCotentValueStr);
                    // Cleared before machList so the selection holds only the preselected items of
                    // the fresh list.
                    selecgChenfenPersent.clear();
                    machList(toChengfen, getidList, getBfbList);

                    constituentAdapter.clear();
                    constituentAdapter.addAll(toChengfen);
                }
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public Map<String, Object> requestParam(Map<String, Object> param) {
                // Always asks for the first 200 rows, so constituents beyond that are not listed.
                param.put("iDisplayLength", 200);
                param.put("iDisplayStart", 0);
                String search = edt_search.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    // ClothContent is sent only for a non-blank search, so an empty box requests
                    // the unfiltered list.
                    param.put("ClothContent", search);
                }
                return param;
            }

            @Override
            public void feedBackErro(NetResult netResult) {
                // 关闭
                dismissLoadingDialog();
                swipeRefreshLayout.setRefreshing(false);
                UHelper.showToast(netResult.getResponseMessage());

            }
        });
        getConstituentRequest.doRequest();
    }

    private ArrayList<ChengFenPersent> toChengfens(ArrayList<String[]> arrayLists) {
        ArrayList<ChengFenPersent> chefpes = new ArrayList<>();
        for (String[] strings : arrayLists) {
            ChengFenPersent cfP = new ChengFenPersent();
            // Index 0 of each row is the ID and index 1 the display name. An empty ID leaves the
            // ID unset, and a non-numeric one throws NumberFormatException.
            if (!TextUtils.isEmpty(strings[0])) {
                cfP.setChengfenID(Integer.parseInt(strings[0]));
            }
            cfP.setSelectCfName(strings[1]);
            chefpes.add(cfP);
        }
        return chefpes;
    }

    private void machList(ArrayList<ChengFenPersent> toChengfen, List<String> idList, List<String> bfbList) {
        // Makes no changes when the two lists differ in length, when there are no IDs, or when the
        // fetched list is null or empty.
        if (idList.size() != bfbList.size() || idList == null || idList.size() == 0 || toChengfen == null || toChengfen.size() == 0) {
            return;
        }
        for (int i = 0; i < idList.size(); i++) {
            String id = idList.get(i);
            for (ChengFenPersent info : toChengfen) {
                // IDs are compared as text with the numeric ID, so "07" does not match 7. E.g. IDs
                // ["3","5"] with ["60%","40%"] select both rows and leave residue at 0.
                if (id.equals("" + info.getChengfenID())) {
                    info.setSelect(true);
                    info.setPersent(getChengFen(bfbList.get(i)));
                    residue = residue - info.getPersent();
                    selecgChenfenPersent.add(info);
                    getNameList.add(info.getSelectCfName());
                }
            }
        }
        // Reached only when the preselection passed the checks above. Each matched percentage has
        // been taken from residue, so confirm is allowed only when they add up to 100%.
    }

    /**
     * Parses the text before the last '%': "35%" gives 35, while "%" or text without '%' gives 0.
     * Non-digits before the '%' make Integer.parseInt throw NumberFormatException.
     */
    private int getChengFen(String text) {
        int persent = 0;
        if (text.contains("%")) {
            String getString = text.substring(0, text.lastIndexOf("%"));
            if (getString == null || getString.equals("")) {
                persent = 0;
            } else {
                persent = Integer.parseInt(getString);
            }
        }
        return persent;
    }
}
