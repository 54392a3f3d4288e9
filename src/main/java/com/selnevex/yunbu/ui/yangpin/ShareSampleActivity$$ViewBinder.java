/*
 * Wires a ShareSampleActivity to its inflated layout. bind looks up each view the activity uses by
 * resource id, casts it to the type of the field it fills, and attaches click listeners that
 * forward to the activity's handler methods. Most form rows come as a trio: an ll_ container, an
 * iv_ image field, and a separate view whose id drops the iv_ prefix and carries the click. Eight
 * other views share the single OnClick(View) handler. bind must run once the layout is in place
 * and before any of these fields are read; unbind then nulls every stored field.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnevex.yunbu.R;

/**
 * Typed on T extends ShareSampleActivity so the same binder serves the activity and any subclass.
 * Because it writes the target's fields and calls its handlers directly, each of those members
 * must stay non-private, and this class must share the activity's package unless they are made
 * public.
 */
public class ShareSampleActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.yangpin.ShareSampleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom with no recovery. findRequiredView throws, with the quoted description in
   * the message, when an id is absent from source, and castView throws the same way when the found
   * view is not assignable to the field's declared type. A failure partway leaves the fields above
   * it set and the rest untouched. A layout edit that removes or retypes any of these views
   * therefore breaks the screen at bind time rather than on first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. Each setOnClickListener below acts on
    // whatever the latest findRequiredView returned, so a listener block must stay directly after
    // the lookup it belongs to.
    View view;
    // The third argument is only text for the failure message, naming the field or method so a
    // missing id can be traced; it has no effect on which view is found.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.bianhao, "field 'bianhao'");
    target.bianhao = finder.castView(view, R.id.bianhao, "field 'bianhao'");
    view = finder.findRequiredView(source, R.id.pinming, "field 'pinming'");
    target.pinming = finder.castView(view, R.id.pinming, "field 'pinming'");
    // The field riqiTv is bound to R.id.riqi, while the method riqi() handles R.id.ri_qi. Java
    // lets a field and a method share a name, and several below do: chengfen, zuzhi, guige, midu,
    // sehao, yanse and beizhu. Check which one a call site means.
    view = finder.findRequiredView(source, R.id.riqi, "field 'riqiTv'");
    target.riqiTv = finder.castView(view, R.id.riqi, "field 'riqiTv'");
    view = finder.findRequiredView(source, R.id.chengfen, "field 'chengfen'");
    target.chengfen = finder.castView(view, R.id.chengfen, "field 'chengfen'");
    view = finder.findRequiredView(source, R.id.zuzhi, "field 'zuzhi'");
    target.zuzhi = finder.castView(view, R.id.zuzhi, "field 'zuzhi'");
    view = finder.findRequiredView(source, R.id.guige, "field 'guige'");
    target.guige = finder.castView(view, R.id.guige, "field 'guige'");
    view = finder.findRequiredView(source, R.id.midu, "field 'midu'");
    target.midu = finder.castView(view, R.id.midu, "field 'midu'");
    // From here the field name stops matching the id: kezhong fills editTextkezhong, menfu fills
    // editTextmenfu, zhengli fills txtzhengli and jiage fills editTextjiage. When matching against
    // the layout, search by id rather than by field name.
    view = finder.findRequiredView(source, R.id.kezhong, "field 'editTextkezhong'");
    target.editTextkezhong = finder.castView(view, R.id.kezhong, "field 'editTextkezhong'");
    view = finder.findRequiredView(source, R.id.menfu, "field 'editTextmenfu'");
    target.editTextmenfu = finder.castView(view, R.id.menfu, "field 'editTextmenfu'");
    view = finder.findRequiredView(source, R.id.zhengli, "field 'txtzhengli'");
    target.txtzhengli = finder.castView(view, R.id.zhengli, "field 'txtzhengli'");
    view = finder.findRequiredView(source, R.id.jiage, "field 'editTextjiage'");
    target.editTextjiage = finder.castView(view, R.id.jiage, "field 'editTextjiage'");
    // This view is both stored and clickable, and the listener goes on the same instance just
    // cast. OnClick receives the clicked view itself, so the activity has to tell its eight
    // callers apart from that argument. The other handlers in this method take no argument, and
    // each is reached from one view only.
    view = finder.findRequiredView(source, R.id.cunfangweizhi, "field 'cunfangweizhi' and method 'OnClick'");
    target.cunfangweizhi = finder.castView(view, R.id.cunfangweizhi, "field 'cunfangweizhi'");
    // ButterKnife's DebouncingOnClickListener keeps one static enabled flag shared by all its
    // instances. A click clears the flag and posts a reset to the view's message queue, so a
    // second click on this view or any other debounced view is dropped until that reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // p0 is the view the platform reports as clicked; for this listener that is always the
        // cunfangweizhi view.
        target.OnClick(p0);
      }
    });
    // beizhu and sehao are filled from ids without underscores, while bei_zhu and se_hao, bound
    // further down, carry the clicks for those rows.
    view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
    target.beizhu = finder.castView(view, R.id.beizhu, "field 'beizhu'");
    view = finder.findRequiredView(source, R.id.sehao, "field 'sehao'");
    target.sehao = finder.castView(view, R.id.sehao, "field 'sehao'");
    // R.id.tv_yan_se fills the field yanse, while the method yanse() is attached to R.id.yan_se
    // further down.
    view = finder.findRequiredView(source, R.id.tv_yan_se, "field 'yanse'");
    target.yanse = finder.castView(view, R.id.tv_yan_se, "field 'yanse'");
    // The same split applies here: huaxing and huaxingming are stored from plain ids, and the
    // underscored hua_xing ids below attach the handlers.
    view = finder.findRequiredView(source, R.id.huaxing, "field 'huaxing'");
    target.huaxing = finder.castView(view, R.id.huaxing, "field 'huaxing'");
    view = finder.findRequiredView(source, R.id.huaxingming, "field 'huaxingming'");
    target.huaxingming = finder.castView(view, R.id.huaxingming, "field 'huaxingming'");
    // Both text fields are only stored. The layout_samplecatogory and layout_fenlei views bound
    // near the end are the ones that forward to OnClick.
    view = finder.findRequiredView(source, R.id.txt_samplecatogory, "field 'txt_samplecatogory'");
    target.txt_samplecatogory = finder.castView(view, R.id.txt_samplecatogory, "field 'txt_samplecatogory'");
    view = finder.findRequiredView(source, R.id.txt_fenlei, "field 'txt_fenlei'");
    target.txt_fenlei = finder.castView(view, R.id.txt_fenlei, "field 'txt_fenlei'");
    // bind stores the four rb_ fields and attaches nothing to them.
    view = finder.findRequiredView(source, R.id.rb_m1, "field 'rb_m1'");
    target.rb_m1 = finder.castView(view, R.id.rb_m1, "field 'rb_m1'");
    view = finder.findRequiredView(source, R.id.rb_m2, "field 'rb_m2'");
    target.rb_m2 = finder.castView(view, R.id.rb_m2, "field 'rb_m2'");
    view = finder.findRequiredView(source, R.id.rb_p1, "field 'rb_p1'");
    target.rb_p1 = finder.castView(view, R.id.rb_p1, "field 'rb_p1'");
    view = finder.findRequiredView(source, R.id.rb_p2, "field 'rb_p2'");
    target.rb_p2 = finder.castView(view, R.id.rb_p2, "field 'rb_p2'");
    // fenlei runs xinZengFenLei(), while the similarly named fen_lei below runs feilei().
    // These are two separate ids and cannot be swapped.
    view = finder.findRequiredView(source, R.id.iv_fenlei, "field 'iv_fenlei' and method 'xinZengFenLei'");
    target.iv_fenlei = finder.castView(view, R.id.iv_fenlei, "field 'iv_fenlei'");
    // Looked up only to attach xinZengFenLei. Because the lookup is required, a missing id still
    // fails bind even though no field keeps the view.
    view = finder.findRequiredView(source, R.id.fenlei, "method 'xinZengFenLei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // xinZengFenLei takes no view argument and is reached only from R.id.fenlei, so it needs
        // no check of which view was tapped.
        target.xinZengFenLei();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fen_lei, "field 'iv_fen_lei' and method 'feilei'");
    target.iv_fen_lei = finder.castView(view, R.id.iv_fen_lei, "field 'iv_fen_lei'");
    view = finder.findRequiredView(source, R.id.fen_lei, "method 'feilei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.feilei();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ri_qi, "field 'iv_ri_qi' and method 'riqi'");
    target.iv_ri_qi = finder.castView(view, R.id.iv_ri_qi, "field 'iv_ri_qi'");
    view = finder.findRequiredView(source, R.id.ri_qi, "method 'riqi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.riqi();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cheng_fen, "field 'iv_cheng_fen' and method 'chengfen'");
    target.iv_cheng_fen = finder.castView(view, R.id.iv_cheng_fen, "field 'iv_cheng_fen'");
    view = finder.findRequiredView(source, R.id.cheng_fen, "method 'chengfen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.chengfen();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_zu_zhi, "field 'iv_zu_zhi' and method 'zuzhi'");
    target.iv_zu_zhi = finder.castView(view, R.id.iv_zu_zhi, "field 'iv_zu_zhi'");
    view = finder.findRequiredView(source, R.id.zu_zhi, "method 'zuzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.zuzhi();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_gui_ge, "field 'iv_gui_ge' and method 'guige'");
    target.iv_gui_ge = finder.castView(view, R.id.iv_gui_ge, "field 'iv_gui_ge'");
    view = finder.findRequiredView(source, R.id.gui_ge, "method 'guige'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.guige();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mi_du, "field 'iv_mi_du' and method 'midu'");
    target.iv_mi_du = finder.castView(view, R.id.iv_mi_du, "field 'iv_mi_du'");
    view = finder.findRequiredView(source, R.id.mi_du, "method 'midu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.midu();
      }
    });
    // Here the clickable view and a field bound earlier have near-identical ids: ke_zhong runs
    // kezhong(), while the view with id kezhong was stored as editTextkezhong. menfu, zhengli and
    // jiage below repeat the pattern.
    view = finder.findRequiredView(source, R.id.iv_ke_zhong, "field 'iv_ke_zhong' and method 'kezhong'");
    target.iv_ke_zhong = finder.castView(view, R.id.iv_ke_zhong, "field 'iv_ke_zhong'");
    view = finder.findRequiredView(source, R.id.ke_zhong, "method 'kezhong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.kezhong();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_men_fu, "field 'iv_men_fu' and method 'menfu'");
    target.iv_men_fu = finder.castView(view, R.id.iv_men_fu, "field 'iv_men_fu'");
    view = finder.findRequiredView(source, R.id.men_fu, "method 'menfu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.menfu();
      }
    });
    // zhengli() is fired by R.id.zheng_li, while R.id.lin_arrange, stored as ll_zheng_li near the
    // end, forwards to OnClick. The row therefore has two separate click routes into the activity.
    view = finder.findRequiredView(source, R.id.iv_zheng_li, "field 'iv_zheng_li' and method 'zhengli'");
    target.iv_zheng_li = finder.castView(view, R.id.iv_zheng_li, "field 'iv_zheng_li'");
    view = finder.findRequiredView(source, R.id.zheng_li, "method 'zhengli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.zhengli();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_jia_ge, "field 'iv_jia_ge' and method 'jiage'");
    target.iv_jia_ge = finder.castView(view, R.id.iv_jia_ge, "field 'iv_jia_ge'");
    view = finder.findRequiredView(source, R.id.jia_ge, "method 'jiage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.jiage();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_se_hao, "field 'iv_se_hao' and method 'sehao'");
    target.iv_se_hao = finder.castView(view, R.id.iv_se_hao, "field 'iv_se_hao'");
    view = finder.findRequiredView(source, R.id.se_hao, "method 'sehao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.sehao();
      }
    });
    // ll_yan_se, bound near the end, also takes clicks but routes them through OnClick. A tap on
    // that container and a tap on yan_se reach different methods.
    view = finder.findRequiredView(source, R.id.iv_yan_se, "field 'iv_yan_se' and method 'yanse'");
    target.iv_yan_se = finder.castView(view, R.id.iv_yan_se, "field 'iv_yan_se'");
    view = finder.findRequiredView(source, R.id.yan_se, "method 'yanse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.yanse();
      }
    });
    // The handler names hauxing and hauxingming are spelled differently from the ids hua_xing
    // and hua_xing_ming. When renaming, keep the calls here matching the method names declared
    // in the activity.
    view = finder.findRequiredView(source, R.id.iv_hua_xing, "field 'iv_hua_xing' and method 'hauxing'");
    target.iv_hua_xing = finder.castView(view, R.id.iv_hua_xing, "field 'iv_hua_xing'");
    view = finder.findRequiredView(source, R.id.hua_xing, "method 'hauxing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.hauxing();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_hua_xing_ming, "field 'iv_hua_xing_ming' and method 'hauxingming'");
    target.iv_hua_xing_ming = finder.castView(view, R.id.iv_hua_xing_ming, "field 'iv_hua_xing_ming'");
    view = finder.findRequiredView(source, R.id.hua_xing_ming, "method 'hauxingming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.hauxingming();
      }
    });
    // cfwz() is wired to R.id.cfwz. The cunfangweizhi view bound earlier goes to OnClick instead,
    // so these are two independent click routes.
    view = finder.findRequiredView(source, R.id.iv_cfwz, "field 'iv_cfwz' and method 'cfwz'");
    target.iv_cfwz = finder.castView(view, R.id.iv_cfwz, "field 'iv_cfwz'");
    view = finder.findRequiredView(source, R.id.cfwz, "method 'cfwz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.cfwz();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bei_zhu, "field 'iv_bei_zhu' and method 'beizhu'");
    target.iv_bei_zhu = finder.castView(view, R.id.iv_bei_zhu, "field 'iv_bei_zhu'");
    view = finder.findRequiredView(source, R.id.bei_zhu, "method 'beizhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.beizhu();
      }
    });
    // The rows from yong_tu through ts_cl repeat the trio shape with no further twists. iv_X is
    // stored, X calls the method named X without underscores, and the ll_X container and the text
    // view are bound later.
    view = finder.findRequiredView(source, R.id.iv_yong_tu, "field 'iv_yong_tu' and method 'yongtu'");
    target.iv_yong_tu = finder.castView(view, R.id.iv_yong_tu, "field 'iv_yong_tu'");
    view = finder.findRequiredView(source, R.id.yong_tu, "method 'yongtu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.yongtu();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qs_sz, "field 'iv_qs_sz' and method 'qssz'");
    target.iv_qs_sz = finder.castView(view, R.id.iv_qs_sz, "field 'iv_qs_sz'");
    view = finder.findRequiredView(source, R.id.qs_sz, "method 'qssz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.qssz();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_js_md, "field 'iv_js_md' and method 'jsmd'");
    target.iv_js_md = finder.castView(view, R.id.iv_js_md, "field 'iv_js_md'");
    view = finder.findRequiredView(source, R.id.js_md, "method 'jsmd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.jsmd();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bu_bian, "field 'iv_bu_bian' and method 'bubian'");
    target.iv_bu_bian = finder.castView(view, R.id.iv_bu_bian, "field 'iv_bu_bian'");
    view = finder.findRequiredView(source, R.id.bu_bian, "method 'bubian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.bubian();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ws_sz, "field 'iv_ws_sz' and method 'wssz'");
    target.iv_ws_sz = finder.castView(view, R.id.iv_ws_sz, "field 'iv_ws_sz'");
    view = finder.findRequiredView(source, R.id.ws_sz, "method 'wssz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.wssz();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ws_md, "field 'iv_ws_md' and method 'wsmd'");
    target.iv_ws_md = finder.castView(view, R.id.iv_ws_md, "field 'iv_ws_md'");
    view = finder.findRequiredView(source, R.id.ws_md, "method 'wsmd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.wsmd();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bz_fs, "field 'iv_bz_fs' and method 'bzfs'");
    target.iv_bz_fs = finder.castView(view, R.id.iv_bz_fs, "field 'iv_bz_fs'");
    view = finder.findRequiredView(source, R.id.bz_fs, "method 'bzfs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.bzfs();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_js_cf, "field 'iv_js_cf' and method 'jscf'");
    target.iv_js_cf = finder.castView(view, R.id.iv_js_cf, "field 'iv_js_cf'");
    view = finder.findRequiredView(source, R.id.js_cf, "method 'jscf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.jscf();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ws_cf, "field 'iv_ws_cf' and method 'wscf'");
    target.iv_ws_cf = finder.castView(view, R.id.iv_ws_cf, "field 'iv_ws_cf'");
    view = finder.findRequiredView(source, R.id.ws_cf, "method 'wscf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.wscf();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_jg_lx, "field 'iv_jg_lx' and method 'jglx'");
    target.iv_jg_lx = finder.castView(view, R.id.iv_jg_lx, "field 'iv_jg_lx'");
    view = finder.findRequiredView(source, R.id.jg_lx, "method 'jglx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.jglx();
      }
    });
    // ts_cl is the last no-argument handler. Everything after this block either only stores a view
    // or forwards the view to OnClick(View).
    view = finder.findRequiredView(source, R.id.iv_ts_cl, "field 'iv_ts_cl' and method 'tscl'");
    target.iv_ts_cl = finder.castView(view, R.id.iv_ts_cl, "field 'iv_ts_cl'");
    view = finder.findRequiredView(source, R.id.ts_cl, "method 'tscl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tscl();
      }
    });
    // layout_fenlei and layout_samplecatogory each pass themselves to OnClick, unlike fenlei,
    // which calls xinZengFenLei. OnClick must tell its callers apart from p0, either by id or by
    // comparing it with the stored fields. Any view newly routed to OnClick therefore needs its
    // own branch there.
    view = finder.findRequiredView(source, R.id.layout_fenlei, "field 'layout_fenlei' and method 'OnClick'");
    target.layout_fenlei = finder.castView(view, R.id.layout_fenlei, "field 'layout_fenlei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_samplecatogory, "field 'layout_samplecatogory' and method 'OnClick'");
    target.layout_samplecatogory = finder.castView(view, R.id.layout_samplecatogory, "field 'layout_samplecatogory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    // Stored and clickable through OnClick, as a route separate from ri_qi, which calls riqi().
    view = finder.findRequiredView(source, R.id.layout_datapicker, "field 'layout_datapicker' and method 'OnClick'");
    target.layout_datapicker = finder.castView(view, R.id.layout_datapicker, "field 'layout_datapicker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    // The id is layout_constituent while the field is ll_cheng_fen, so searching the layout for
    // cheng_fen will not find this container. OnClick sees it under R.id.layout_constituent.
    view = finder.findRequiredView(source, R.id.layout_constituent, "field 'll_cheng_fen' and method 'OnClick'");
    target.ll_cheng_fen = finder.castView(view, R.id.layout_constituent, "field 'll_cheng_fen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_zuzhi, "field 'layout_zuzhi' and method 'OnClick'");
    target.layout_zuzhi = finder.castView(view, R.id.layout_zuzhi, "field 'layout_zuzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    // bind gives ll_gui_ge through ll_men_fu no listener. The clicks for those rows come from the
    // gui_ge, mi_du, ke_zhong and men_fu views bound above.
    view = finder.findRequiredView(source, R.id.ll_gui_ge, "field 'll_gui_ge'");
    target.ll_gui_ge = finder.castView(view, R.id.ll_gui_ge, "field 'll_gui_ge'");
    view = finder.findRequiredView(source, R.id.ll_mi_du, "field 'll_mi_du'");
    target.ll_mi_du = finder.castView(view, R.id.ll_mi_du, "field 'll_mi_du'");
    view = finder.findRequiredView(source, R.id.ll_ke_zhong, "field 'll_ke_zhong'");
    target.ll_ke_zhong = finder.castView(view, R.id.ll_ke_zhong, "field 'll_ke_zhong'");
    view = finder.findRequiredView(source, R.id.ll_men_fu, "field 'll_men_fu'");
    target.ll_men_fu = finder.castView(view, R.id.ll_men_fu, "field 'll_men_fu'");
    // Same mismatch as layout_constituent: R.id.lin_arrange fills ll_zheng_li, and OnClick
    // receives it under that id.
    view = finder.findRequiredView(source, R.id.lin_arrange, "field 'll_zheng_li' and method 'OnClick'");
    target.ll_zheng_li = finder.castView(view, R.id.lin_arrange, "field 'll_zheng_li'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    // ll_jia_ge, ll_wei_zhi, ll_bei_zhu and ll_se_hao are stored only; only ll_yan_se in this run
    // gets a listener.
    view = finder.findRequiredView(source, R.id.ll_jia_ge, "field 'll_jia_ge'");
    target.ll_jia_ge = finder.castView(view, R.id.ll_jia_ge, "field 'll_jia_ge'");
    view = finder.findRequiredView(source, R.id.ll_wei_zhi, "field 'll_wei_zhi'");
    target.ll_wei_zhi = finder.castView(view, R.id.ll_wei_zhi, "field 'll_wei_zhi'");
    view = finder.findRequiredView(source, R.id.ll_bei_zhu, "field 'll_bei_zhu'");
    target.ll_bei_zhu = finder.castView(view, R.id.ll_bei_zhu, "field 'll_bei_zhu'");
    view = finder.findRequiredView(source, R.id.ll_se_hao, "field 'll_se_hao'");
    target.ll_se_hao = finder.castView(view, R.id.ll_se_hao, "field 'll_se_hao'");
    view = finder.findRequiredView(source, R.id.ll_yan_se, "field 'll_yan_se' and method 'OnClick'");
    target.ll_yan_se = finder.castView(view, R.id.ll_yan_se, "field 'll_yan_se'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hua_xing, "field 'll_hua_xing'");
    target.ll_hua_xing = finder.castView(view, R.id.ll_hua_xing, "field 'll_hua_xing'");
    view = finder.findRequiredView(source, R.id.ll_hua_xing_ming, "field 'll_hua_xing_ming'");
    target.ll_hua_xing_ming = finder.castView(view, R.id.ll_hua_xing_ming, "field 'll_hua_xing_ming'");
    view = finder.findRequiredView(source, R.id.ll_yong_tu, "field 'll_yong_tu'");
    target.ll_yong_tu = finder.castView(view, R.id.ll_yong_tu, "field 'll_yong_tu'");
    // Each tv_ id from here through ts_cl fills a field named with et_ instead. The layout id and
    // the field name never match for these eleven text views, which matters when tracing a bind
    // failure message back to the layout.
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
    // The last four fields close out bind. viewpager and indicator are stored side by side with no
    // link made between them here, and lv_edit_params fills the field named listView.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.fraImg, "field 'fraImg'");
    target.fraImg = finder.castView(view, R.id.fraImg, "field 'fraImg'");
    view = finder.findRequiredView(source, R.id.lv_edit_params, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_edit_params, "field 'listView'");
  }

  /**
   * Nulls every field bind assigned, in the same order, so the activity stops holding the views.
   * It touches neither the listeners nor the handler-only views, and those listeners still hold
   * target. Any field added to bind needs a matching line here, and code that runs after unbind,
   * including a click that reaches a still-attached listener, will see these fields as null.
   */
  @Override public void unbind(T target) {
    target.topbar = null;
    target.bianhao = null;
    target.pinming = null;
    target.riqiTv = null;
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
    target.txt_samplecatogory = null;
    target.txt_fenlei = null;
    target.rb_m1 = null;
    target.rb_m2 = null;
    target.rb_p1 = null;
    target.rb_p2 = null;
    target.iv_fenlei = null;
    target.iv_fen_lei = null;
    target.iv_ri_qi = null;
    target.iv_cheng_fen = null;
    target.iv_zu_zhi = null;
    target.iv_gui_ge = null;
    target.iv_mi_du = null;
    target.iv_ke_zhong = null;
    target.iv_men_fu = null;
    target.iv_zheng_li = null;
    target.iv_jia_ge = null;
    target.iv_se_hao = null;
    target.iv_yan_se = null;
    target.iv_hua_xing = null;
    target.iv_hua_xing_ming = null;
    target.iv_cfwz = null;
    target.iv_bei_zhu = null;
    target.iv_yong_tu = null;
    target.iv_qs_sz = null;
    target.iv_js_md = null;
    target.iv_bu_bian = null;
    target.iv_ws_sz = null;
    target.iv_ws_md = null;
    target.iv_bz_fs = null;
    target.iv_js_cf = null;
    target.iv_ws_cf = null;
    target.iv_jg_lx = null;
    target.iv_ts_cl = null;
    target.layout_fenlei = null;
    target.layout_samplecatogory = null;
    target.layout_datapicker = null;
    // Cleared under the field name ll_cheng_fen rather than its layout id, since unbind works
    // purely by field.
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
    target.viewpager = null;
    target.indicator = null;
    target.fraImg = null;
    target.listView = null;
  }
}
