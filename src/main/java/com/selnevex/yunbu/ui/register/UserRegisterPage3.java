/*
 * Runs the third registration step, where the user picks departments, and on the full path also
 * enters contact details and an avatar, before being registered. initData fetches the department
 * list for the account name into the grid. Grid clicks keep the chosen part ids in listparam, up
 * to three. next_click then sends either a join-or-create request (code2 of 0) or a full online
 * registration. The server's Iscreate and EnterpriseType choose a dialog, whose buttons log in,
 * fetch and save the user, and open the main, company setup or waiting-check screen. Avatar images
 * move through request codes 10 (album), 20 (camera) and 30 (crop) in onActivityResult, and the
 * crop is then uploaded.
 */
package com.selnevex.yunbu.ui.register;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.register.RegisterCreateGvAdapter;
import com.selnevex.yunbu.base.ClientApp;
import com.selnevex.yunbu.model.LoginModel;
import com.selnevex.yunbu.model.UserModel;
import com.selnevex.yunbu.model.register.GetGvBean;
import com.selnevex.yunbu.model.register.ImageBean;
import com.selnevex.yunbu.model.register.RegisterReturn;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.BaseRequest;
import com.selnevex.yunbu.network.request.GetCurrentUserInfo;
import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.ui.register.frag.PageOneInputFrag;
import com.selnevex.yunbu.utils.FileUtils;
import com.selnevex.yunbu.utils.UHelper;
import com.selnevex.yunbu.views.CustomPopupWindow;
import com.selnevex.yunbu.views.dialog.PicDialog;
import com.selnevex.yunbu.views.register.dialog.DialogBean;
import com.selnevex.yunbu.views.register.dialog.RegisterSuccessDialog;
import com.selnevex.yunbu.views.register.dialog.WaitCheckDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册第三步，让用户选择人员部门角色
 */
public class UserRegisterPage3 extends RegisterBaseActivity {

