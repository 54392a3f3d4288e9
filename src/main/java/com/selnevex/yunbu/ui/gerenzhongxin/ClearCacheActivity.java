/*
 * Shows the cache size inside a ring drawable and clears the cache when the ring is tapped.
 * initView measures the total size into showSize. initData builds a ClearCacheDrawable with that
 * text and runs a short progress animation. A tap then runs a 3-second indeterminate animation
 * whose end listener clears the cache and shows a completion label. The drawable and the current
 * animator are shared fields, so initData must run before the first tap.
 */
package com.selnevex.yunbu.ui.gerenzhongxin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.utils.ClearCacheDrawable;
import com.selnevex.yunbu.utils.DataClearUtil;
import com.selnevex.yunbu.utils.DensityUtils;
import com.selnevex.yunbu.views.TopBarView;

public class ClearCacheActivity extends NewBaseActivity {
    @Bind(R.id.topbar)
    TopBarView topBar;
    @Bind(R.id.iv_circle)
    ImageView ivCircle;
    private ClearCacheDrawable drawable;
    private Animator currentAnimation ;
    private String showSize;

    @Override
    public void initView() {
        setContentView(R.layout.activity_clear_cache);

        // If measuring throws, the exception is swallowed, showSize stays null, and that null is
        // passed to the drawable as its text.
        try {
            showSize = DataClearUtil.getTotalCacheSize(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void initData() {
        topBar.setTitle("清除缓存");
        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClearCacheActivity.this.finish();
            }
        });
        final Resources resources = this.getResources();
        // The ring width and the outline, ring and center colors come from resources; both
        // animations later drive this one drawable by property name.
        drawable = new ClearCacheDrawable.Builder()
                .setRingWidth(resources.getDimensionPixelSize(R.dimen.circle_with))
                .setOutlineColor(resources.getColor(R.color.gray2))
                .setRingColor(resources.getColor(android.R.color.holo_blue_dark))
                .setCenterColor(resources.getColor(android.R.color.holo_blue_dark))
                .create();

        drawable.setTxt(showSize);
        // Converts 15 dp to pixels for the screen density.
        drawable.setTxtSize(DensityUtils.dip2px(this,15));
        ivCircle.setImageDrawable(drawable);

        // With 0.5 the progress property runs from 0 to -0.5 over 1200 ms.
        currentAnimation = prepareStyle3Animation(0.5f);
        currentAnimation.start();
    }
    private Animator prepareStyle1Animation() {
        AnimatorSet animation = new AnimatorSet();
        // ObjectAnimator finds the drawable's float setter for "progress" by name and moves the
        // value from 0 to 1800 over 3000 ms.
        Animator indeterminateAnimation = ObjectAnimator.ofFloat(drawable, "progress", 0, 1800f);
        indeterminateAnimation.setDuration(3000);

        Animator innerCircleAnimation = ObjectAnimator.ofFloat(drawable, "circleScale", 0, 0.75f);
        innerCircleAnimation.setDuration(3000);

        indeterminateAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                drawable.setIndeterminate(true);
                drawable.setTxt("清理中...");
            }

            // Runs once the 3000 ms animation finishes, so the cache is cleared only after the
            // indeterminate mode and progress are reset and the label has changed.
            @Override
            public void onAnimationEnd(Animator animation) {
                drawable.setIndeterminate(false);
                drawable.setProgress(0f);
                drawable.setTxt("清理完成");
                 // 清除缓存
                 DataClearUtil.clearAllCache(ClearCacheActivity.this);
            }
        });

        // Only the progress animator goes into the set, so the set ends when that animator does.
        animation.playTogether(indeterminateAnimation);

        return animation;
    }

    /**
     * Builds a set holding one 1200 ms animator that moves progress from 0 to minus fractSweep.
     */
    private Animator prepareStyle3Animation(float fractSweep) {
        AnimatorSet animation = new AnimatorSet();

        ObjectAnimator progressAnimation = ObjectAnimator.ofFloat(drawable, "progress", 0, -1 * fractSweep);
        progressAnimation.setDuration(1200);

        animation.playTogether(progressAnimation);

        return animation;
    }

    @OnClick(R.id.iv_circle)
    void ivCircle(){
        // Each tap builds a new set and stores it in currentAnimation, so every finished run ends
        // with another cache clear.
        currentAnimation = prepareStyle1Animation();
        currentAnimation.start();
    }
}
