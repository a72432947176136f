/*
 * Scrolls pages vertically and continuously inside the view's margins over a separate background
 * bitmap. Two page bitmaps sit one below the other, and mOffset places the top one. Each touch
 * move or release shifts the content directly. When a page leaves or a gap opens, scrollBy swaps
 * the bitmaps and calls the listener so the data side follows. mCursorBottom tracks which bitmap
 * holds the loader's current page, and getShowBitmap returns that bitmap. scrollAnim does nothing
 * because scrolling has no release animation.
 */
package com.belviren.famousreader.view.widget.core.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * 连续滚动：内容区内上下两页首尾相接，随手指上下滚动。
 * 数据加载器的当前页总是 mCursorBottom 所指的那一页，它每次绘制都画进 getShowBitmap()。
 */
public class ScrollAnim extends AnimAbs {
    private int mMarginWidth;
    private int mMarginHeight;
    //一页内容的高度
    private int mPageHeight;
    private Bitmap mBgBitmap;
    private Bitmap mTopBitmap;
    private Bitmap mBottomBitmap;
    //上面一页的顶边相对内容区顶边的位置，(-mPageHeight, 0]
    private int mOffset = 0;
    //下面一页已排好（上面一页之后的那页）
    private boolean isBottomLoaded = false;
    //当前页是下面一页
    private boolean mCursorBottom = false;
    private int mLastY;

    public ScrollAnim(View view, int width, int height, int marginWidth, int marginHeight, OnPageChangeListener listener) {
        super(view, width, height, listener);
        mMarginWidth = marginWidth;
        mMarginHeight = marginHeight;
        // The content height excludes both vertical margins: a height of 1920 with a margin of 60
        // gives 1800.
        mPageHeight = height - marginHeight * 2;
        mBgBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Page bitmaps are sized to the content area only. The background bitmap covers the full
        // view.
        mTopBitmap = Bitmap.createBitmap(width - marginWidth * 2, mPageHeight, Bitmap.Config.ARGB_8888);
        mBottomBitmap = Bitmap.createBitmap(width - marginWidth * 2, mPageHeight, Bitmap.Config.ARGB_8888);
    }

    @Override
    public Bitmap getBgBitmap() {
        return mBgBitmap;
    }

    @Override
    public Bitmap getShowBitmap() {
        return mCursorBottom ? mBottomBitmap : mTopBitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLastY = y;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            //一次最多移动不到一页，保证每次最多只需新排一页
            scrollBy(Math.max(1 - mPageHeight, Math.min(mPageHeight - 1, y - mLastY)));
            mLastY = y;
            mView.invalidate();
        }
        return true;
    }

    /**
     * 内容下移 dy（向上滚动为负），需要时翻入上一页或下一页
     */
    private void scrollBy(int dy) {
        mOffset += dy;
        if (mOffset > 0) {
            //上方露出空白：先回到上面一页，再取它的上一页放到上面
            if (mCursorBottom) {
                mListener.prev();
                mCursorBottom = false;
            }
            // The old top page becomes the bottom one. Example: offset 200 with page height 1800
            // becomes -1600, leaving the old top page 200 px down.
            if (mListener.prev()) {
                swapBitmap();
                isBottomLoaded = true;
                mOffset -= mPageHeight;
            } else {
                // There is no earlier page, so the content is pinned at the top.
                mOffset = 0;
            }
        }
        if (mOffset <= -mPageHeight) {
            //上面一页完全移出：下面一页顶上去
            if (!mCursorBottom) {
                mListener.next();
            }
            swapBitmap();
            mCursorBottom = false;
            isBottomLoaded = false;
            // Example: offset -1900 becomes -100. The new bottom page is still unloaded, so the
            // next step fetches it.
            mOffset += mPageHeight;
        }
        // A negative offset exposes space below the top page, which must be filled by the
        // following page.
        if (mOffset < 0 && !isBottomLoaded) {
            //下方露出空白：取下一页
            if (mListener.next()) {
                isBottomLoaded = true;
                // The loader is now on the bottom page, so its next draw goes into mBottomBitmap.
                mCursorBottom = true;
            } else {
                // There is no later page, so the content stays at the top of the last page.
                mOffset = 0;
            }
        }
    }

    private void swapBitmap() {
        Bitmap bitmap = mTopBitmap;
        mTopBitmap = mBottomBitmap;
        mBottomBitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(mBgBitmap, 0, 0, null);
        canvas.save();
        // The clip keeps both pages inside the content area while they are partly scrolled out.
        canvas.clipRect(mMarginWidth, mMarginHeight, mViewWidth - mMarginWidth, mViewHeight - mMarginHeight);
        canvas.drawBitmap(mTopBitmap, mMarginWidth, mMarginHeight + mOffset, null);
        if (mOffset < 0) {
            // The bottom page is drawn only while some of it shows, directly below the top page.
            canvas.drawBitmap(mBottomBitmap, mMarginWidth, mMarginHeight + mOffset + mPageHeight, null);
        }
        canvas.restore();
    }

    @Override
    public void scrollAnim() {
    }
}
