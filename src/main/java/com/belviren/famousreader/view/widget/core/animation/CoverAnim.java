/*
 * Draws a horizontal turn as one page sliding over a page that stays put. It uses the clamped
 * finger offset from getDistance.
 */
package com.belviren.famousreader.view.widget.core.animation;

import android.graphics.Canvas;
import android.view.View;

/**
 * 覆盖：上层页面滑出（下一页）或滑入（上一页），下层页面不动
 */
public class CoverAnim extends HorizonAnimAbs {

    public CoverAnim(View view, int width, int height, OnPageChangeListener listener) {
        super(view, width, height, listener);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        int dis = getDistance();
        if (isNext) {
            canvas.drawBitmap(mNextBitmap, 0, 0, null);
            // Forward: the old page moves left by dis, from 0 down to minus the width, uncovering
            // the new page.
            canvas.drawBitmap(mCurBitmap, dis, 0, null);
        } else {
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
            // Backward: the previous page starts one width off the left edge and moves in by dis.
            canvas.drawBitmap(mNextBitmap, dis - mViewWidth, 0, null);
        }
    }
}
