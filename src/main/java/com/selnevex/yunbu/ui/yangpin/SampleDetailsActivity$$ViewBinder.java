/*
 * Binds the view fields of SampleDetailsActivity to views in its layout and releases them again.
 * bind looks up each id in the source through the finder, casts the view to the field's declared
 * type and stores it on the target. It also attaches a click handler to img_biger that calls the
 * activity's gotoBig. unbind sets the same fields back to null. bind has to run before the
 * activity reads any of these fields; the activity does this through ButterKnife.bind right after
 * setContentView.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.CirclePageIndicator;
import com.selnevex.yunbu.views.CustomListView;
import com.selnevex.yunbu.views.TopBarView;

/**
 * The type parameter lets the binder fill fields of SampleDetailsActivity or of any subclass. The
 * field assignments need package access, which is why this class sits in the activity's package.
 */
public class SampleDetailsActivity$$ViewBinder<T extends SampleDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes the same two steps: look up the view as required, then cast it to the field
   * type. If a lookup or cast fails, an exception stops the bind part way, so fields later in the
   * sequence stay unset. The quoted description names the field so that such an error points at
   * the layout id that is wrong.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent from source. A
    // layout without any one of these ids therefore cannot be bound at all.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    // castView infers its target type from the field, so topbar needs a TopBarView under
    // R.id.topbar. A view of another class makes the cast fail, and the error carries the given
    // description.
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.bianhao, "field 'bianhao'");
    target.bianhao = finder.castView(view, R.id.bianhao, "field 'bianhao'");
    view = finder.findRequiredView(source, R.id.pinming, "field 'pinming'");
    target.pinming = finder.castView(view, R.id.pinming, "field 'pinming'");
    view = finder.findRequiredView(source, R.id.riqi, "field 'riqi'");
    target.riqi = finder.castView(view, R.id.riqi, "field 'riqi'");
    view = finder.findRequiredView(source, R.id.chengfen, "field 'chengfen'");
    target.chengfen = finder.castView(view, R.id.chengfen, "field 'chengfen'");
    view = finder.findRequiredView(source, R.id.zuzhi, "field 'zuzhi'");
    target.zuzhi = finder.castView(view, R.id.zuzhi, "field 'zuzhi'");
    view = finder.findRequiredView(source, R.id.guige, "field 'guige'");
    target.guige = finder.castView(view, R.id.guige, "field 'guige'");
    view = finder.findRequiredView(source, R.id.midu, "field 'midu'");
    target.midu = finder.castView(view, R.id.midu, "field 'midu'");
    view = finder.findRequiredView(source, R.id.kezhong, "field 'kezhong'");
    target.kezhong = finder.castView(view, R.id.kezhong, "field 'kezhong'");
    view = finder.findRequiredView(source, R.id.menfu, "field 'menfu'");
    target.menfu = finder.castView(view, R.id.menfu, "field 'menfu'");
    view = finder.findRequiredView(source, R.id.zhengli, "field 'zhengli'");
    target.zhengli = finder.castView(view, R.id.zhengli, "field 'zhengli'");
    view = finder.findRequiredView(source, R.id.jiage, "field 'jiage'");
    target.jiage = finder.castView(view, R.id.jiage, "field 'jiage'");
    view = finder.findRequiredView(source, R.id.cunfangweizhi, "field 'cunfangweizhi'");
    target.cunfangweizhi = finder.castView(view, R.id.cunfangweizhi, "field 'cunfangweizhi'");
    view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
    target.beizhu = finder.castView(view, R.id.beizhu, "field 'beizhu'");
    view = finder.findRequiredView(source, R.id.sehao, "field 'sehao'");
    target.sehao = finder.castView(view, R.id.sehao, "field 'sehao'");
    view = finder.findRequiredView(source, R.id.yanse, "field 'yanse'");
    target.yanse = finder.castView(view, R.id.yanse, "field 'yanse'");
    view = finder.findRequiredView(source, R.id.huaxing, "field 'huaxing'");
    target.huaxing = finder.castView(view, R.id.huaxing, "field 'huaxing'");
    view = finder.findRequiredView(source, R.id.huaxingming, "field 'huaxingming'");
    target.huaxingming = finder.castView(view, R.id.huaxingming, "field 'huaxingming'");
    // The pager and its indicator are bound as a pair. The activity's init later attaches the
    // indicator to this pager, so both must come from the same layout.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    // fraImg is the frame around the image pager. onCreate resizes it to a square, so the layout's
    // own size for it is replaced at run time.
    view = finder.findRequiredView(source, R.id.fraImg, "field 'fraImg'");
    target.fraImg = finder.castView(view, R.id.fraImg, "field 'fraImg'");
    // This one view carries both a field and a click method, so the description names both. Either
    // can fail with the same message.
    view = finder.findRequiredView(source, R.id.img_biger, "field 'img_biger' and method 'gotoBig'");
    target.img_biger = finder.castView(view, R.id.img_biger, "field 'img_biger'");
    // The view local still refers to img_biger here, because the next lookup that reassigns it
    // comes after the listener is set. Moving this block below another lookup would attach the
    // click to the wrong view. The debouncing listener drops a second click that arrives before
    // its reset runs, so one quick double tap opens the viewer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The click is forwarded to the activity's gotoBig, which opens the full-screen viewer at
        // the page index held in currentpic.
        target.gotoBig();
      }
    });
    // txt_samplecatogory is the value text for the series row bound a few steps below as
    // layout_samplecatogory.
    view = finder.findRequiredView(source, R.id.txt_samplecatogory, "field 'txt_samplecatogory'");
    target.txt_samplecatogory = finder.castView(view, R.id.txt_samplecatogory, "field 'txt_samplecatogory'");
    // From here on most lines pair a row container (ll_ or layout_ prefix) with a value view. The
    // activity hides or shows the containers and writes text into the value views.
    view = finder.findRequiredView(source, R.id.ll_bian_hao, "field 'll_bian_hao'");
    target.ll_bian_hao = finder.castView(view, R.id.ll_bian_hao, "field 'll_bian_hao'");
    view = finder.findRequiredView(source, R.id.ll_pin_ming, "field 'll_pin_ming'");
    target.ll_pin_ming = finder.castView(view, R.id.ll_pin_ming, "field 'll_pin_ming'");
    view = finder.findRequiredView(source, R.id.layout_samplecatogory, "field 'layout_samplecatogory'");
    target.layout_samplecatogory = finder.castView(view, R.id.layout_samplecatogory, "field 'layout_samplecatogory'");
    view = finder.findRequiredView(source, R.id.ll_ri_qi, "field 'll_ri_qi'");
    target.ll_ri_qi = finder.castView(view, R.id.ll_ri_qi, "field 'll_ri_qi'");
    view = finder.findRequiredView(source, R.id.ll_cheng_fen, "field 'll_cheng_fen'");
    target.ll_cheng_fen = finder.castView(view, R.id.ll_cheng_fen, "field 'll_cheng_fen'");
    view = finder.findRequiredView(source, R.id.ll_zu_zhi, "field 'll_zu_zhi'");
    target.ll_zu_zhi = finder.castView(view, R.id.ll_zu_zhi, "field 'll_zu_zhi'");
    view = finder.findRequiredView(source, R.id.ll_gui_ge, "field 'll_gui_ge'");
    target.ll_gui_ge = finder.castView(view, R.id.ll_gui_ge, "field 'll_gui_ge'");
    view = finder.findRequiredView(source, R.id.ll_mi_du, "field 'll_mi_du'");
    target.ll_mi_du = finder.castView(view, R.id.ll_mi_du, "field 'll_mi_du'");
    view = finder.findRequiredView(source, R.id.ll_ke_zhong, "field 'll_ke_zhong'");
    target.ll_ke_zhong = finder.castView(view, R.id.ll_ke_zhong, "field 'll_ke_zhong'");
    view = finder.findRequiredView(source, R.id.ll_men_fu, "field 'll_men_fu'");
    target.ll_men_fu = finder.castView(view, R.id.ll_men_fu, "field 'll_men_fu'");
    view = finder.findRequiredView(source, R.id.ll_zheng_li, "field 'll_zheng_li'");
    target.ll_zheng_li = finder.castView(view, R.id.ll_zheng_li, "field 'll_zheng_li'");
    view = finder.findRequiredView(source, R.id.ll_jia_ge, "field 'll_jia_ge'");
    target.ll_jia_ge = finder.castView(view, R.id.ll_jia_ge, "field 'll_jia_ge'");
    view = finder.findRequiredView(source, R.id.ll_wei_zhi, "field 'll_wei_zhi'");
    target.ll_wei_zhi = finder.castView(view, R.id.ll_wei_zhi, "field 'll_wei_zhi'");
    view = finder.findRequiredView(source, R.id.ll_bei_zhu, "field 'll_bei_zhu'");
    target.ll_bei_zhu = finder.castView(view, R.id.ll_bei_zhu, "field 'll_bei_zhu'");
    view = finder.findRequiredView(source, R.id.ll_se_hao, "field 'll_se_hao'");
    target.ll_se_hao = finder.castView(view, R.id.ll_se_hao, "field 'll_se_hao'");
    view = finder.findRequiredView(source, R.id.ll_yan_se, "field 'll_yan_se'");
    target.ll_yan_se = finder.castView(view, R.id.ll_yan_se, "field 'll_yan_se'");
    view = finder.findRequiredView(source, R.id.ll_hua_xing, "field 'll_hua_xing'");
    target.ll_hua_xing = finder.castView(view, R.id.ll_hua_xing, "field 'll_hua_xing'");
    view = finder.findRequiredView(source, R.id.ll_hua_xing_ming, "field 'll_hua_xing_ming'");
    target.ll_hua_xing_ming = finder.castView(view, R.id.ll_hua_xing_ming, "field 'll_hua_xing_ming'");
    // The field name and the layout id differ here: lv_params is stored in listView, and the
    // description uses the field name.
    view = finder.findRequiredView(source, R.id.lv_params, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_params, "field 'listView'");
    // Likewise lv_detail_params fills listView2, which the activity uses for the user-defined
    // parameter list.
    view = finder.findRequiredView(source, R.id.lv_detail_params, "field 'listView2'");
    target.listView2 = finder.castView(view, R.id.lv_detail_params, "field 'listView2'");
    view = finder.findRequiredView(source, R.id.layout_fenlei, "field 'layout_fenlei'");
    target.layout_fenlei = finder.castView(view, R.id.layout_fenlei, "field 'layout_fenlei'");
    view = finder.findRequiredView(source, R.id.txt_fenlei, "field 'txt_fenlei'");
    target.txt_fenlei = finder.castView(view, R.id.txt_fenlei, "field 'txt_fenlei'");
    // iv_sq and iv_user are plain ImageViews, and the activity switches their visibility depending
    // on the loaded sample.
    view = finder.findRequiredView(source, R.id.iv_sq, "field 'iv_sq'");
    target.iv_sq = finder.castView(view, R.id.iv_sq, "field 'iv_sq'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'iv_user'");
    target.iv_user = finder.castView(view, R.id.iv_user, "field 'iv_user'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // tv_first_name holds the first character of the user name, shown when there is no head image.
    view = finder.findRequiredView(source, R.id.tv_first_name, "field 'tv_first_name'");
    target.tv_first_name = finder.castView(view, R.id.tv_first_name, "field 'tv_first_name'");
    view = finder.findRequiredView(source, R.id.ll_yong_tu, "field 'll_yong_tu'");
    target.ll_yong_tu = finder.castView(view, R.id.ll_yong_tu, "field 'll_yong_tu'");
    // For this and the following value fields the ids start with tv_ while the fields start with
    // et_ and are typed EditText. The views in the layout must therefore be EditText instances, or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.tv_yong_tu, "field 'et_yong_tu'");
    target.et_yong_tu = finder.castView(view, R.id.tv_yong_tu, "field 'et_yong_tu'");
    view = finder.findRequiredView(source, R.id.ll_qs_sz, "field 'll_qs_sz'");
    target.ll_qs_sz = finder.castView(view, R.id.ll_qs_sz, "field 'll_qs_sz'");
    view = finder.findRequiredView(source, R.id.tv_qs_sz, "field 'et_qs_sz'");
    target.et_qs_sz = finder.castView(view, R.id.tv_qs_sz, "field 'et_qs_sz'");
    view = finder.findRequiredView(source, R.id.ll_js_md, "field 'll_js_md'");
    target.ll_js_md = finder.castView(view, R.id.ll_js_md, "field 'll_js_md'");
    view = finder.findRequiredView(source, R.id.tv_js_md, "field 'et_js_md'");
    target.et_js_md = finder.castView(view, R.id.tv_js_md, "field 'et_js_md'");
    view = finder.findRequiredView(source, R.id.ll_bu_bian, "field 'll_bu_bian'");
    target.ll_bu_bian = finder.castView(view, R.id.ll_bu_bian, "field 'll_bu_bian'");
    view = finder.findRequiredView(source, R.id.tv_bu_bian, "field 'et_bu_bian'");
    target.et_bu_bian = finder.castView(view, R.id.tv_bu_bian, "field 'et_bu_bian'");
    view = finder.findRequiredView(source, R.id.ll_ws_sz, "field 'll_ws_sz'");
    target.ll_ws_sz = finder.castView(view, R.id.ll_ws_sz, "field 'll_ws_sz'");
    view = finder.findRequiredView(source, R.id.tv_ws_sz, "field 'et_ws_sz'");
    target.et_ws_sz = finder.castView(view, R.id.tv_ws_sz, "field 'et_ws_sz'");
    view = finder.findRequiredView(source, R.id.ll_ws_md, "field 'll_ws_md'");
    target.ll_ws_md = finder.castView(view, R.id.ll_ws_md, "field 'll_ws_md'");
    view = finder.findRequiredView(source, R.id.tv_ws_md, "field 'et_ws_md'");
    target.et_ws_md = finder.castView(view, R.id.tv_ws_md, "field 'et_ws_md'");
    view = finder.findRequiredView(source, R.id.ll_bz_fs, "field 'll_bz_fs'");
    target.ll_bz_fs = finder.castView(view, R.id.ll_bz_fs, "field 'll_bz_fs'");
    view = finder.findRequiredView(source, R.id.tv_bz_fs, "field 'et_bz_fs'");
    target.et_bz_fs = finder.castView(view, R.id.tv_bz_fs, "field 'et_bz_fs'");
    view = finder.findRequiredView(source, R.id.ll_js_cf, "field 'll_js_cf'");
    target.ll_js_cf = finder.castView(view, R.id.ll_js_cf, "field 'll_js_cf'");
    view = finder.findRequiredView(source, R.id.tv_js_cf, "field 'et_js_cf'");
    target.et_js_cf = finder.castView(view, R.id.tv_js_cf, "field 'et_js_cf'");
    view = finder.findRequiredView(source, R.id.ll_ws_cf, "field 'll_ws_cf'");
    target.ll_ws_cf = finder.castView(view, R.id.ll_ws_cf, "field 'll_ws_cf'");
    view = finder.findRequiredView(source, R.id.tv_ws_cf, "field 'et_ws_cf'");
    target.et_ws_cf = finder.castView(view, R.id.tv_ws_cf, "field 'et_ws_cf'");
    view = finder.findRequiredView(source, R.id.ll_jg_lx, "field 'll_jg_lx'");
    target.ll_jg_lx = finder.castView(view, R.id.ll_jg_lx, "field 'll_jg_lx'");
    view = finder.findRequiredView(source, R.id.tv_jg_lx, "field 'et_jg_lx'");
    target.et_jg_lx = finder.castView(view, R.id.tv_jg_lx, "field 'et_jg_lx'");
    view = finder.findRequiredView(source, R.id.ll_ts_cl, "field 'll_ts_cl'");
    target.ll_ts_cl = finder.castView(view, R.id.ll_ts_cl, "field 'll_ts_cl'");
    view = finder.findRequiredView(source, R.id.tv_ts_cl, "field 'et_ts_cl'");
    // This is the last binding, and nothing in bind depends on the order of the lookups except the
    // img_biger listener noted above.
    target.et_ts_cl = finder.castView(view, R.id.tv_ts_cl, "field 'et_ts_cl'");
  }

  /**
   * Sets to null every field that bind assigned, in the same order, so the activity stops holding
   * references to the views. Reading any of these fields after unbind gives null.
   */
  @Override public void unbind(T target) {
    // Nothing here resets visibility or text; only the references held by the target are cleared.
    target.topbar = null;
    target.bianhao = null;
    target.pinming = null;
    target.riqi = null;
    target.chengfen = null;
    target.zuzhi = null;
    target.guige = null;
    target.midu = null;
    target.kezhong = null;
    target.menfu = null;
    target.zhengli = null;
    target.jiage = null;
    target.cunfangweizhi = null;
    target.beizhu = null;
    target.sehao = null;
    target.yanse = null;
    target.huaxing = null;
    target.huaxingming = null;
    target.viewpager = null;
    target.indicator = null;
    target.fraImg = null;
    // The click listener was set on the view itself, so clearing the field does not detach it from
    // img_biger.
    target.img_biger = null;
    target.txt_samplecatogory = null;
    target.ll_bian_hao = null;
    target.ll_pin_ming = null;
    target.layout_samplecatogory = null;
    target.ll_ri_qi = null;
    target.ll_cheng_fen = null;
    target.ll_zu_zhi = null;
    target.ll_gui_ge = null;
    target.ll_mi_du = null;
    target.ll_ke_zhong = null;
    target.ll_men_fu = null;
    target.ll_zheng_li = null;
    target.ll_jia_ge = null;
    target.ll_wei_zhi = null;
    target.ll_bei_zhu = null;
    target.ll_se_hao = null;
    target.ll_yan_se = null;
    target.ll_hua_xing = null;
    target.ll_hua_xing_ming = null;
    target.listView = null;
    target.listView2 = null;
    target.layout_fenlei = null;
    target.txt_fenlei = null;
    target.iv_sq = null;
    target.iv_user = null;
    target.tv_time = null;
    target.tv_name = null;
    target.tv_title = null;
    target.tv_first_name = null;
    target.ll_yong_tu = null;
    target.et_yong_tu = null;
    target.ll_qs_sz = null;
    target.et_qs_sz = null;
    target.ll_js_md = null;
    target.et_js_md = null;
    target.ll_bu_bian = null;
    target.et_bu_bian = null;
    target.ll_ws_sz = null;
    target.et_ws_sz = null;
    target.ll_ws_md = null;
    target.et_ws_md = null;
    target.ll_bz_fs = null;
    target.et_bz_fs = null;
    target.ll_js_cf = null;
    target.et_js_cf = null;
    target.ll_ws_cf = null;
    target.et_ws_cf = null;
    target.ll_jg_lx = null;
    target.et_jg_lx = null;
    target.ll_ts_cl = null;
    target.et_ts_cl = null;
  }
}
