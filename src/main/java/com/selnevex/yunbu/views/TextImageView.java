package com.selnevex.yunbu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

/**
 * Grid tile: the icon in the upper middle, its name below it, and an optional red dot at the
 * icon's top right corner.
 */
public class TextImageView extends ImageView {
    private String icname;
    private int redDianVisibility = View.GONE;
    private Paint textPaint;
    private Paint dotPaint;

    public TextImageView(Context context) {
        super(context);
        init();
    }

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundColor(Color.WHITE);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.RED);
    }

    public void setIcname(String icname) {
        this.icname = icname;
        invalidate();
    }

    /**
     * View.VISIBLE shows the red dot; any other value hides it.
     */
    public void setRedDianVisibility(int visibility) {
        this.redDianVisibility = visibility;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The icon takes a third of the shorter side, centred a little above the middle.
        int iconSize = Math.min(width, height) / 3;
        int iconLeft = (width - iconSize) / 2;
        int iconTop = height * 2 / 5 - iconSize / 2;
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setBounds(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize);
            drawable.draw(canvas);
        }
        if (!TextUtils.isEmpty(icname)) {
            float textY = iconTop + iconSize + textPaint.getTextSize() * 1.5f;
            canvas.drawText(icname, width / 2f, textY, textPaint);
        }
        if (redDianVisibility == View.VISIBLE) {
            float radius = iconSize / 10f;
            canvas.drawCircle(iconLeft + iconSize, iconTop, radius, dotPaint);
        }
    }
}
