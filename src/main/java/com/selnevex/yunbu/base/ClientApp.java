package com.selnevex.yunbu.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.selnevex.yunbu.base.finals.SharePrefKeys;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;
import com.selnevex.yunbu.model.UserModel;
import com.selnevex.yunbu.ui.denglu.LoginActivity;
import com.selnevex.yunbu.utils.UHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the login user and the last login name in SharedPreferences, and the
 * list of open activities so that logout can close them all.
 */
public class ClientApp extends Application {

    // last name typed at login (or registered), shown again on the login screen
    private static final String KEY_LAST_USERNAME = "key_username";
    private static final String KEY_VERSION_CODE = "key_versioncode";

    private static ClientApp instance;

    private final List<Activity> activities = new ArrayList<Activity>();

    public static ClientApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // the views display through universal-image-loader, which must be set up once
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(DisplayImageOptionsUtils.buildDefaultOptions())
                .build();
        ImageLoader.getInstance().init(config);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences(SharePrefKeys.XML_NAME_USER_INFO, Context.MODE_PRIVATE);
    }

    /**
     * Saves the user after login; SessionManager.getUser() returns it from now on.
     */
    public void saveLoginUser(UserModel user) {
        getPrefs().edit().putString(SharePrefKeys.SP_KEY_USER, JSON.toJSONString(user)).commit();
        SessionManager.getInstance().setUser(user);
    }

    // the saved user, or null
    UserModel readLoginUser() {
        String json = getPrefs().getString(SharePrefKeys.SP_KEY_USER, null);
        if (json == null || json.equals("")) {
            return null;
        }
        return JSON.parseObject(json, UserModel.class);
    }

    public void clearLoginUser() {
        getPrefs().edit().remove(SharePrefKeys.SP_KEY_USER).commit();
        SessionManager.getInstance().setUser(null);
    }

    /**
     * Stores the last login name.
     */
    public void setUser(String username) {
        getPrefs().edit().putString(KEY_LAST_USERNAME, username).commit();
    }

    /**
     * The last login name, "" when none was stored.
     */
    public String getUser_2() {
        return getPrefs().getString(KEY_LAST_USERNAME, "");
    }

    public void setVersionCode(int versionCode) {
        getPrefs().edit().putInt(KEY_VERSION_CODE, versionCode).commit();
    }

    /**
     * Finishes every open activity.
     */
    public void killAllActivity() {
        List<Activity> open = new ArrayList<Activity>(activities);
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * The session is no longer valid: forget the user, go to the login screen and close the rest.
     */
    public void loginOut(Activity activity) {
        clearLoginUser();
        UHelper.showToast("登录已失效，请重新登录");
        activity.startActivity(new Intent(activity, LoginActivity.class));
        killAllActivity();
    }
}
