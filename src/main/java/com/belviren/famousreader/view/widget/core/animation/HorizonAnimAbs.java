/*
 * Runs the horizontal page-turn gestures that CoverAnim, SlideAnim, NoneAnim and SimulationAnim
 * share. ACTION_DOWN resets the gesture. The first horizontal move, or a tap, fixes the direction
 * and asks the listener to turn, and later moves track the finger. ACTION_UP starts the Scroller
 * toward the finished or cancelled position. scrollAnim then feeds Scroller positions into mTouchX
 * until finishAnim runs, which rolls the listener back if the turn was cancelled. While isRunning
 * is set, draw hands off to the subclass's drawMove. Otherwise it shows mNextBitmap alone.
 */
package com.belviren.famousreader.view.widget.core.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * 横向翻页：mCurBitmap 保留翻页前的页面，mNextBitmap 绘制当前页（翻页后的页面）
 */
public abstract class HorizonAnimAbs extends AnimAbs {
    private static final int ANIM_DURATION = 400;
    protected Bitmap mCurBitmap;
    protected Bitmap mNextBitmap;
    protected float mStartX;
    protected float mStartY;
    protected float mTouchX;
    protected float mTouchY;
    //翻页方向
    protected boolean isNext;
    //是否正在翻页（拖动或动画中）
    protected boolean isRunning;
    private boolean isCancel;
    private boolean isDecided;

    public HorizonAnimAbs(View view, int width, int height, OnPageChangeListener listener) {
        super(view, width, height, listener);
        // Both bitmaps cover the whole view, so background and text share one bitmap per page.
        mCurBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mNextBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * 翻页成功后交换位图：旧页面留给动画，下一次绘制写入另一张位图
     */
    public void switch2NoneBitmap() {
        Bitmap bitmap = mCurBitmap;
        mCurBitmap = mNextBitmap;
        mNextBitmap = bitmap;
    }

    @Override
    public Bitmap getBgBitmap() {
        // Background and page content both go to mNextBitmap, the page being shown after the turn.
        return mNextBitmap;
    }

    @Override
    public Bitmap getShowBitmap() {
        return mNextBitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch during a running animation snaps it to its end first, so a pending
                // cancellation is rolled back before the new gesture starts.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                    finishAnim();
                }
                mStartX = x;
                mStartY = y;
                mTouchX = x;
                mTouchY = y;
                isDecided = false;
                isCancel = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDecided) {
                    // A move with no horizontal change, such as a purely vertical drag, leaves the
                    // direction undecided.
                    if (x == mStartX) {
                        break;
                    }
                    // The direction is fixed once per gesture: a first move to the left means next
                    // page.
                    turn(x < mStartX);
                }
                if (isRunning) {
                    //最后一次移动与翻页方向相反时，松手取消翻页
                    if (x != mTouchX) {
                        // Only the last non-zero horizontal step counts. For a forward turn, a
                        // final step to the right (x > mTouchX) gives isCancel = true, and a step
                        // to the left clears it.
                        isCancel = isNext == x > mTouchX;
                    }
                    mTouchX = x;
                    mTouchY = y;
                    mView.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isDecided) {
                    //点击：右半边下一页，左半边上一页
                    turn(x > mViewWidth / 2);
                }
                // If the listener had no page to turn to, isRunning is false and nothing animates.
                if (isRunning) {
                    startAnim();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void turn(boolean next) {
        isDecided = true;
        isNext = next;
        // isRunning becomes true only when the listener actually moved a page.
        isRunning = isNext ? mListener.next() : mListener.prev();
        mView.invalidate();
    }

    /**
     * 松手后滚动到翻页完成（或取消）的位置
     */
    protected void startAnim() {
        // Worked example: width 1080, mStartX 800, forward, not cancelled, so endX = -280. With
        // mTouchX at 500, dx = -780.
        float endX = isCancel ? mStartX : (isNext ? mStartX - mViewWidth : mStartX + mViewWidth);
        int dx = (int) (endX - mTouchX);
        // Duration scales with the distance left: 780 * 400 / 1080 gives 288 ms, and a full width
        // takes 400 ms.
        mScroller.startScroll((int) mTouchX, (int) mTouchY, dx, 0, Math.abs(dx) * ANIM_DURATION / mViewWidth);
        mView.invalidate();
    }

    @Override
    public void scrollAnim() {
        // computeScrollOffset returns false once the scroll has ended and been reported, so
        // finishAnim runs only once per animation.
        if (mScroller.computeScrollOffset()) {
            mTouchX = mScroller.getCurrX();
            mTouchY = mScroller.getCurrY();
            if (mScroller.isFinished()) {
                finishAnim();
            }
            // Requests another frame so scrolling keeps advancing.
            mView.postInvalidate();
        }
    }

    /**
     * 动画结束；取消时翻回原来的页面
     */
    protected void finishAnim() {
        isRunning = false;
        // Cancelling calls the opposite listener method to undo the turn, then cancel() to report
        // it.
        if (isCancel) {
            isCancel = false;
            if (isNext) {
                mListener.prev();
            } else {
                mListener.next();
            }
            mListener.cancel();
        }
        mView.invalidate();
    }

    /**
     * 手指相对按下点的横向位移，限制在翻页方向的一页宽度内
     */
    protected int getDistance() {
        int dis = (int) (mTouchX - mStartX);
        // The offset is clamped to the turn's side. Forward with width 1080: +50 becomes 0 and
        // -2000 becomes -1080. Backward: -50 becomes 0.
        return isNext ? Math.max(-mViewWidth, Math.min(0, dis)) : Math.max(0, Math.min(mViewWidth, dis));
    }

    @Override
    public void draw(Canvas canvas) {
        if (isRunning) {
            drawMove(canvas);
        } else {
            canvas.drawBitmap(mNextBitmap, 0, 0, null);
        }
    }

    /**
     * 翻页中的绘制
     */
    protected abstract void drawMove(Canvas canvas);
}
