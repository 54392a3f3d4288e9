/*
 * Builds the final screen of password recovery entirely in code: a vertical column centred
 * horizontally, holding two lines of text and a full-width button. Sizes are given in dp and
 * converted with the screen density. loadData does nothing here.
 */
package com.selnevex.yunbu.ui.wjmm;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnevex.yunbu.ui.jinxiaocun.InventorFragment;

/**
 * Last step of password recovery: the password has been reset, and the button leaves the
 * recovery screen for the login screen beneath it.
 */
public class FindPwdFrg3 extends InventorFragment {

    @Override
    protected View initView(Bundle savedInstanceState) {
        // Multiplying by density turns dp into pixels. At density 3, the 60dp top padding becomes
        // 180 px.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding((int) (20 * density), (int) (60 * density), (int) (20 * density), 0);

        TextView tvDone = new TextView(getActivity());
        // These sizes are in sp, so they also follow the user's font scale.
        tvDone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvDone.setTextColor(0xFF333333);
        tvDone.setText("密码重置成功");
        root.addView(tvDone);

        TextView tvHint = new TextView(getActivity());
        tvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvHint.setTextColor(Color.GRAY);
        tvHint.setPadding(0, (int) (10 * density), 0, 0);
        tvHint.setText("请使用新密码登录");
        root.addView(tvHint);

        // A plain TextView acts as the button: a blue background and a click listener stand in for
        // a Button widget.
        TextView btnLogin = new TextView(getActivity());
        btnLogin.setGravity(Gravity.CENTER);
        btnLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btnLogin.setTextColor(Color.WHITE);
        btnLogin.setBackgroundColor(0xFF0288CE);
        btnLogin.setText("去登录");
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This closes the whole hosting activity, not just this fragment, so every step of
                // recovery is left at once.
                getActivity().finish();
            }
        });
        // The button fills the width inside the 20dp side padding and is 44dp tall. The 40dp top
        // margin sets it apart from the hint above it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density));
        params.topMargin = (int) (40 * density);
        root.addView(btnLogin, params);
        return root;
    }

    @Override
    protected void loadData() {
        // Nothing to load: the reset was done in the previous step.
    }
}
