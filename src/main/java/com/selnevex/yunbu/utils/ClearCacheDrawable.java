package com.selnevex.yunbu.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The ring of the clear-cache screen: an outline circle, a coloured arc for the progress, a
 * filled centre that grows with circleScale, and a line of text in the middle.
 * Determinate: progress is the fraction of the ring (negative runs anticlockwise).
 * Indeterminate: progress is an angle in degrees and a quarter arc turns with it.
 * progress and circleScale are animated by name (ObjectAnimator).
 */
public class ClearCacheDrawable extends Drawable {

    private static final float INDETERMINATE_SWEEP = 90f;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint txtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private int ringWidth;
    private int ringColor;
    private float progress;
    private float circleScale;
    private boolean indeterminate;
    private String txt;

    private ClearCacheDrawable(int ringWidth, int outlineColor, int ringColor, int centerColor) {
        this.ringWidth = ringWidth;
        this.ringColor = ringColor;
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(ringWidth);
        outlinePaint.setColor(outlineColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(ringColor);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(centerColor);
        txtPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        float radius = (size - ringWidth) / 2f;

        canvas.drawCircle(cx, cy, radius, outlinePaint);

        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        if (indeterminate) {
            canvas.drawArc(arcRect, progress - 90f, INDETERMINATE_SWEEP, false, ringPaint);
        } else if (progress != 0) {
            canvas.drawArc(arcRect, -90f, 360f * progress, false, ringPaint);
        }

        if (circleScale > 0) {
            canvas.drawCircle(cx, cy, (radius - ringWidth) * circleScale, centerPaint);
        }

        if (txt != null) {
            // white on the grown centre, ring colour on the background
            txtPaint.setColor(circleScale > 0.5f ? Color.WHITE : ringColor);
            float baseline = cy - (txtPaint.descent() + txtPaint.ascent()) / 2f;
            canvas.drawText(txt, cx, baseline, txtPaint);
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    public void setCircleScale(float circleScale) {
        this.circleScale = circleScale;
        invalidateSelf();
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        invalidateSelf();
    }

    public void setTxt(String txt) {
        this.txt = txt;
        invalidateSelf();
    }

    public void setTxtSize(int txtSize) {
        txtPaint.setTextSize(txtSize);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        ringPaint.setAlpha(alpha);
        outlinePaint.setAlpha(alpha);
        centerPaint.setAlpha(alpha);
        txtPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ringPaint.setColorFilter(colorFilter);
        outlinePaint.setColorFilter(colorFilter);
        centerPaint.setColorFilter(colorFilter);
        txtPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private int ringWidth;
        private int outlineColor;
        private int ringColor;
        private int centerColor;

        public Builder setRingWidth(int ringWidth) {
            this.ringWidth = ringWidth;
            return this;
        }

        public Builder setOutlineColor(int outlineColor) {
            this.outlineColor = outlineColor;
            return this;
        }

        public Builder setRingColor(int ringColor) {
            this.ringColor = ringColor;
            return this;
        }

        public Builder setCenterColor(int centerColor) {
            this.centerColor = centerColor;
            return this;
        }

        public ClearCacheDrawable create() {
            return new ClearCacheDrawable(ringWidth, outlineColor, ringColor, centerColor);
        }
    }
}
