/*
 * Subclass of BaseFragment whose initView returns null, supplying no view of its own.
 */
package com.selnevex.yunbu.fragment;

import android.os.Bundle;
import android.view.View;

import com.selnevex.yunbu.base.BaseFragment;

public class BaseFragmentList extends BaseFragment {

    @Override
    protected View initView(Bundle savedInstanceState) {
        return null;
    }
}
