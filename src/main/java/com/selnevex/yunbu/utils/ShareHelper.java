/*
 * Opens a share board for a sample that offers QQ, QZONE, WEIXIN and WEIXIN_CIRCLE plus two custom
 * buttons, and routes each pick to the app's own screens. The five-argument constructor prepares
 * the share image, the views list, the sample model and url. ShowShare then builds and opens the
 * board. SampleID is set only by setSampleID and is otherwise 0, and it goes into every intent
 * started from the board.
 */
package com.selnevex.yunbu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.model.sample.SampleDetailsModel;
import com.selnevex.yunbu.ui.jinxiaocun.ModelActivity;
import com.selnevex.yunbu.ui.yangpin.ActivityQrcode;
import com.selnevex.yunbu.ui.yangpin.ShareSampleActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;

/**
 * 友盟分享工具类
 */
public class ShareHelper {


    /**
     * Both constructors cast the given Context, so a non-Activity context throws
     * ClassCastException.
     */
    private Activity activity;
    private UMusic music;
    private UMVideo video;
    private UMImage image;
    private int SampleID;
    private ArrayList<String> views;
    private SampleDetailsModel sampleDetailsModel;

    public void setSampleID(int sampleID) {
        SampleID = sampleID;
    }

    /**
     * This constructor fills image, music and video through init and leaves views, imgurl and the
     * sample model null.
     */
    public ShareHelper(Context cnt) {
        activity = (Activity) cnt;
        init();
    }


    private String imgurl;
    private String url;

    public ShareHelper(Context cnt, String imgurl, int sampleid, ArrayList<String> views, SampleDetailsModel sampleDetailsModel) {
        super();
        activity = (Activity) cnt;
        this.views = views;
        this.sampleDetailsModel = sampleDetailsModel;
        this.imgurl = imgurl;
        // When there is no image URL, the launcher icon bitmap is used instead, so image is set
        // either way.
        if (TextUtils.isEmpty(imgurl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(cnt.getResources(), R.mipmap.ic_launcher);
            image = new UMImage(activity, bitmap);
        } else
            image = new UMImage(activity, imgurl);
        // The url reads the current user's id from SessionManager, so a user must be in session
        // when this constructor runs.
        url = "http://wap.sample-share.example/?" + "sample_id=" + sampleid + "&user_id=" + SessionManager.getInstance().getUser().getUserId();

    }

    /**
     * 初始化
     */
    public void init() {

        // This replaces any image already set with a fixed remote one. ShowShare attaches only
        // image, not music or video.
        image = new UMImage(activity, "http://www.umeng.com/images/pic/social/integrated_3.png");

        music = new UMusic("http://y.qq.com/#type=song&mid=002I7CmS01UAIH&tpl=yqq_song_detail");
        music.setTitle("This is music title");
        music.setThumb("http://www.umeng.com/images/pic/social/chart_1.png");
        music.setDescription("my description");

        video = new UMVideo("http://video.sina.com.cn/p/sports/cba/v/2013-10-22/144463050817.html");
        video.setThumb("http://www.adiumxtras.com/images/thumbs/dango_menu_bar_icon_set_11_19047_6240_thumb.png");

    }

    public void ShowShare() {
        ShareAction shareAction = new ShareAction(activity)
                .setDisplayList( SHARE_MEDIA.QQ,  SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
                shareAction .withText("来自友盟分享面板");
                // The click handler below checks mShowWord against "qrcode" and "refresh1" to tell
                // these custom buttons apart.
                shareAction.addButton("qrcode", "qrcode", "liantu", "liantu");
                shareAction.addButton("refresh1", "refresh1","re_fresh","re_fresh");
                shareAction .withMedia(image);
                shareAction .setCallback(umShareListener);
                shareAction .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mShowWord.equals("refresh1")) {
                            UHelper.showToast(activity, "发布到商圈");
                        } else if (snsPlatform.mShowWord.equals("qrcode")) {
                            Intent intent = new Intent(activity, ActivityQrcode.class);
                            intent.putExtra(ModelActivity.SampleID, SampleID);
                            activity.startActivity(intent);
                        } else if (snsPlatform.mShowWord.equals("refresh2")) {
                            UHelper.showToast(activity, "刷新");
                        } else if (snsPlatform.mShowWord.equals("refresh3")) {
                            UHelper.showToast(activity, "每天只能刷新一次");
                        } else {
                            // Any other pick opens ShareSampleActivity with the sample id, views,
                            // model and image url.
                            Intent intent = new Intent(activity, ShareSampleActivity.class);
                            intent.putExtra(ModelActivity.SampleID, SampleID);
                            intent.putStringArrayListExtra("views", views);
                            intent.putExtra("SAMPLEMODEL", sampleDetailsModel);
                            intent.putExtra("imgurl", imgurl);
                                // The "plaform" extra is 1 for QQ, 2 for QZONE, 3 for WEIXIN and 4
                                // for WEIXIN_CIRCLE. Any other platform value builds the intent
                                // but starts nothing.
                                switch (share_media) {
                                    case WEIXIN:
                                        intent.putExtra("plaform", 3);
                                        activity.startActivity(intent);
                                        break;
                                    case WEIXIN_CIRCLE:
                                        intent.putExtra("plaform", 4);
                                        activity.startActivity(intent);
                                        break;

                                    case QQ:
                                        intent.putExtra("plaform", 1);
                                        activity.startActivity(intent);
                                        break;
                                    case QZONE:
                                        intent.putExtra("plaform", 2);
                                        activity.startActivity(intent);
                                        break;
                                }
                        }
                    }
                }).open();
    }

    /**
     * Share results only show toasts. A WEIXIN_FAVORITE result gets a saved message, other results
     * show just the platform name, errors show a failure message, and cancels show nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(activity, platform + " 收藏成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, platform + " ", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(activity, platform + " 分享失败", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

}
