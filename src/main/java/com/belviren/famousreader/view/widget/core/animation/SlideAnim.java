/*
 * Draws a horizontal turn as both pages moving together by the clamped finger offset.
 */
package com.belviren.famousreader.view.widget.core.animation;

import android.graphics.Canvas;
import android.view.View;

/**
 * 滑动：两页一起移动
 */
public class SlideAnim extends HorizonAnimAbs {

    public SlideAnim(View view, int width, int height, OnPageChangeListener listener) {
        super(view, width, height, listener);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        // Forward: the new page stays one width to the right of the old page. Backward: the
        // previous page stays one width to the left.
        int dis = getDistance();
        if (isNext) {
            canvas.drawBitmap(mCurBitmap, dis, 0, null);
            canvas.drawBitmap(mNextBitmap, dis + mViewWidth, 0, null);
        } else {
            canvas.drawBitmap(mNextBitmap, dis - mViewWidth, 0, null);
            canvas.drawBitmap(mCurBitmap, dis, 0, null);
        }
    }
}
