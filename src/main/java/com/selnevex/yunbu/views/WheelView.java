/*
 * A ScrollView holding one column of fixed-height TextViews, padded with offset empty rows at each
 * end so the first and last items can reach the middle row. Scrolling recolours the row under the
 * middle; after the finger lifts, scrollerTask checks the scroll position every NEW_CHECK ms until
 * it stops, then snaps to a row boundary, sets selectedIndex and calls onSelectedCallBack.
 * selectedIndex counts the blank rows, so the listener gets it minus offset. setOffset belongs
 * before setItems, since the padding rows are built from the offset in force at that time.
 */
package com.selnevex.yunbu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: offset blank rows above and below the items, the middle row is the
 * selection (marked by two lines). After the finger lifts and the wheel stops it snaps to the
 * nearest row and reports it to the listener.
 */
public class WheelView extends ScrollView {
    private static final int SELECTED_COLOR = 0xFF0288CE;
    private static final int NORMAL_COLOR = 0xFFBBBBBB;
    private static final int LINE_COLOR = 0xFF83CDE6;
    /**
     * Milliseconds between the scroll-position checks that detect the end of a fling.
     */
    private static final int NEW_CHECK = 50;

    private LinearLayout views;
    /**
     * The items with offset blank rows at both ends.
     */
    private List<String> items = new ArrayList<String>();
    private int offset = 1;
    /**
     * Rows visible at once: offset above, the selection, offset below; 3 with the default offset
     * of 1.
     */
    private int displayItemCount = offset * 2 + 1;
    /**
     * Index in items (blank rows included) of the selected row.
     */
    private int selectedIndex = offset;
    /**
     * Row height in pixels, 40dp; the snap and colour arithmetic assume every row has exactly this
     * height.
     */
    private int itemHeight;
    private int initialY;
    private Runnable scrollerTask;
    private OnWheelViewListener onWheelViewListener;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        setBackgroundDrawable(new SelectionLinesDrawable());

        scrollerTask = new Runnable() {
            @Override
            public void run() {
                int newY = getScrollY();
                // initialY holds the position from NEW_CHECK ms earlier; while the two differ the
                // wheel is still moving and another check is scheduled.
                if (initialY - newY == 0) {
                    // Stopped: snap to the nearest row.
                    final int remainder = initialY % itemHeight;
                    final int divided = initialY / itemHeight;
                    if (remainder == 0) {
                        selectedIndex = divided + offset;
                    } else if (remainder > itemHeight / 2) {
                        // The snap is posted, so selectedIndex and the callback are set before the
                        // snap animation finishes.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                smoothScrollTo(0, initialY - remainder + itemHeight);
                            }
                        });
                        selectedIndex = divided + offset + 1;
                    } else {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                smoothScrollTo(0, initialY - remainder);
                            }
                        });
                        selectedIndex = divided + offset;
                    }
                    // Runs after every stop, so the listener can hear the same item twice in a
                    // row.
                    onSelectedCallBack();
                } else {
                    initialY = getScrollY();
                    postDelayed(scrollerTask, NEW_CHECK);
                }
            }
        };
    }

    public void setOffset(int offset) {
        this.offset = offset;
        // For example, offset 2 makes the wheel 5 rows tall.
        displayItemCount = offset * 2 + 1;
        requestLayout();
    }

    /**
     * Replaces the items; the list given is copied, not changed.
     */
    public void setItems(ArrayList<String> list) {
        // Offset 1 and ["a", "b"] give ["", "a", "b", ""].
        items = new ArrayList<String>();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        // Every row is rebuilt in NORMAL_COLOR; refreshItemView then marks the one under the
        // middle.
        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        refreshItemView(getScrollY());
        requestLayout();
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setMaxLines(1);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(NORMAL_COLOR);
        return tv;
    }

    /**
     * Moves the wheel to the item at position (0 is the first item). The listener is not called.
     */
    public void setSeletion(int position) {
        // Scrolling to position * itemHeight brings item position into the middle row, since the
        // offset blank rows sit above it; position 2 scrolls two rows down.
        selectedIndex = position + offset;
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, position * itemHeight);
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always exactly displayItemCount rows tall.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(itemHeight * displayItemCount, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    /**
     * Colours the row at the middle of the wheel for scroll position y.
     */
    private void refreshItemView(int y) {
        // Uses the same rounding as the snap, so the coloured row matches the row later selected:
        // y 190 with itemHeight 120 and offset 1 gives 1 + 1 = 2, then remainder 70 > 60 makes it
        // 3.
        int position = y / itemHeight + offset;
        if (y % itemHeight > itemHeight / 2) {
            position = position + 1;
        }
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView itemView = (TextView) views.getChildAt(i);
            itemView.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    @Override
    public void fling(int velocityY) {
        // A third of the speed, so a flick moves a few rows rather than the whole list.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the lift starts stop detection; a fling after it is followed by scrollerTask's
        // repeated checks.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            startScrollerTask();
        }
        return super.onTouchEvent(ev);
    }

    private void startScrollerTask() {
        initialY = getScrollY();
        postDelayed(scrollerTask, NEW_CHECK);
    }

    private void onSelectedCallBack() {
        // Blank rows are never reported.
        if (onWheelViewListener != null && selectedIndex >= offset
                && selectedIndex < items.size() - offset) {
            // Reports the index among the real items: selectedIndex 3 with offset 1 gives 2.
            onWheelViewListener.onSelected(selectedIndex - offset, items.get(selectedIndex));
        }
    }

    /**
     * Two lines around the middle row. As a background it stays in place while the rows scroll.
     */
    private class SelectionLinesDrawable extends Drawable {
        private Paint paint;

        SelectionLinesDrawable() {
            paint = new Paint();
            paint.setColor(LINE_COLOR);
            paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                    getResources().getDisplayMetrics()));
        }

        @Override
        public void draw(Canvas canvas) {
            int width = getBounds().width();
            // The middle row spans itemHeight * offset to itemHeight * (offset + 1); the lines
            // cover the middle two thirds of the width.
            float top = itemHeight * offset;
            float bottom = itemHeight * (offset + 1);
            canvas.drawLine(width / 6f, top, width * 5 / 6f, top, paint);
            canvas.drawLine(width / 6f, bottom, width * 5 / 6f, bottom, paint);
        }

        /**
         * Alpha and colour filters are ignored, so the lines always use LINE_COLOR.
         */
        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
