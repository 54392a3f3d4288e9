/*
 * Team picker opened from the second registration step. It fetches accounts from
 * /Register/GetAllAccountInfo, lists their company names and narrows the list to names containing
 * the text in the input. The fetched list is kept in netData. Each filtering pass runs in a
 * FilterNetData task that replaces the previous one and installs a new adapter when it finishes.
 * Tapping a row copies its name into the input, and the confirm button checks the name's length
 * before returning it under GROUP_NAME and finishing.
 */
package com.selnevex.yunbu.ui.register;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.network.request.register2.RegBaseBean;
import com.selnevex.yunbu.network.request.register2.RegBaseRequest3;
import com.selnevex.yunbu.network.request.register2.parsejson.GetAllAccountInfoResultJSONUtil;
import com.selnevex.yunbu.network.request.register2.parsejson.GetAllAccountInfoResultJSONUtil.Bean;
import com.selnevex.yunbu.network.request.register2.parsejson.JSONUtil;
import com.selnevex.yunbu.utils.LayoutInflaterUtil;
import com.selnevex.yunbu.utils.LogUtil;
import com.selnevex.yunbu.views.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserRegisterPage2ListActivity extends RegisterBaseActivity {
    /**
     * Intent key used both to receive the starting name and to return the chosen one;
     * UserRegisterPage2Activity reads the same key in onActivityResult.
     */
    public static final String GROUP_NAME = "UserRegisterPage2ListActivity_groupName";
    public static final String BEAN = "BEAN";
    public static final String ET = "UserRegisterPage2ListActivity_EnterpriseType";
    @Bind(R.id.user_register_activity_page2_list_listview)
    ListView user_register_activity_page2_list_listview;

    @Bind(R.id.user_register_activity_input_page2_edittext)
    EditText user_register_activity_input_page2_edittext;
    @Bind(R.id.topbar)
    TopBarView topBar;
    private GetAllAccountInfoResultJSONUtil.Bean selectedBean;
    private int EnterpriseType;

    /**
     * Prefills the input from the GROUP_NAME extra. Setting the text fires the text watcher, which
     * starts a filter pass because netData is already present when this is called.
     */
    protected void setInitGroupName() {
        Intent intent = this.getIntent();
        initGroupName = getIntentReturnValue(intent, GROUP_NAME);
        if (initGroupName != null) {
            user_register_activity_input_page2_edittext.setText(initGroupName);
        }
    }

    /**
     * Adapter over one filtered result list: row i shows the company name of result[i], and its id
     * is simply the position.
     */
    private class MyAdapter extends BaseAdapter {
        public ArrayList<GetAllAccountInfoResultJSONUtil.Bean> result;

        public MyAdapter(ArrayList<Bean> result) {
            this.result = result;
        }

        @Override
        public int getCount() {
            return result.size();
        }

        @Override
        public Object getItem(int position) {
            return result.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are, so the item layout's root must be a TextView
            // for this cast to hold.
            TextView tv = (TextView) ((convertView == null) ? LayoutInflaterUtil
                    .inflaterView(getActivity(), R.layout.user_register_activity_page2_list_item) : convertView);
            Bean b = result.get(position);
            tv.setText(b.getCompanyName());
            return tv;
        }
    }

    ArrayList<GetAllAccountInfoResultJSONUtil.Bean> netData;

    @Override
    public void initView() {
        setContentView(R.layout.user_register_activity_page2_list);
        topBar.setTitle("创建或加入团队");
        requestGetAllAccountInfo();
        initTopBarRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = user_register_activity_input_page2_edittext.getText().toString();
                // Only a name of 2 to 40 characters is returned; otherwise the input shows an
                // error and the screen stays open.
                if (checkGroupName(s)) {
                    getActivity().returnValueAndFinish(GROUP_NAME, s);
                    finish();
                }
            }
        });

        user_register_activity_page2_list_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.log("click " + position);
                MyAdapter ma = (MyAdapter) parent.getAdapter();
                // Reads from the adapter rather than netData, because row positions refer to the
                // filtered list currently shown.
                selectedBean = ma.result.get(position);
                // Setting the text triggers afterTextChanged, so the list is refiltered to names
                // containing the tapped name.
                user_register_activity_input_page2_edittext.setText(selectedBean.getCompanyName());
                EnterpriseType=selectedBean.getEnterpriseType();
            }
        });


        user_register_activity_input_page2_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String s2 = user_register_activity_input_page2_edittext.getText().toString();
                // Typing before the fetch succeeds does not filter; flushList applies the text
                // typed so far once the data arrives.
                if (netData != null) {
                    startFilterNetData(s2, netData);
                }
            }
        });
    }

    /**
     * Length is counted in chars: "" fails with the empty message, "A" (length 1) and a 41-char
     * name fail with the range message, and lengths 2 to 40 pass.
     */
    public boolean checkGroupName(String groupName) {
        int len = groupName.length();
        if (len == 0) {
            user_register_activity_input_page2_edittext.setError("不能为空,请输入企业/组织名称");
            return false;
        } else {
            if ((len < 2) || (len > 40)) {
                user_register_activity_input_page2_edittext.setError("2-40字符，支持汉字，字母和数字");
                return false;
            }
        }
        return true;
    }

    @Override
    public void initData() {

    }

    public void requestGetAllAccountInfo() {
        // The dialog is dismissed in both OnSuccess and OnError.
        getActivity().showLoadingDialog("请稍等...");
        RegBaseBean rb = new RegBaseBean() {
            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public String getUrl() {
                return "/Register/GetAllAccountInfo";
            }

            @Override
            public Map<String, Object> getSendParam() {
                Map<String, Object> m = new HashMap<String, Object>();
                return null;
            }

            @Override
            public void OnSuccess(String content) {
                UserRegisterPage2ListActivity.this.getActivity().dismissLoadingDialog();
                Log.d("hello", "content:" + content);
                JSONObject j = JSONUtil.toJSONObject(content);
                // Only a response whose code check passes replaces netData. Otherwise the server's
                // message is shown as a toast and the list keeps what it showed before.
                if (GetAllAccountInfoResultJSONUtil.checkCodeSuccess(j)) {
                    ArrayList<Bean> al = GetAllAccountInfoResultJSONUtil.getData(j);
                    netData = al;
                    flushList();
                } else {
                    UserRegisterPage2ListActivity.this.getActivity().showToast(JSONUtil.getMsg(j));
                }
            }

            @Override
            public void OnError(String s) {
                super.OnError(s);
                UserRegisterPage2ListActivity.this.getActivity().dismissLoadingDialog();
            }
        };
        new RegBaseRequest3(getActivity(), rb);

    }

    /**
     * Runs after each successful fetch. The intent's starting name is applied once and tried again
     * on the next fetch while it is still null; then the list is filtered by whatever the input
     * currently holds.
     */
    public void flushList() {
        if (initGroupName == null) {
            setInitGroupName();
        }
        String currentGroupName = user_register_activity_input_page2_edittext.getText().toString();
        startFilterNetData(currentGroupName, netData);
    }

    protected FilterNetData filterNetData;

    /**
     * Cancels any pass still running before starting a new one, so a slower old pass cannot
     * overwrite the list with stale matches.
     */
    protected void startFilterNetData(String groupName, ArrayList<Bean> al) {
        destroyFilterNetData();
        filterNetData = new FilterNetData(groupName, al);
        filterNetData.execute();
    }

    protected void destroyFilterNetData() {
        if (filterNetData != null) {
            filterNetData.cancel(true);
            filterNetData = null;
        }
    }

    /**
     * Starting name taken from the intent; it stays null until setInitGroupName finds a value.
     */
    protected String initGroupName;

    /**
     * Filters the given list against one query off the main thread and shows the matches in
     * onPostExecute. The framework skips onPostExecute for a cancelled task.
     */
    public class FilterNetData extends AsyncTask {
        protected String groupName;
        protected ArrayList<Bean> al;
        protected ArrayList<Bean> result = new ArrayList<>();

        protected FilterNetData(String groupName, ArrayList<Bean> al) {
            this.groupName = groupName;
            this.al = al;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // An empty query shows every bean and reuses the fetched list itself instead of a
            // copy.
            if (groupName.length() == 0) {
                result = al;
            } else {
                for (int i = 0; i < al.size(); i++) {
                    Bean b = al.get(i);
                    if (b.companNameHasSubString(groupName)) {
                        result.add(b);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Each pass installs a fresh adapter, so the row click reads the same list that is on
            // screen.
            user_register_activity_page2_list_listview.setAdapter(new MyAdapter(result));
        }
    }
}
