/*
 * Business-circle screen that inflates business_pager and prepares a scale animation kept in
 * fields. When it is recreated from saved state, it first shows one fragment and hides another,
 * then sets the content view. initAnimation builds a set that grows a view by 10% around its
 * centre.
 */
package com.selnevex.yunbu.ui.shangquan;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ListView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.shangquan.BusinessPagerAdapter;
import com.selnevex.yunbu.model.shangquan.ShangQuanMine;
import com.selnevex.yunbu.views.PopBusinessSearch;
import com.selnevex.yunbu.views.ShangQuanYeWuPop;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明：商圈页面
 *
 */
public class BusiessPageActivity extends FragmentActivity {
  private PopBusinessSearch popBusinessSearch;
  private PtrClassicFrameLayout refreshFL;
  private LoadMoreListViewContainer loadMoreListViewContainer;
  private ListView listView;
  private BusinessPagerAdapter businessPagerAdapter;
  private List<ShangQuanMine.Data> listAll;
  private List<ShangQuanMine.Data> list;
  private Map<String, Object> map = new HashMap<String, Object>();
  private int pageNum = 1;
  private Intent intent;
  private ShangQuanYeWuPop shangQuanYeWuPop;
  private String arrow="down";
  private int status=0;
    private ScaleAnimation scaleAnimation;
    private AnimationSet animationSet;
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      // Runs only on recreation. The fragment found by id R.layout.shangquanfragment is shown and
      // the one tagged "tag" is hidden, using the framework FragmentManager rather than the
      // support one, before the content view is set.
      if (savedInstanceState != null) {
          FragmentManager manager = getFragmentManager();//manager是FragmentManager的一个实例
          Fragment fragment1 = manager.findFragmentById(R.layout.shangquanfragment);
          Fragment fragment2 = manager.findFragmentByTag("tag");
          manager.beginTransaction().show(fragment1).hide(fragment2).commit();
      }
    setContentView(R.layout.business_pager);
      initAnimation();
  }
    private void initAnimation() {
        animationSet = new AnimationSet(true);
        // Scales from 100% to 110% on both axes around the view's centre, with the pivot at 0.5 of
        // its own size. Because fill is set before and after, the view holds 110% when the 200 ms
        // run ends.
        scaleAnimation = new ScaleAnimation(1,1.1f,1,1.1f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f) ;
        animationSet.addAnimation(scaleAnimation);
        animationSet.setFillBefore(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(200);//设置动画的过渡时间
    }

}
