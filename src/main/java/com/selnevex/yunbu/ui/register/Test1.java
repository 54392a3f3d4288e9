/*
 * Exercises ButterKnife binding of a TopBarView field. test1 and test2 bind from a view or an
 * activity, and unbind clears the field through Test1$$ViewBinder. Each step prints topBar, so the
 * console shows its value before and after unbinding.
 */
package com.selnevex.yunbu.ui.register;

import android.app.Activity;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.views.TopBarView;

/**
 *      ButterKnife.bind(view);                                             //绑定子布局
 *      ButterKnife.bind(this,activity);                                    //绑定两个
 *      ButterKnife.unbind(this);                                           //解除绑定（这个用在当前界面）
 */
public class Test1 {

    @Bind(R.id.topbar)
    public TopBarView topBar;

    public void test1(View view){
        ButterKnife.bind(view);
        System.out.println("topBar:1:"+topBar);
    }


    public void test2(Activity activity){
        ButterKnife.bind(this,activity);
        System.out.println("topBar:1:"+topBar);
    }


    public void unbind(){
        ButterKnife.unbind(this);
        System.out.println("topBar:2:"+topBar);
    }


}
