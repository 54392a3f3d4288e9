/*
 * Copies the views of a CustomerDetailsActivity's layout into its fields and clears them again.
 * bind looks up each id in source through the finder, casts the view to the field's type and
 * stores it on the target. unbind nulls the same fields in the same order. The 25 fields are the
 * top bar, ten pairs of a TextView and its layout_ RelativeLayout for the customer's data, and
 * four more views (iv_user, tv_name, tv_gs, tv_first_name). The two methods share no state of
 * their own; everything they touch lives on the target.
 */
package com.selnevex.yunbu.ui.kehu;

import android.view.View;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class CustomerDetailsActivity$$ViewBinder<T extends com.selnevex.yunbu.ui.kehu.CustomerDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and the finder decides how. Every lookup is
   * required: if an id is absent, findRequiredView throws with the quoted field description in its
   * message, so bind stops at the first missing view and leaves later fields unset.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for each id. castView checks it against the field's declared
    // type (TopBarView here) and throws with the same description on a mismatch.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.kehumingcheng, "field 'kehumingcheng'");
    target.kehumingcheng = finder.castView(view, R.id.kehumingcheng, "field 'kehumingcheng'");
    view = finder.findRequiredView(source, R.id.layout_kehumingcheng, "field 'layout_kehumingcheng'");
    target.layout_kehumingcheng = finder.castView(view, R.id.layout_kehumingcheng, "field 'layout_kehumingcheng'");
    view = finder.findRequiredView(source, R.id.kehutype, "field 'kehutype'");
    target.kehutype = finder.castView(view, R.id.kehutype, "field 'kehutype'");
    view = finder.findRequiredView(source, R.id.layout_kehutype, "field 'layout_kehutype'");
    target.layout_kehutype = finder.castView(view, R.id.layout_kehutype, "field 'layout_kehutype'");
    view = finder.findRequiredView(source, R.id.lianxiren, "field 'lianxiren'");
    target.lianxiren = finder.castView(view, R.id.lianxiren, "field 'lianxiren'");
    view = finder.findRequiredView(source, R.id.layout_lianxiren, "field 'layout_lianxiren'");
    target.layout_lianxiren = finder.castView(view, R.id.layout_lianxiren, "field 'layout_lianxiren'");
    view = finder.findRequiredView(source, R.id.lianxidianhua, "field 'lianxidianhua'");
    target.lianxidianhua = finder.castView(view, R.id.lianxidianhua, "field 'lianxidianhua'");
    view = finder.findRequiredView(source, R.id.layout_lianxidianhua, "field 'layout_lianxidianhua'");
    target.layout_lianxidianhua = finder.castView(view, R.id.layout_lianxidianhua, "field 'layout_lianxidianhua'");
    view = finder.findRequiredView(source, R.id.dianziyoujian, "field 'dianziyoujian'");
    target.dianziyoujian = finder.castView(view, R.id.dianziyoujian, "field 'dianziyoujian'");
    view = finder.findRequiredView(source, R.id.layout_dianziyoujian, "field 'layout_dianziyoujian'");
    target.layout_dianziyoujian = finder.castView(view, R.id.layout_dianziyoujian, "field 'layout_dianziyoujian'");
    view = finder.findRequiredView(source, R.id.chuanzhen, "field 'chuanzhen'");
    target.chuanzhen = finder.castView(view, R.id.chuanzhen, "field 'chuanzhen'");
    view = finder.findRequiredView(source, R.id.layout_chuanzhen, "field 'layout_chuanzhen'");
    target.layout_chuanzhen = finder.castView(view, R.id.layout_chuanzhen, "field 'layout_chuanzhen'");
    view = finder.findRequiredView(source, R.id.kehuquyu, "field 'kehuquyu'");
    target.kehuquyu = finder.castView(view, R.id.kehuquyu, "field 'kehuquyu'");
    view = finder.findRequiredView(source, R.id.layout_kehuquyu, "field 'layout_kehuquyu'");
    target.layout_kehuquyu = finder.castView(view, R.id.layout_kehuquyu, "field 'layout_kehuquyu'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.layout_address, "field 'layout_address'");
    target.layout_address = finder.castView(view, R.id.layout_address, "field 'layout_address'");
    view = finder.findRequiredView(source, R.id.xuqiuleixing, "field 'xuqiuleixing'");
    target.xuqiuleixing = finder.castView(view, R.id.xuqiuleixing, "field 'xuqiuleixing'");
    view = finder.findRequiredView(source, R.id.layout_xuqiuleixing, "field 'layout_xuqiuleixing'");
    target.layout_xuqiuleixing = finder.castView(view, R.id.layout_xuqiuleixing, "field 'layout_xuqiuleixing'");
    view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
    target.beizhu = finder.castView(view, R.id.beizhu, "field 'beizhu'");
    view = finder.findRequiredView(source, R.id.layout_beizhu, "field 'layout_beizhu'");
    target.layout_beizhu = finder.castView(view, R.id.layout_beizhu, "field 'layout_beizhu'");
    // The last four ids have no layout_ row: an ImageView and three TextViews that the activity
    // fills from the loaded customer.
    view = finder.findRequiredView(source, R.id.iv_user, "field 'iv_user'");
    target.iv_user = finder.castView(view, R.id.iv_user, "field 'iv_user'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_gs, "field 'tv_gs'");
    target.tv_gs = finder.castView(view, R.id.tv_gs, "field 'tv_gs'");
    view = finder.findRequiredView(source, R.id.tv_first_name, "field 'tv_first_name'");
    target.tv_first_name = finder.castView(view, R.id.tv_first_name, "field 'tv_first_name'");
  }

  /**
   * Nulls exactly the 25 fields that bind set, so the activity drops its view references; any
   * later access to them in the activity yields null.
   */
  @Override public void unbind(T target) {
    target.topbar = null;
    target.kehumingcheng = null;
    target.layout_kehumingcheng = null;
    target.kehutype = null;
    target.layout_kehutype = null;
    target.lianxiren = null;
    target.layout_lianxiren = null;
    target.lianxidianhua = null;
    target.layout_lianxidianhua = null;
    target.dianziyoujian = null;
    target.layout_dianziyoujian = null;
    target.chuanzhen = null;
    target.layout_chuanzhen = null;
    target.kehuquyu = null;
    target.layout_kehuquyu = null;
    target.address = null;
    target.layout_address = null;
    target.xuqiuleixing = null;
    target.layout_xuqiuleixing = null;
    target.beizhu = null;
    target.layout_beizhu = null;
    target.iv_user = null;
    target.tv_name = null;
    target.tv_gs = null;
    target.tv_first_name = null;
  }
}
