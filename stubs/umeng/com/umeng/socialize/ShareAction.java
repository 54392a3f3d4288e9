// Stand-in for the Umeng share SDK (com.umeng.socialize): only the members the app calls.
// Sharing to a social network is a service of the host: here the share is handed on to nothing
// and reported to the listener as done.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

/**
 * One share: what to share, where, and who hears the result. share() sends it to the platform
 * set with setPlatform; open() shows a board listing the platforms and the custom buttons.
 */
public class ShareAction {
    private Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private List<String> buttonWords = new ArrayList<String>();
    private String text;
    private String title;
    private String targetUrl;
    private UMImage media;
    private UMShareListener callback;
    private ShareBoardlistener boardlistener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    /**
     * Adds a custom button to the board. Its show word comes back in SnsPlatform.mShowWord;
     * keyword and icons are not used here.
     */
    public ShareAction addButton(String showword, String keyword, String icon, String grayicon) {
        buttonWords.add(showword);
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener boardlistener) {
        this.boardlistener = boardlistener;
        return this;
    }

    /**
     * No social network is reached: the share goes nowhere and the listener hears, on the main
     * thread, that it succeeded.
     */
    public void share() {
        final SHARE_MEDIA sharePlatform = platform;
        final UMShareListener listener = callback;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(sharePlatform);
                }
            });
        }
    }

    /**
     * Shows the share board: the platforms of setDisplayList, then the custom buttons. A click
     * goes to the board listener with the platform (null for a custom button).
     */
    public void open() {
        final int platformCount = displayList.length;
        String[] words = new String[platformCount + buttonWords.size()];
        for (int i = 0; i < platformCount; i++) {
            words[i] = getPlatformName(displayList[i]);
        }
        for (int i = 0; i < buttonWords.size(); i++) {
            words[platformCount + i] = buttonWords.get(i);
        }
        final String[] items = words;
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SnsPlatform snsPlatform = new SnsPlatform();
                        snsPlatform.mShowWord = items[which];
                        SHARE_MEDIA shareMedia = which < platformCount ? displayList[which] : null;
                        if (boardlistener != null) {
                            boardlistener.onclick(snsPlatform, shareMedia);
                        }
                    }
                })
                .show();
    }

    private static String getPlatformName(SHARE_MEDIA media) {
        switch (media) {
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            case WEIXIN:
                return "微信";
            default:
                return "微信朋友圈";
        }
    }
}
