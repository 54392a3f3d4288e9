/*
 * Draws one outlined dot per adapter page, then a filled dot placed at the current page plus the
 * scroll fraction, so it slides between dots while the pager moves. setViewPager must come first:
 * it makes this view the pager's page-change listener and registers for adapter changes. After
 * that the pager callbacks update mCurrentPage and mPageOffset and redraw, and each event is
 * forwarded to the optional outside listener. With no pager or adapter the count is zero and
 * nothing is drawn.
 */
package com.selnevex.yunbu.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page; the current page's dot is filled and follows
 * the scroll. Page changes are passed on to the listener of setOnPageChangeListener.
 */
public class CirclePageIndicator extends View implements PageIndicator {
    /**
     * ARGB colours; the empty dots are partly transparent white with a grey outline.
     */
    private static final int PAGE_COLOR = 0x88FFFFFF;
    private static final int FILL_COLOR = 0xFFFFFFFF;
    private static final int STROKE_COLOR = 0xFFCCCCCC;

    /**
     * Dot radius in pixels, 4dp converted at construction; every spacing and size below derives
     * from it.
     */
    private float mRadius;
    private final Paint mPaintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    /**
     * Fraction from 0 to 1 of the way from mCurrentPage to the next page, set by onPageScrolled
     * and reset to 0 when a page is selected.
     */
    private float mPageOffset;
    /**
     * Pages added or removed later change the number of dots.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Remeasures because the width the view asks for depends on the page count.
            notifyDataSetChanged();
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        mPaintPageFill.setStyle(Paint.Style.FILL);
        mPaintPageFill.setColor(PAGE_COLOR);
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setColor(STROKE_COLOR);
        mPaintStroke.setStrokeWidth(1);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(FILL_COLOR);
    }

    private int getCount() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 0;
        }
        return mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // Pages removed since the last scroll leave the current dot on the last one.
        int current = Math.min(mCurrentPage, count - 1);
        // Dots are 2 radii wide with a gap of 1 radius, centred in the view.
        float spacing = mRadius * 3;
        // Example: 3 pages, radius 10px, width 200 and no padding give totalWidth 60 + 20 = 80,
        // left (200 - 80) / 2 + 10 = 70, and centres at 70, 100 and 130.
        float totalWidth = count * 2 * mRadius + (count - 1) * mRadius;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - totalWidth) / 2f + mRadius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + i * spacing;
            canvas.drawCircle(cx, cy, mRadius, mPaintPageFill);
            canvas.drawCircle(cx, cy, mRadius, mPaintStroke);
        }
        // With current 1 and offset 0.5 the filled dot sits at left + 1.5 spacings, halfway
        // between the second and third dots.
        float cx = left + (current + mPageOffset) * spacing;
        canvas.drawCircle(cx, cy, mRadius, mPaintFill);
    }

    /**
     * The adapter must be set on the pager first.
     */
    @Override
    public void setViewPager(ViewPager view) {
        if (mViewPager == view) {
            return;
        }
        mViewPager = view;
        // This replaces any listener already on the pager, so other code must register through
        // this view's setOnPageChangeListener to keep hearing page changes.
        mViewPager.setOnPageChangeListener(this);
        mViewPager.getAdapter().registerDataSetObserver(mObserver);
        mCurrentPage = mViewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // Needs a pager set first; the dot moves at once, without waiting for the pager's
        // callbacks.
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position is the page on the left of the scroll, so the offset always moves the dot
        // rightward from it.
        mCurrentPage = position;
        mPageOffset = positionOffset;
        invalidate();
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        mPageOffset = 0;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only forwarded; the scroll state does not change the dots.
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureLong(widthMeasureSpec), measureShort(heightMeasureSpec));
    }

    private int measureLong(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            return specSize;
        }
        int count = getCount();
        // Unless EXACTLY, the view asks for the dot row plus padding, with one pixel added for the
        // float truncation; 3 dots of radius 10 ask for 81 px.
        int result = (int) (getPaddingLeft() + getPaddingRight()
                + count * 2 * mRadius + (count - 1) * mRadius + 1);
        if (specMode == MeasureSpec.AT_MOST) {
            // AT_MOST caps the wish at the parent's limit.
            result = Math.min(result, specSize);
        }
        return result;
    }

    private int measureShort(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            return specSize;
        }
        // One dot diameter plus vertical padding, again with one extra pixel.
        int result = (int) (2 * mRadius + getPaddingTop() + getPaddingBottom() + 1);
        if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }
        return result;
    }
}
