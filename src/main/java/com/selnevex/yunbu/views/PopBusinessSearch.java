/*
 * Shows a search popup from the sqbuysearchpop layout, as wide as the screen and anchored to the
 * right; the constructor builds it and shows it against the given view. The popup holds a search
 * box plus reset and confirm buttons. Confirm is forwarded to the listener set through
 * setOnSureClickListener, and the caller reads the query with getSearchString. Separately,
 * EventClick keeps a list of selected positions owned by the caller in step with this class's
 * mList2, toggling one entry of the nine-item mList on each call.
 */
package com.selnevex.yunbu.views;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentBuy;

import java.util.ArrayList;

public class PopBusinessSearch implements AdapterView.OnItemClickListener, View.OnClickListener {
    private Context context;
    private PopupWindow popupWindow;
    private int width;
    private LinearLayout linearLayout;
    private ArrayList<String> mList;
    private ArrayList<String> mList2;
    private String arrow = "down";
    private EditText edtSearch;
    private TextView tvReset;
    private TextView tvOk;
    private View.OnClickListener clickListener;
    private long start, end;
    /**
     * Anchor view whose window token is used to show the popup.
     */
    private View tv;
    private FragmentBuy frg;

    public PopBusinessSearch(View view, Activity activity, FragmentBuy frg) {
        this.context = activity;
        this.width = getScreenWidth(activity);
        this.tv = view;
        this.frg = frg;
        showPopupWindow();
    }

    private PopupWindow showPopupWindow() {
        // The content is built only when no popup exists. The field starts null and this private
        // method runs only from the constructor, so each new instance inflates fresh content.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(context).inflate(
                    R.layout.sqbuysearchpop, null);
            linearLayout = (LinearLayout) contentView.findViewById(R.id.ll_left);
            edtSearch = (EditText) contentView.findViewById(R.id.edt_search);
            tvReset = (TextView) contentView.findViewById(R.id.tv_reset);
            tvOk = (TextView) contentView.findViewById(R.id.tv_ok);

            mList = new ArrayList<String>();
            ArrayList<String> mList1 = new ArrayList<String>();
            ArrayList<String> mList2 = new ArrayList<String>();
            ArrayList<String> mList3 = new ArrayList<String>();
            this.mList2 = new ArrayList<String>();
            // mList gets nine identical entries, which EventClick reads by position. A position
            // outside 0 to 8 makes mList.get throw IndexOutOfBoundsException.
            for (int i = 0; i < 9; i++) {
                mList.add("文艺布");
            }
            // Screen width in pixels, full height. The true flag makes the popup focusable so the
            // key listener below receives events.
            popupWindow = new PopupWindow(contentView, width, LayoutParams.MATCH_PARENT,
                    true);
        }
        popupWindow.setAnimationStyle(R.style.popwin_anim_translate);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(
                R.drawable.notification_template_icon_bg));

        popupWindow.showAtLocation(tv, Gravity.RIGHT, 0, 0);

        popupWindow.setAnimationStyle(R.style.popwin_anim_translate);
        // Only the first menu-key press (action down, repeat count 0) is consumed and closes the
        // popup. Other keys return false.
        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_MENU)
                        && (event.getRepeatCount() == 0)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (popupWindow != null && popupWindow.isShowing())
                        dismiss();
                    return true;
                }
                return false;
            }
        });
        edtSearch.getText().clear();

        linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Reset only empties the search text. The popup stays open.
        tvReset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                edtSearch.getText().clear();
            }
        });
        // Confirm does not close the popup. It forwards the tapped view to the registered
        // listener, if there is one.
        tvOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        return popupWindow;
    }

    public String getSearchString() {
        return edtSearch.getText().toString().trim();
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Closes only a showing popup and clears the reference so repeat calls do nothing.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public void setOnSureClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Toggles position in the caller's position2 list and mirrors the change in mList2: a new
     * position is appended to both lists, and an existing one is removed from both. For example,
     * with position2 empty, EventClick(2, position2) makes it [2] and adds one entry to mList2. A
     * second call with 2 empties both again.
     */
    public void EventClick(int position, ArrayList<Integer> position2) {
        String add = mList.get(position);
        if (position2.contains(position)) {
            for (int i = 0; i < position2.size(); i++) {
                if (position == position2.get(i)) {
                    // Because i is a primitive int, this call removes by index rather than by
                    // value. The comparison above unboxes the Integer for a numeric match.
                    position2.remove(i);
                    // Removes the first equal string. Since every mList entry is identical, any
                    // matching entry will do.
                    mList2.remove(add);
                }
            }
        } else {
            position2.add(position);
            mList2.add(add);
        }
    }
}
