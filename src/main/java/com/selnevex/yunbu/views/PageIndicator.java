/*
 * Binds a page indicator to a ViewPager, optionally at a start page, and receives that pager's
 * page-change events.
 */
package com.selnevex.yunbu.views;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);
 
    void setViewPager(ViewPager view, int initialPosition);
 
    void setCurrentItem(int item);

	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
 
    void notifyDataSetChanged();
}