    /**
     * Each bound field is set by the generated binder in initView and reset on unbind, so it is
     * only usable between those calls.
     */
    @Bind(R.id.img_avatar)
    ImageView avatar;
    @Bind(R.id.gv_type)
    GridView gv_type;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_eamile)
    EditText et_eamile;
    @Bind(R.id.et_tel)
    EditText et_tel;
    @Bind(R.id.et_realname)
    EditText et_realname;
    @Bind(R.id.user_register_activity_page1_next)
    Button user_register_activity_page1_next;
    @Bind(R.id.ll_tel)
    LinearLayout ll_tel;
    @Bind(R.id.ll_email)
    LinearLayout ll_email;
    @Bind(R.id.ll_phone)
    LinearLayout ll_phone;
    @Bind(R.id.ll_realname)
    LinearLayout ll_realname;
    @Bind(R.id.ll_iv)
    RelativeLayout ll_iv;
    @Bind(R.id.ll_params)
    LinearLayout ll_params;

    /**
     * Holds the last cropped bitmap from request 30, which upLoadImg broadcasts after a successful
     * upload.
     */
    private Bitmap headBitmap;
    /**
     * Built in inittopbar, so goSetAvatar works only after initView has run.
     */
    private PicDialog dialog;
    /**
     * Set by getJsonList and returned as partList, so grid positions index this same list.
     */
    private List<GetGvBean> list;
    private CustomPopupWindow finalSelPopWindow;
    private String AccountName;
    /**
     * One toggle per grid position, sized 1000 in initView, so positions 0 to 999 can be tracked.
     */
    private boolean[] isChecked;
    /**
     * The chosen PartIDs in click order. Grid clicks add at most three, and both submit paths join
     * them with commas.
     */
    private List<Integer> listparam;
    private int EnterpriseType;
    private RegisterCreateGvAdapter adapter;
    /**
     * Read from the "code" extra with a default of 1. 0 selects the join-or-create path with the
     * contact rows hidden, and any other value selects full registration.
     */
    private int code2;
    private String token;
    private String actionStr;
    private int userid;
    private String username;
    /**
     * Filled by next_click from page one's mobile or email, then sent as the user name and the
     * login name.
     */
    String name = null;
    /**
     * Stays 1 unless a dialog path sets it to 0. getUserInfo opens the main screen only while it
     * is 1.
     */
    private int tab = 1;
    private List<GetGvBean> partList;
    private String realname;
    private String tel;
    private String email;
    /**
     * The MediaStore row made by takePhoto. Request 20 resolves it to a file path.
     */
    private Uri picUri;
    /**
     * The file the cropped bitmap is written to, which upLoadImg sends.
     */
    private File imgFile;
    /**
     * Replaced by the upload reply, so next_click sends the uploaded avatar's url, or a null url
     * when nothing was uploaded.
     */
    private ImageBean surl = new ImageBean();
    DialogBean bean = new DialogBean();
    private List<File> imgFiles = new ArrayList<>();
    private ArrayList<String> urls = new ArrayList<>();
    private ArrayList<File> files = new ArrayList<>();
    /**
     * Request body for the join-or-create call only.
     */
    private Map<String, Object> map1 = new HashMap<>();
    /**
     * Shared by gerResult, getRegister and Login, so the keys each of them puts stay in the map
     * and go out with the later requests.
     */
    private Map<String, Object> map = new HashMap<>();
    private String Id;
    private String phone;
    private String url=null;

    /**
     * This flag is routed to pickFromAlbum, both here and in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 0X1;
    /**
     * This flag is routed to takePhoto.
     */
    private static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 0X2;

    /**
     * The code from the login reply, passed on to the waiting-check screen.
     */
    private int code;

    /**
     * Shows the picker built in inittopbar. Its two buttons lead to the permission check and then
     * to the album or the camera.
     */
    @OnClick(R.id.img_avatar) void goSetAvatar(){
        dialog.show();
    }

    /**
     * name is chosen before the path check so both requests and a later Login use it. On the code2
     * of 0 path only a department is required, while the full path also needs a non-empty real
     * name. The button is greyed and disabled before the request, and the callbacks turn it back
     * on.
     */
    @OnClick(R.id.user_register_activity_page1_next)
    public void next_click() {
        if (PageOneInputFrag.currentType == 1) {
            name = getBean1().mobile.toString();
        } else {
            name = getBean1().email.toString();
        }
        if (code2 == 0) {
            if (listparam.size() <= 0) {
                UHelper.showToast("您未选择部门，或有异常请稍后重新操作");
            } else {
                user_register_activity_page1_next.setEnabled(false);
                user_register_activity_page1_next.setBackgroundColor(getResources().getColor(R.color.gray2));
                getCreateorAdd();
            }
        } else {
            tel = et_tel.getText().toString().trim();
            url=surl.getUrl();
            realname = et_realname.getText().toString().trim();
            // trim never returns null, so this test catches an empty real name and marks the field
            // with an error without sending anything.
            if (realname == null || realname.equals("") || realname .equals(" ")) {
                et_realname.setError("请填写真实姓名");
            } else {
                if (listparam.size() <= 0) {
                    UHelper.showToast("您未选择部门，或有异常请稍后重新操作");
                } else {
                    user_register_activity_page1_next.setEnabled(false);
                    user_register_activity_page1_next.setBackgroundColor(getResources().getColor(R.color.gray2));
                    getRegister();
                }
            }
        }
    }

    @OnClick(R.id.register_back_button)
    public void back_click() {
        // This opens page 2 anew, on the same path, and finishes this one instead of popping back.
        Intent intent=new Intent(this,UserRegisterPage2Activity.class);
        intent.putExtra("code", code2);
        startActivity(intent);
        finish();
    }

    /**
     * setContentView has to run before ButterKnife.bind, and the bind before any bound field is
     * touched.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.create_add_team);
        ButterKnife.bind(this);
        topBar.setTitle("手机注册");
        initRegisterHeadFrag(3);
        // A missing extra counts as 1, the full-registration path.
        code2 = getIntent().getIntExtra("code", 1);

        user_register_activity_page1_next.setText("注册");

        // next_click reads listparam, so it is created here before the user can press the button.
        listparam = new ArrayList<Integer>();
        isChecked = new boolean[1000];

        AccountName = getIntent().getStringExtra("AccountName");
        EnterpriseType = getIntent().getIntExtra("EnterpriseType", -1);
        // The join-or-create path sends only departments, company and user name, so the contact,
        // name and avatar rows are hidden.
        if (code2 == 0) {
            ll_email.setVisibility(View.GONE);
            ll_tel.setVisibility(View.GONE);
            ll_phone.setVisibility(View.GONE);
            ll_realname.setVisibility(View.GONE);
            ll_iv.setVisibility(View.GONE);

        } else {
            // currentType 1 means page one used a mobile number, so that field is prefilled.
            // Otherwise the email field is.
            if (PageOneInputFrag.currentType == 1) {
                phone = getBean1().mobile.toString().trim();
                et_phone.setText(phone);
            } else {
                email = getBean1().email.toString().trim();
                et_eamile.setText(email);
            }
        }

        // Runs after the bind because it attaches a listener to gv_type.
        inittopbar();
    }

    /**
     * Builds the avatar picker dialog and the grid's toggle listener. Both rely on bound views and
     * state from initView.
     */
    public void inittopbar(){
        dialog=new PicDialog(UserRegisterPage3.this,"拍照","从相册获取",0);
        // The first button checks the camera permission, then runs pickFromAlbum.
        dialog.setDeleteCallBack(new PicDialog.DeleteCallBack() {
            @Override
            public void CallBack(Dialog dialog) {
                //权限检查
                CheckPermission(Manifest.permission.CAMERA, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                dialog.dismiss();
            }
        });
        // The second button checks storage read, then runs takePhoto.
        dialog.setEditCallBack(new PicDialog.EditCallBack() {
            @Override
            public void CallBack(Dialog dialog) {
                CheckPermission(Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_STORAGE_READ_ACCESS_PERMISSION);
                dialog.dismiss();
            }
        });

        gv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag flips before anything else. When the user is checking a fourth item,
                // the toast shows and nothing is added to listparam.
                isChecked[position] = !isChecked[position];
                GetGvBean bean = list.get(position);
                TextView tv_gv_item = (TextView) adapter.getView(position, view, parent).findViewById(R.id.tv_gv_item);
                int partid = bean.getPartID();
                if (isChecked[position]) {
                    // Example: with ids 3, 7 and 9 chosen, a click on a fourth item shows the
                    // toast, so listparam keeps three entries.
                    if (listparam.size() >= 3) {
                        UHelper.showToast("您最多可以选三个");
                    } else {
                        listparam.add(partid);
                        tv_gv_item.setBackgroundResource(R.drawable.green_border);
                        adapter.notifyDataSetChanged();

                    }
                } else {
                    if (isChecked[position]) {
                        listparam.add(partid);
                        tv_gv_item.setBackgroundResource(R.drawable.green_border);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Boxing the id makes remove take the object overload. A plain int 5 would
                        // remove the entry at index 5, not the value 5.
                        listparam.remove(Integer.valueOf(partid));
                        tv_gv_item.setBackgroundColor(Color.TRANSPARENT);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Loads the department list once the view is set up.
     */
    @Override
    public void initData() {
        super.initData();
        // The grid's adapter and list exist only after this reply arrives.
        gerResult();
    }

    /**
     * Joins the chosen ids with commas. Example: [3, 7, 9] builds "3,7,9," and the substring drops
     * the final comma, giving "3,7,9". With no ids the length check skips the cut.
     */
    public void getCreateorAdd() {
        String params = "";

        for (int i = 0; i < listparam.size(); i++) {
            params = params + String.valueOf(listparam.get(i)) + ",";
        }
        if (params.length() > 0) {
            params = params.substring(0, params.length() - 1);
        }

        map1.put("PartIds", params);
        map1.put("CompanyName", AccountName);
        // UserName is the mobile or email that next_click chose from page one's contact type.
        map1.put("UserName", name);
        BaseRequest request = new BaseRequest(UserRegisterPage3.this, "/Register/JoinOrCreateCompany", map1, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                // The button comes back on whatever the outcome, so a failed request can be sent
                // again.
                user_register_activity_page1_next.setEnabled(true);
                user_register_activity_page1_next.setBackgroundColor(getResources().getColor(R.color.register_next_button_background));
                if (netResult != null) {
                    // A non-zero status shows nothing and leaves the user on this page.
                    if (netResult.getStatusCode() == 0) {
                        RegisterReturn registerReturn = JSON.parseObject(netResult.getObject().toString(), RegisterReturn.class);
                        status(registerReturn);
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    /**
     * A field, not a local, reset at the start of each getRegister so one call's ids don't carry
     * into the next.
     */
    String params = "";

    /**
     * Sends the full registration. Email and mobile are read from the fields, one of them
     * prefilled in initView, and the password comes from page one. Position carries the
     * comma-joined part ids built the same way as in getCreateorAdd.
     */
    public void getRegister() {
        params = "";
        for (int i = 0; i < listparam.size(); i++) {
            params = params + String.valueOf(listparam.get(i)) + ",";
        }
        if (params.length() > 0) {
            params = params.substring(0, params.length() - 1);
        }

        map.put("Email", et_eamile.getText().toString());
        map.put("CompanyName", AccountName);
        map.put("UserName", name);
        map.put("Telphone", tel);
        map.put("Position", params);
        map.put("Mobile", et_phone.getText().toString());
        map.put("InitialPassword", getBean1().password1.toString());
        map.put("RealName", realname);
        // url stays null when no upload succeeded. A blank url is sent as an empty string.
        if (url==null||url .equals("")||url .equals(" ")) {
            map.put("UserHeadUrl", "");
        } else {
            map.put("UserHeadUrl", url);
        }

        BaseRequest request = new BaseRequest(this, "/Register/OnlineRegister", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                // The button is re-enabled whatever the outcome, so a failed request can be retried.
                user_register_activity_page1_next.setEnabled(true);
                user_register_activity_page1_next.setBackgroundColor(getResources().getColor(R.color.register_next_button_background));
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        RegisterReturn registerReturn = JSON.parseObject(netResult.getObject().toString(), RegisterReturn.class);
                        status(registerReturn);
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    /**
     * This logs in with the page-one mobile or email and password, then fetches user info for the
     * returned id.
     */
    public void Login() {
        // A login kept from before the company path holds the old company; this one replaces it.
        ClientApp.getInstance().clearLoginUser();
        // The same map is reused, so the registration or list keys already in it are sent again
        // with the login.
        map.put("username", name);
        map.put("password", getBean1().password1.toString());
        BaseRequest request1 = new BaseRequest(this, "/Account/UserLogin", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        // The user is recorded by name as soon as the login succeeds, before the
                        // reply is parsed.
                        ClientApp.getInstance().setUser(name);

                        RegisterReturn registerReturn = JSON.parseObject(netResult.getObject().toString(), RegisterReturn.class);
                        // The reply text is parsed twice, once for its code and once as a
                        // LoginModel for the token and ids.
                        code = registerReturn.getCode();


                        LoginModel loginModel = JSON.parseObject(netResult.getObject().toString(), LoginModel.class);
                        if (loginModel != null) {
                            token = loginModel.getData().getToken();
                            actionStr = loginModel.getData().getActionStr();
                            userid = loginModel.getData().getUserId();
                            username = loginModel.getData().getUsername();

                            // The token, action string, id and username kept here are copied onto
                            // the fetched user in getUserInfo.
                            getUserInfo();
                        }
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request1.doRequest();
    }

    /**
     * Fetches the user for the id set by Login and fills it with the token, action string, account
     * name and username from the login before saving it on the app. The loading dialog is
     * dismissed first in the callback.
     */
    public void getUserInfo() {

        showLoadingDialog(getString(R.string.getuserinfoing));
        GetCurrentUserInfo userInfo = new GetCurrentUserInfo(userid, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {

                dismissLoadingDialog();
                if (netResult.isSuccess()) {
                    LoginModel loginModel = (LoginModel) netResult.getObject();
                    if (loginModel != null) {
                        UserModel user = loginModel.getData();
                        UserModel.Account account = user.getAccount();
                        user.setToken(token);
                        user.setActionStr(actionStr);
                        account.setAccountName(AccountName);
                        user.setUsername(username);
                        user.setAccount(account);
                        ((ClientApp) getApplication()).saveLoginUser(user);
                        // tab is 0 when a dialog path has already opened its own screen and
                        // finished, so only the auto-approved join goes on to the main screen from
                        // here.
                        if (tab == 1) {
                            Intent intent = new Intent(UserRegisterPage3.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                } else {
                    UHelper.showToast(UserRegisterPage3.this, getString(R.string.fail_getuserinfo));
                }
            }
        });
        userInfo.doRequest();
    }

    /**
     * Iscreate 1 means a company was created, and its dialog logs in and opens company setup.
     * Iscreate 2 means the user joined. EnterpriseType 1 is auto-approved and logs in to the main
     * screen, and type 2 waits for approval. Any other Iscreate only shows a toast.
     */
    public void status(RegisterReturn registerReturn) {
        /*加入或者创建企业成功 1-创建成功(进入企业创建页面) 2-加入成功(等待审核)*/
        if (registerReturn.getIscreate() == 1) {
            WaitCheckDialog dialog = new WaitCheckDialog(this);
            dialog.setTitle("注册成功");
            dialog.setContext("您将进入企业设置");
            dialog.setMakeTrueCallBack("进入设置", new WaitCheckDialog.MakeTrueCallBack() {
                @Override
                public void CallBack() {
                    // tab 0 stops getUserInfo from opening the main screen, because this path
                    // opens the setup screen instead.
                    tab = 0;
                    // Login only starts its request, and the setup screen opens at once without
                    // waiting for it.
                    Login();
                    Intent intent = new Intent(UserRegisterPage3.this, UserRegisterSetQYInfo.class);//进入企业创建界面
                    intent.putExtra("companyname", AccountName);
                    startActivity(intent);
                    finish();
                }
            });
            dialog.setCanalCallBack("取消", new WaitCheckDialog.CanalCallBack() {
                @Override
                public void CallBack() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (registerReturn.getIscreate() == 2) {
            // The two EnterpriseType checks are separate ifs. A value other than 1 or 2 shows no
            // dialog.
            if (registerReturn.getEnterpriseType() == 1) {//加入自动审核
                RegisterSuccessDialog dialog = new RegisterSuccessDialog(this);
                dialog.setTitle("注册成功");
                dialog.setMakeTrueCallBack("进入云布", new RegisterSuccessDialog.MakeTrueCallBack() {
                    @Override
                    public void CallBack() {
                        // Both paths log in first: getUserInfo needs the id and token of a
                        // login in the joined company.
                        Login();
                    }
                });
                dialog.show();
            }
            if (registerReturn.getEnterpriseType() == 2) {//加入需审核
                WaitCheckDialog dialog = new WaitCheckDialog(this);
                // The notice text follows page one's contact type, so phone for a mobile and email
                // otherwise.
                if (PageOneInputFrag.currentType == 1) {
                    dialog.setContext("我们会以电话方式通知您结果");
                } else {
                    dialog.setContext("我们会以邮件形式通知您结果");
                }
                dialog.setTitle("等待" + AccountName + "公司的审核");
                dialog.setCanalCallBack("撤销审核", new WaitCheckDialog.CanalCallBack() {
                    @Override
                    public void CallBack() {
                        dialog.dismiss();
                    }
                });
                dialog.setMakeTrueCallBack("确定", new WaitCheckDialog.MakeTrueCallBack() {
                    @Override
                    public void CallBack() {
                        // On the join-or-create path the user goes straight to the main screen
                        // without a new login.
                        if (code2 == 0) {
                            Intent intent = new Intent(UserRegisterPage3.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            tab = 0;
                            Login();

                            Intent intent = new Intent(UserRegisterPage3.this, UserRegisterCheckActivity.class);//等待审核界面
                            intent.putExtra("realname", realname);
                            intent.putExtra("AccountName", AccountName);
                            String Telphone;
                            if (PageOneInputFrag.currentType == 1) {
                                Telphone = getBean1().mobile.toString();
                            } else {
                                Telphone = getBean1().email.toString();
                            }
                            intent.putExtra("Telphone", Telphone);
                            // code is whatever the last completed login stored. The Login started
                            // just above has not replied yet.
                            intent.putExtra("code", code);

                            startActivity(intent);
                            finish();
                        }
                    }
                });
                dialog.show();
            }

        } else {
            UHelper.showToast("暂未不支持更新");
        }
    }

    /**
     * Posts the account name with an empty EnterpriseType. On success it builds the grid adapter
     * from the parsed list, and hides the department block when the list is empty.
     */
    public void gerResult() {
        map.put("AccountName", AccountName);
        map.put("EnterpriseType", "");
        BaseRequest request = new BaseRequest(this, "/Register/GetRegisterPartList", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        partList = getJsonList(netResult.getObject().toString());
                        adapter = new RegisterCreateGvAdapter(partList, UserRegisterPage3.this);
                        gv_type.setAdapter(adapter);
                        if (partList.size() <= 0) {
                            ll_params.setVisibility(View.GONE);
                        }
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    /**
     * The reply is a wrapper whose getData holds the items. If parsing yields null, the empty list
     * made first is returned and kept.
     */
    private List<GetGvBean> getJsonList(String res) {
        list = new ArrayList<GetGvBean>();
        GetGvBean inventorRecord = JSON.parseObject(res, GetGvBean.class);
        if (inventorRecord != null) {
            list = inventorRecord.getData();
        }
        return list;
    }

    /**
     * Uses its own local map, so the shared field map is left alone. On success it stores the
     * returned image url in surl and broadcasts "setUserImg" with the cropped bitmap.
     */
    private void upLoadImg() {
        Map<String, Object> map = new HashMap<>();
        map.put("File", imgFile);
        showLoadingDialog("上传中...");
        BaseRequest request = new BaseRequest(UserRegisterPage3.this, "/File/UploadFile?uploadType=register", map, new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if (netResult != null) {
                    if (netResult.getStatusCode() == 0) {
                        UHelper.showToast("上传成功");
                        surl = JSON.parseObject(netResult.getObject().toString(), ImageBean.class);
                        Intent intent=new Intent();
                        intent.setAction("setUserImg");
                        intent.putExtra("bitmap",headBitmap);
                        LocalBroadcastManager.getInstance(UserRegisterPage3.this).sendBroadcast(intent);

                    } else {
                        UHelper.showToast("修改失败");
                    }
                } else {
                    UHelper.showToast("网络异常，请检查！");
                }
            }
        });
        request.doRequest();
    }

    /**
     * 图片请求结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Chains the image steps. Album (10) or camera (20) results are turned into a file path
        // and sent to crop, and the crop result (30) is shown, written to head.jpg and uploaded.
        // The early returns skip the super call.
        String img_path;
        if (data != null){
            switch (requestCode) {
                case 10:
                    if (resultCode == RESULT_OK){
                        Uri imgUri = data.getData();
                        img_path = FileUtils.getFileAbsolutePath(this,imgUri);
                        if (img_path==null||img_path.equals("")){
                            UHelper.showToast("还没有选择图片");
                            return;
                        }
                        File file = new File(img_path);
                        // Size 150 asks the crop screen for a 150 by 150 square.
                        startPhotoZoom(Uri.fromFile(file), 150);
                    }
                    break;
                case 20:
                    if (resultCode == RESULT_OK && picUri != null) {
                        img_path = FileUtils.getFileAbsolutePath(this, picUri);
                        if (img_path==null||img_path.equals("")){
                            UHelper.showToast("获取图片失败");
                            return;
                        }
                        startPhotoZoom(Uri.fromFile(new File(img_path)), 150);
                    } else if (resultCode == RESULT_OK) {
                        // Without a picUri, this reads the fixed file head.jpg under the YunBu root path.
                        img_path = FileUtils.getRootFilePath("YunBu") + "head.jpg";
                        try {
                            // insertImage adds the file to the gallery and throws
                            // FileNotFoundException if the file is missing, which skips the crop.
                            MediaStore.Images.Media.insertImage(getContentResolver(), img_path, "head", null);
                            File imageFile = new File(img_path);
                            startPhotoZoom(Uri.fromFile(imageFile), 150);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 30:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null){
                            // With return-data set in startPhotoZoom, the crop screen puts the
                            // bitmap in the "data" extra.
                            Bitmap bitmap = extras.getParcelable("data");
                            if (bitmap != null && !bitmap.toString().equals("")){
                                avatar.setImageBitmap(bitmap);
                                headBitmap=bitmap;
                            }
                            try {
                                img_path = FileUtils.getRootFilePath("YunBu") + "head.jpg";
                                imgFile = new File(img_path);
                                // An earlier head.jpg is deleted so the new crop replaces it.
                                if (imgFile.exists()) {
                                    imgFile.delete();
                                    imgFile.exists();
                                } else {
                                    imgFile.exists();
                                }
                                FileOutputStream fOut = null;
                                try {
                                    fOut = new FileOutputStream(imgFile);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // PNG ignores the quality value 100, and the bytes are PNG even
                                // though the name ends in .jpg.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                                try {
                                    fOut.flush();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    fOut.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // The upload starts only after the stream is flushed and
                                    // closed, so it reads the whole file.
                                    upLoadImg();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
            }
        }else {
            //图片获取
            if (requestCode == 20 && picUri != null) {
                // A camera given EXTRA_OUTPUT may return no result intent, so request 20 is also
                // handled here from the saved picUri.
                img_path = FileUtils.getFileAbsolutePath(this, picUri);
                if (img_path==null||img_path.equals("")){
                    UHelper.showToast("获取图片失败");
                    return;
                }
                File file = new File(img_path);
                startPhotoZoom(Uri.fromFile(file), 150);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 权限允许操作
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each request asked for a single permission, so only grantResults[0] is checked, and an
        // empty array means the request was cancelled.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // 摄像机
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 用户允许该权限
                    pickFromAlbum();
                } else {// 用户不允许该权限
                    UHelper.showToast("请到权限管理开启拍照权限");
                }
                return;
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                // 读取存储卡
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 用户允许该权限
                    takePhoto();
                } else {// 用户不允许该权限
                    UHelper.showToast("请到权限管理开启拍照权限");

                }
                return;
            default:
                // Codes this page did not issue go to the parent.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 检查权限
     */
    public void CheckPermission(String permissionName,int permissionFlag){
        // From API 23 a missing permission is requested at runtime, and the result comes back
        // through onRequestPermissionsResult with permissionFlag as its request code. When the
        // rationale should be shown, only a toast appears and no request is made. Below API 23
        // permissions are granted at install, so the action runs at once.
        if(Build.VERSION.SDK_INT>=23) { //6.0及以上才需要动态申请权限
            // Should we show an explanation?
            if (ContextCompat.checkSelfPermission(this, permissionName)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        permissionName )) {
                    // Show an explanation to the user.
                    UHelper.showToast("你关闭了相机拍照权限，不能调用系统相机");
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(this,
                            new String[]{permissionName},
                            permissionFlag);
                }
            } else { //已经获得权限
                // The camera flag runs pickFromAlbum; any other flag runs takePhoto.
                if(permissionFlag==MY_PERMISSIONS_REQUEST_CALL_PHONE) {
                    pickFromAlbum();
                }else{
                    takePhoto();
                }
            }
        }else{ //6.0以下系统，直接使用
            if(permissionFlag==MY_PERMISSIONS_REQUEST_CALL_PHONE) {
                pickFromAlbum();
            }else{
                takePhoto();
            }
        }
    }

    //拍照
    private void takePhoto() {
        // Stores picUri before launching the camera so request 20 can find the photo even without
        // a result intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //create new temporary image for camera
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        // The row's title is the current time down to the second, so shots taken in different
        // seconds get different titles.
        String filename = timeStampFormat.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        picUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        //set the output location of captured image to the temporary image

        intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        startActivityForResult(intent, 20);
    }

    //选择照片
    private void pickFromAlbum() {

        // Opens any openable image through GET_CONTENT. The chosen uri comes back under request
        // code 10.
        Intent intent = new Intent();
        /* 开启Pictures画面Type设定为image */
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        /* 使用Intent.ACTION_GET_CONTENT这个Action */
        intent.setAction(Intent.ACTION_GET_CONTENT);
        /* 取得相片后返回本画面 */
        startActivityForResult(intent, 10);
    }


    /**
     * 裁剪图片方法实现
     */
    private void startPhotoZoom(Uri uri, int size) {
        // Asks the system crop screen for a 1:1 crop of size by size pixels returned inline. The
        // result arrives as request 30.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 30);
    }

}
