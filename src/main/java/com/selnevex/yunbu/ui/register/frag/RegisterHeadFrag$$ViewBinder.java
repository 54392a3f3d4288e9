/*
 * Looks up the nine header views of RegisterHeadFrag by resource id and stores them in its public
 * fields, then clears those fields again in unbind. ButterKnife's Finder resolves each id against
 * the given source, and castView converts the found View to the field's declared type, either
 * LinearLayout or TextView. bind must run before the fragment's header methods touch these fields.
 * After unbind, the fields are null again.
 */
package com.selnevex.yunbu.ui.register.frag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class RegisterHeadFrag$$ViewBinder<T extends RegisterHeadFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one required view by id in source and casts it into the matching
   * target field. The quoted string names the field, so a missing view or one of the wrong type
   * fails with a readable message. All nine lookups must succeed for bind to finish.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_register_activity_head_group1, "field 'user_register_activity_head_group1'");
    target.user_register_activity_head_group1 = finder.castView(view, R.id.user_register_activity_head_group1, "field 'user_register_activity_head_group1'");
    view = finder.findRequiredView(source, R.id.user_register_activity_head_group2, "field 'user_register_activity_head_group2'");
    target.user_register_activity_head_group2 = finder.castView(view, R.id.user_register_activity_head_group2, "field 'user_register_activity_head_group2'");
    view = finder.findRequiredView(source, R.id.user_register_activity_head_group3, "field 'user_register_activity_head_group3'");
    target.user_register_activity_head_group3 = finder.castView(view, R.id.user_register_activity_head_group3, "field 'user_register_activity_head_group3'");
    view = finder.findRequiredView(source, R.id.user_register_activity_head_number1, "field 'user_register_activity_head_number1'");
    target.user_register_activity_head_number1 = finder.castView(view, R.id.user_register_activity_head_number1, "field 'user_register_activity_head_number1'");
    view = finder.findRequiredView(source, R.id.user_register_activity_head_number2, "field 'user_register_activity_head_number2'");
    target.user_register_activity_head_number2 = finder.castView(view, R.id.user_register_activity_head_number2, "field 'user_register_activity_head_number2'");
    view = finder.findRequiredView(source, R.id.user_register_activity_head_number3, "field 'user_register_activity_head_number3'");
    target.user_register_activity_head_number3 = finder.castView(view, R.id.user_register_activity_head_number3, "field 'user_register_activity_head_number3'");
    view = finder.findRequiredView(source, R.id.user_register_activity_head_text1, "field 'user_register_activity_head_text1'");
    target.user_register_activity_head_text1 = finder.castView(view, R.id.user_register_activity_head_text1, "field 'user_register_activity_head_text1'");
    view = finder.findRequiredView(source, R.id.user_register_activity_head_text2, "field 'user_register_activity_head_text2'");
    target.user_register_activity_head_text2 = finder.castView(view, R.id.user_register_activity_head_text2, "field 'user_register_activity_head_text2'");
    view = finder.findRequiredView(source, R.id.user_register_activity_head_text3, "field 'user_register_activity_head_text3'");
    target.user_register_activity_head_text3 = finder.castView(view, R.id.user_register_activity_head_text3, "field 'user_register_activity_head_text3'");
  }

  /**
   * Drops all nine view references, so the target no longer holds its views; any header method
   * called after this works on null fields.
   */
  @Override public void unbind(T target) {
    target.user_register_activity_head_group1 = null;
    target.user_register_activity_head_group2 = null;
    target.user_register_activity_head_group3 = null;
    target.user_register_activity_head_number1 = null;
    target.user_register_activity_head_number2 = null;
    target.user_register_activity_head_number3 = null;
    target.user_register_activity_head_text1 = null;
    target.user_register_activity_head_text2 = null;
    target.user_register_activity_head_text3 = null;
  }
}
