/*
 * Shows the latest Android app version and its update notes, fetched from the server. initView
 * sets the layout, makes the notes label scroll and sends the request. The callback parses the
 * response's data object into a Version, puts each numbered item of the description on its own
 * line, and fills both labels. initData only sets the top bar's title and its back action, which
 * closes the screen.
 */
package com.selnevex.yunbu.ui.gerenzhongxin;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.model.WhwreHouse.Version;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.TopBarView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 关于云布
 */
public class AboutYunBuActivity extends NewBaseActivity {
    @Bind(R.id.topbar)
    TopBarView topBar;
    @Bind(R.id.tv_version)
    TextView versionTv;
    @Bind(R.id.tv_updatecontent)
    TextView updatecontentTv;

    @Override
    public void initView() {
        setContentView(R.layout.activity_about_yun_bu);
        updatecontentTv = (TextView)findViewById(R.id.tv_updatecontent);
        // ScrollingMovementMethod lets long update notes scroll inside the TextView itself.
        updatecontentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        getResult();
    }

    @Override
    public void initData() {
        topBar.setTitle("关于云布");
        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutYunBuActivity.this.finish();
            }
        });
    }

    protected void getResult(){
        showLoadingDialog("加载中...");
        Map<String,Object> map = new HashMap<String, Object>();
        BaseRequest request = new BaseRequest(this, "/System/GetAndroidVersion", map, new IFeedBack(){

            @Override
            public void feedBack(NetResult netResult) {
                // The dialog closes before any branch, so it goes away on success, on a server
                // error and on a network failure; a non-zero status code leaves both labels
                // unchanged and shows no message.
                dismissLoadingDialog();
                if (netResult != null){
                    if (netResult.getStatusCode() == 0){
                        Version version = getData(netResult.getObject().toString());
                        String versionDes = version.getAndroidAppDesc();
                        String versionMaxcode = version.getAndroidAppMaxVersion();
                        // Starts a new line before each digit that is followed by a space: for
                        // "fixes 1 a 2 b", at '1' it appends "\n1", moves i onto the space, and
                        // the line below appends that space, giving "fixes \n1 a \n2 b".
                        char[] chars = versionDes.toCharArray();
                        StringBuffer result = new StringBuffer();
                        for (int i = 0; i < chars.length; i++) {
                            if (Character.isDigit(chars[i]) && i + 1 < chars.length && chars[i+1] == ' ') {//chars[i]是数字，并且chars[i+1]接下来是空格
                                result.append("\n"+ chars[i]);  //新起一行
                                i++;   //数字已追加，移到后面的空格
                            }
                            result.append(chars[i]); //追加当前字符
                        }
                        versionTv.setText(versionMaxcode);
                        // trim removes the leading newline added when the description itself
                        // starts with an item, as in "1 a" becoming "\n1 a".
                        updatecontentTv.setText(result.toString().trim());
                    }
                }else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    /**
     * Returns a new, empty Version when the text has no data key or when parsing throws; the
     * exception is only printed and is not rethrown.
     */
    private Version getData(String res) {
        Version version = new Version();
        try {
            JSONObject object = new JSONObject(res);

            if (object.has("data")) {

                // The data value is taken as a JSON string, and fastjson then maps it onto
                // Version's fields.
                version = JSON.parseObject(object.getString("data"),Version.class);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

}
