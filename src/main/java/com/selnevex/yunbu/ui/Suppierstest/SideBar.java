/*
 * Draws 27 index labels in equal vertical slots and turns touches into label choices. onTouchEvent
 * maps the finger's y to a slot, stores it in choose, tells the listener and redraws. onDraw
 * highlights the chosen slot. Lifting or cancelling the touch reports the last choice, clears it
 * and removes the pressed tint.
 */
package com.selnevex.yunbu.ui.Suppierstest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter index at the side of a list: "#" and A to Z from top to bottom. Touching or sliding over
 * a letter reports it through onSelect; lifting the finger reports the last one through onMoveUp.
 */
public class SideBar extends View {
    /**
     * The order here is the order on screen; each entry gets getHeight() / 27 pixels.
     */
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnSelectListener onSelectListener;
    /**
     * -1 means no label is chosen, which also keeps onMoveUp from firing with no choice.
     */
    private int choose = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float singleHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? 0xFF0288CE : Color.GRAY);
            paint.setFakeBoldText(i == choose);
            // Each letter sits in the middle of its own slot.
            float y = singleHeight * i + singleHeight / 2 - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(LETTERS[i], width / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // y = 100 on a 540-high bar gives 100 / 540 * 27 = 5.0, which is "E". A y at or below the
        // bottom edge gives 27 or more, and the range check below rejects it.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(0x22000000);
                // Comparing with choose means onSelect fires once per new letter, not on every
                // move event inside the same slot.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                if (onSelectListener != null && choose >= 0) {
                    onSelectListener.onMoveUp(LETTERS[choose]);
                }
                // Resetting lets the next press report its first letter again, even if it is the
                // same one.
                choose = -1;
                invalidate();
                break;
        }
        // Returning true keeps the move and up events coming to this view after the down event.
        return true;
    }

    public interface OnSelectListener {
        void onSelect(String s);

        void onMoveUp(String s);
    }
}
