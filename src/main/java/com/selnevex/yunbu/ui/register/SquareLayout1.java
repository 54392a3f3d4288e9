/*
 * A RelativeLayout that ignores the size specs its parent passes and measures and lays out its
 * content within exactly 1000 by 100 pixels.
 */
package com.selnevex.yunbu.ui.register;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareLayout1 extends RelativeLayout {

    public SquareLayout1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout1(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int wSpec, int hSpec) {
        // This first size is replaced when super.onMeasure measures against the forced specs
        // below, so the parent's specs have no lasting effect.
        setMeasuredDimension(getDefaultSize(0, wSpec), getDefaultSize(0, hSpec));

        int childWidthSize = 1000;
        int childHeightSize = 100;

        hSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);

        wSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY);

        super.onMeasure(wSpec, hSpec);
    }
}
