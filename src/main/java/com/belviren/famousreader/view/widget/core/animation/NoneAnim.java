/*
 * Turns pages without motion. startAnim finishes at once instead of using the Scroller, and
 * drawMove shows only the new page. A drag that reverses before release is still undone by
 * finishAnim.
 */
package com.belviren.famousreader.view.widget.core.animation;

import android.graphics.Canvas;
import android.view.View;

/**
 * 无动画：直接显示翻到的页面
 */
public class NoneAnim extends HorizonAnimAbs {

    public NoneAnim(View view, int width, int height, OnPageChangeListener listener) {
        super(view, width, height, listener);
    }

    @Override
    protected void startAnim() {
        finishAnim();
    }

    @Override
    protected void drawMove(Canvas canvas) {
        canvas.drawBitmap(mNextBitmap, 0, 0, null);
    }
}
