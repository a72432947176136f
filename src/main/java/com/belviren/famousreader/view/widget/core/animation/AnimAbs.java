/*
 * Base for page-turn animations. Each subclass owns the bitmaps the page and its background are
 * drawn into, and turns touch events into page changes through OnPageChangeListener. It also
 * advances its Scroller from scrollAnim on each frame. The Scroller's linear interpolator makes a
 * released turn move at constant speed.
 */
package com.belviren.famousreader.view.widget.core.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

/**
 * 翻页动画：持有页面绘制用的位图，跟随手指，并通过监听器翻页
 */
public abstract class AnimAbs {
    protected View mView;
    protected int mViewWidth;
    protected int mViewHeight;
    protected OnPageChangeListener mListener;
    protected Scroller mScroller;

    public AnimAbs(View view, int width, int height, OnPageChangeListener listener) {
        mView = view;
        mViewWidth = width;
        mViewHeight = height;
        mListener = listener;
        mScroller = new Scroller(view.getContext(), new LinearInterpolator());
        //新建的位图还是空白的，请求重绘以画入当前页
        view.invalidate();
    }

    /**
     * 背景（电池、时间、标题、页码）绘制到的位图
     */
    public abstract Bitmap getBgBitmap();

    /**
     * 当前页内容绘制到的位图
     */
    public abstract Bitmap getShowBitmap();

    public abstract void draw(Canvas canvas);

    public abstract boolean onTouchEvent(MotionEvent event);

    /**
     * 每一帧推进正在执行的动画
     */
    public abstract void scrollAnim();

    /**
     * prev and next ask the data side to move one page and return whether it did. HorizonAnimAbs
     * uses that result to decide whether a turn runs at all. cancel follows the reverse move when
     * a turn is abandoned.
     */
    public interface OnPageChangeListener {
        boolean prev();

        boolean next();

        void cancel();
    }
}
