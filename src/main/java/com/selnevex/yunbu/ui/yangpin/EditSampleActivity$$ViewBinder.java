/*
 * Connects EditSampleActivity's annotated fields and click handlers to the inflated layout. bind
 * goes through the layout ids in a fixed sequence. For each id it looks up the required view,
 * casts it into the matching field on the target and, for clickable rows, attaches a debounced
 * listener that forwards to OnClick, addParam or check. unbind clears the same fields afterwards.
 * bind has to run after the layout is set and before any field is read, because every view field
 * stays null until this pass assigns it.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

/**
 * Generic over T so one binder also serves subclasses of the activity. It writes the fields
 * directly, which works because they have no access modifier and this class sits in the same
 * package.
 */
public class EditSampleActivity$$ViewBinder<T extends EditSampleActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is what the Finder searches, here the activity itself when bound through
     * ButterKnife.bind(this). Each findRequiredView call fails with the quoted description if the
     * id is absent from the layout. A view removed from the XML therefore stops binding at that
     * point instead of leaving a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. It only carries the found view from
        // findRequiredView to castView and to setOnClickListener, so each listener has to be
        // attached before the next lookup overwrites it.
        View view;
        // castView performs the cast to the field's declared type. A layout view whose type does
        // not fit the field, such as a plain TextView where an EditText is declared, fails here
        // with a message naming the field.
        view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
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
        // From here on several ids differ from their field names (kezhong fills editTextkezhong;
        // menfu, zhengli and jiage follow the same pattern). The description strings use the field
        // name, so a binding error points at the Java side.
        view = finder.findRequiredView(source, R.id.kezhong, "field 'editTextkezhong'");
        target.editTextkezhong = finder.castView(view, R.id.kezhong, "field 'editTextkezhong'");
        view = finder.findRequiredView(source, R.id.menfu, "field 'editTextmenfu'");
        target.editTextmenfu = finder.castView(view, R.id.menfu, "field 'editTextmenfu'");
        view = finder.findRequiredView(source, R.id.zhengli, "field 'txtzhengli'");
        target.txtzhengli = finder.castView(view, R.id.zhengli, "field 'txtzhengli'");
        view = finder.findRequiredView(source, R.id.jiage, "field 'editTextjiage'");
        target.editTextjiage = finder.castView(view, R.id.jiage, "field 'editTextjiage'");
        // This text view is both a bound field and a click target, which is why the description
        // mentions the method too. The listener goes on the same view that was just cast.
        view = finder.findRequiredView(source, R.id.cunfangweizhi, "field 'cunfangweizhi' and method 'OnClick'");
        target.cunfangweizhi = finder.castView(view, R.id.cunfangweizhi, "field 'cunfangweizhi'");
        // DebouncingOnClickListener drops any click that arrives before the main thread has run
        // the re-enable it posts after the previous click. That flag is shared by every such
        // listener, so a fast double tap cannot open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that OnClick can branch on its id. Every
                // click-bound view except the last two routes into this one method.
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
        target.beizhu = finder.castView(view, R.id.beizhu, "field 'beizhu'");
        view = finder.findRequiredView(source, R.id.sehao, "field 'sehao'");
        target.sehao = finder.castView(view, R.id.sehao, "field 'sehao'");
        view = finder.findRequiredView(source, R.id.tv_yan_se, "field 'yanse'");
        target.yanse = finder.castView(view, R.id.tv_yan_se, "field 'yanse'");
        view = finder.findRequiredView(source, R.id.huaxing, "field 'huaxing'");
        target.huaxing = finder.castView(view, R.id.huaxing, "field 'huaxing'");
        view = finder.findRequiredView(source, R.id.huaxingming, "field 'huaxingming'");
        target.huaxingming = finder.castView(view, R.id.huaxingming, "field 'huaxingming'");
        // The view is cast to the custom ImageSelView type, whose image list and permission
        // callback the activity uses.
        view = finder.findRequiredView(source, R.id.image_sel_view, "field 'mImageSelView'");
        target.mImageSelView = finder.castView(view, R.id.image_sel_view, "field 'mImageSelView'");
        view = finder.findRequiredView(source, R.id.txt_samplecatogory, "field 'txt_samplecatogory'");
        target.txt_samplecatogory = finder.castView(view, R.id.txt_samplecatogory, "field 'txt_samplecatogory'");
        // The row is bound as a field and as a click target. The activity uses the field to show
        // or hide the row, while a click reaches OnClick under R.id.layout_fenlei.
        view = finder.findRequiredView(source, R.id.layout_fenlei, "field 'layout_fenlei' and method 'OnClick'");
        target.layout_fenlei = finder.castView(view, R.id.layout_fenlei, "field 'layout_fenlei'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_samplecatogory, "field 'layout_samplecatogory' and method 'OnClick'");
        target.layout_samplecatogory = finder.castView(view, R.id.layout_samplecatogory, "field 'layout_samplecatogory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_datapicker, "field 'layout_datapicker' and method 'OnClick'");
        target.layout_datapicker = finder.castView(view, R.id.layout_datapicker, "field 'layout_datapicker'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // R.id.layout_constituent is bound to the field ll_cheng_fen. The description uses the
        // field name, so an error here mentions ll_cheng_fen rather than the layout id.
        view = finder.findRequiredView(source, R.id.layout_constituent, "field 'll_cheng_fen' and method 'OnClick'");
        target.ll_cheng_fen = finder.castView(view, R.id.layout_constituent, "field 'll_cheng_fen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_zuzhi, "field 'layout_zuzhi' and method 'OnClick'");
        target.layout_zuzhi = finder.castView(view, R.id.layout_zuzhi, "field 'layout_zuzhi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_gui_ge, "field 'll_gui_ge'");
        target.ll_gui_ge = finder.castView(view, R.id.ll_gui_ge, "field 'll_gui_ge'");
        view = finder.findRequiredView(source, R.id.ll_mi_du, "field 'll_mi_du'");
        target.ll_mi_du = finder.castView(view, R.id.ll_mi_du, "field 'll_mi_du'");
        view = finder.findRequiredView(source, R.id.ll_ke_zhong, "field 'll_ke_zhong'");
        target.ll_ke_zhong = finder.castView(view, R.id.ll_ke_zhong, "field 'll_ke_zhong'");
        view = finder.findRequiredView(source, R.id.ll_men_fu, "field 'll_men_fu'");
        target.ll_men_fu = finder.castView(view, R.id.ll_men_fu, "field 'll_men_fu'");
        // Likewise R.id.lin_arrange fills ll_zheng_li, and its click reaches OnClick under the id
        // lin_arrange, which is the value the activity's switch tests.
        view = finder.findRequiredView(source, R.id.lin_arrange, "field 'll_zheng_li' and method 'OnClick'");
        target.ll_zheng_li = finder.castView(view, R.id.lin_arrange, "field 'll_zheng_li'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_jia_ge, "field 'll_jia_ge'");
        target.ll_jia_ge = finder.castView(view, R.id.ll_jia_ge, "field 'll_jia_ge'");
        view = finder.findRequiredView(source, R.id.ll_wei_zhi, "field 'll_wei_zhi'");
        target.ll_wei_zhi = finder.castView(view, R.id.ll_wei_zhi, "field 'll_wei_zhi'");
        view = finder.findRequiredView(source, R.id.ll_bei_zhu, "field 'll_bei_zhu'");
        target.ll_bei_zhu = finder.castView(view, R.id.ll_bei_zhu, "field 'll_bei_zhu'");
        view = finder.findRequiredView(source, R.id.ll_se_hao, "field 'll_se_hao'");
        target.ll_se_hao = finder.castView(view, R.id.ll_se_hao, "field 'll_se_hao'");
        // ll_yan_se is both a row whose visibility the activity sets and the click target that
        // starts the REQUEST_COLOR pick.
        view = finder.findRequiredView(source, R.id.ll_yan_se, "field 'll_yan_se' and method 'OnClick'");
        target.ll_yan_se = finder.castView(view, R.id.ll_yan_se, "field 'll_yan_se'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_hua_xing, "field 'll_hua_xing'");
        target.ll_hua_xing = finder.castView(view, R.id.ll_hua_xing, "field 'll_hua_xing'");
        view = finder.findRequiredView(source, R.id.ll_hua_xing_ming, "field 'll_hua_xing_ming'");
        target.ll_hua_xing_ming = finder.castView(view, R.id.ll_hua_xing_ming, "field 'll_hua_xing_ming'");
        // Both list views are required even if the activity later leaves them without an adapter.
        // Binding fails if either is absent from the layout.
        view = finder.findRequiredView(source, R.id.lv_edit_params, "field 'listView'");
        target.listView = finder.castView(view, R.id.lv_edit_params, "field 'listView'");
        view = finder.findRequiredView(source, R.id.lv_edit_params2, "field 'listView2'");
        target.listView2 = finder.castView(view, R.id.lv_edit_params2, "field 'listView2'");
        // The four radio buttons get no listener here. The activity attaches its own plain click
        // listeners to them in initEvent.
        view = finder.findRequiredView(source, R.id.rb_m1, "field 'rb_m1'");
        target.rb_m1 = finder.castView(view, R.id.rb_m1, "field 'rb_m1'");
        view = finder.findRequiredView(source, R.id.rb_m2, "field 'rb_m2'");
        target.rb_m2 = finder.castView(view, R.id.rb_m2, "field 'rb_m2'");
        view = finder.findRequiredView(source, R.id.rb_p1, "field 'rb_p1'");
        target.rb_p1 = finder.castView(view, R.id.rb_p1, "field 'rb_p1'");
        view = finder.findRequiredView(source, R.id.rb_p2, "field 'rb_p2'");
        target.rb_p2 = finder.castView(view, R.id.rb_p2, "field 'rb_p2'");
        view = finder.findRequiredView(source, R.id.txt_fenlei, "field 'txt_fenlei'");
        target.txt_fenlei = finder.castView(view, R.id.txt_fenlei, "field 'txt_fenlei'");
        // iv_check is bound only as a field. Its clicks come through the separate ll_sq container
        // bound at the end.
        view = finder.findRequiredView(source, R.id.iv_check, "field 'iv_check'");
        target.iv_check = finder.castView(view, R.id.iv_check, "field 'iv_check'");
        view = finder.findRequiredView(source, R.id.ll_yong_tu, "field 'll_yong_tu'");
        target.ll_yong_tu = finder.castView(view, R.id.ll_yong_tu, "field 'll_yong_tu'");
        // The id tv_yong_tu is cast into et_yong_tu, which the activity declares as EditText.
        // Every tv_/et_ pair below follows the same pattern, so those views must be EditText or a
        // subclass in the layout.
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
        target.et_ts_cl = finder.castView(view, R.id.tv_ts_cl, "field 'et_ts_cl'");
        // ll_add_params has no field, only a listener. The lookup still requires the view, but
        // nothing on the target is assigned, and the handler calls addParam without passing the
        // view.
        view = finder.findRequiredView(source, R.id.ll_add_params, "method 'addParam'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addParam();
            }
        });
        // Same for ll_sq: the view is required, and its click toggles the flag through check.
        view = finder.findRequiredView(source, R.id.ll_sq, "method 'check'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.check();
            }
        });
    }

    /**
     * unbind only sets the fields bound above back to null so the target stops referencing the
     * views. The listeners attached in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.topbar = null;
        target.bianhao = null;
        target.pinming = null;
        target.riqi = null;
        target.chengfen = null;
        target.zuzhi = null;
        target.guige = null;
        target.midu = null;
        target.editTextkezhong = null;
        target.editTextmenfu = null;
        target.txtzhengli = null;
        target.editTextjiage = null;
        target.cunfangweizhi = null;
        target.beizhu = null;
        target.sehao = null;
        target.yanse = null;
        target.huaxing = null;
        target.huaxingming = null;
        target.mImageSelView = null;
        target.txt_samplecatogory = null;
        target.layout_fenlei = null;
        target.layout_samplecatogory = null;
        target.layout_datapicker = null;
        target.ll_cheng_fen = null;
        target.layout_zuzhi = null;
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
        target.rb_m1 = null;
        target.rb_m2 = null;
        target.rb_p1 = null;
        target.rb_p2 = null;
        target.txt_fenlei = null;
        target.iv_check = null;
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
