/*
 * Declares a FragmentActivity subclass with no members, so it behaves exactly like
 * FragmentActivity.
 */
package com.selnevex.yunbu.ui.jinxiaocun;

import android.support.v4.app.FragmentActivity;

public class RefundFragmentActivity extends FragmentActivity {

}
