/*
 * Draws a page-curl turn. Corner C is a fixed right-hand corner, chosen by whether the touch began
 * in the lower half. Its folded image F follows the clamped finger offset, and the fold line is
 * the perpendicular bisector of CF. drawMove first draws the page underneath. It then clips to F's
 * side of the fold and draws the top page there. Last, it draws the top page mirrored across the
 * fold and tinted as the page's back.
 */
package com.belviren.famousreader.view.widget.core.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.view.View;

/**
 * 仿真：翻起的页角折过折线，露出下层页面，折过去的部分显示页面背面
 */
public class SimulationAnim extends HorizonAnimAbs {
    private final Path mKeptPath = new Path();
    private final Matrix mFoldMatrix = new Matrix();

    public SimulationAnim(View view, int width, int height, OnPageChangeListener listener) {
        super(view, width, height, listener);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        //下一页时翻起的是旧页面，上一页时盖回来的是上一页
        Bitmap top = isNext ? mCurBitmap : mNextBitmap;
        Bitmap under = isNext ? mNextBitmap : mCurBitmap;
        //页角 C 在右侧，按下点在下半屏取右下角，否则取右上角；页角随手指移到 F，完全翻过时在 x = -宽度
        float cx = mViewWidth;
        float cy = mStartY > mViewHeight / 2 ? mViewHeight : 0;
        // Forward with width 1080 and dis = -300 gives fx = 480. Backward starts at fx = -1080
        // with dis 0 and reaches C when dis is 1080.
        float fx = (isNext ? mViewWidth : -mViewWidth) + 2 * getDistance();
        // Only forward turns follow the finger vertically. A backward turn keeps the corner's row.
        float fy = isNext ? cy + mTouchY - mStartY : cy;
        float len = (float) Math.hypot(fx - cx, fy - cy);
        canvas.drawBitmap(under, 0, 0, null);
        // When F is on C nothing is folded, and returning here also avoids dividing by a zero
        // length.
        if (len < 1) {
            canvas.drawBitmap(top, 0, 0, null);
            return;
        }
        //折线是 CF 的中垂线：n 为从 C 指向 F 的单位向量，(dx, dy) 沿折线
        float nx = (fx - cx) / len;
        float ny = (fy - cy) / len;
        float dx = -ny;
        float dy = nx;
        float mx = (cx + fx) / 2;
        float my = (cy + fy) / 2;
        // Twice the view's perimeter is long enough for the half-plane quad to cover the whole
        // view on that side.
        float l = 2 * (mViewWidth + mViewHeight);
        //折线 F 一侧的半平面：页面留在原处的部分
        mKeptPath.reset();
        mKeptPath.moveTo(mx + dx * l, my + dy * l);
        mKeptPath.lineTo(mx - dx * l, my - dy * l);
        mKeptPath.lineTo(mx - dx * l + nx * l, my - dy * l + ny * l);
        mKeptPath.lineTo(mx + dx * l + nx * l, my + dy * l + ny * l);
        mKeptPath.close();
        canvas.save();
        canvas.clipPath(mKeptPath);
        canvas.drawBitmap(top, 0, 0, null);
        //翻起部分关于折线的镜像落在同一半平面内
        float a = dx * dx - dy * dy;
        float b = 2 * dx * dy;
        mFoldMatrix.setValues(new float[]{a, b, mx - a * mx - b * my, b, -a, my - b * mx + a * my, 0, 0, 1});
        canvas.concat(mFoldMatrix);
        // After concat this rect is in page coordinates, so it limits drawing to the mirrored page
        // within the kept half-plane.
        canvas.clipRect(0, 0, mViewWidth, mViewHeight);
        canvas.drawBitmap(top, 0, 0, null);
        //背面：页面底色盖住透过来的文字，再稍稍压暗
        canvas.drawColor((top.getPixel(0, 0) & 0x00FFFFFF) | 0xCC000000);
        canvas.drawColor(0x22000000);
        canvas.restore();
    }
}
