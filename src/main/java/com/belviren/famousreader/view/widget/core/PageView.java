/*
 * Custom Android view that renders one reading page. Each frame it paints a status background
 * (battery, clock, chapter title, page number) and the page text into bitmaps supplied by the
 * current page-turn animation object, then lets that object draw to the screen. Touches are
 * forwarded to the animation, except an unmoved tap inside the centre rectangle, which goes to the
 * TouchListener. Page turns requested by the animation reach the DataLoader through
 * pageChangeListener. Loader calls are gated on isDataLoaderPrepare, which setDataLoader sets.
 * Text size, animation mode, night mode and theme are read from ReadSettingManager in init and
 * written back by their setters.
 */
package com.belviren.famousreader.view.widget.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.belviren.famousreader.view.widget.core.animation.AnimAbs;
import com.belviren.famousreader.view.widget.core.animation.AnimModeEnum;
import com.belviren.famousreader.view.widget.core.animation.CoverAnim;
import com.belviren.famousreader.view.widget.core.animation.HorizonAnimAbs;
import com.belviren.famousreader.view.widget.core.animation.NoneAnim;
import com.belviren.famousreader.view.widget.core.animation.ScrollAnim;
import com.belviren.famousreader.view.widget.core.animation.SimulationAnim;
import com.belviren.famousreader.view.widget.core.animation.SlideAnim;
import com.belviren.famousreader.view.widget.core.loader.DataLoader;
import com.belviren.famousreader.view.widget.core.loader.DataLoaderStatusEnum;
import com.belviren.famousreader.view.widget.core.model.Page;

import java.text.SimpleDateFormat;

/**
 * @description:页面
 */

public class PageView extends View {
    /**
     * Margins in dp and tip text size in sp; they are converted to pixels with ConvertUtils before
     * use.
     */
    private static final int DEFAULT_MARGIN_WIDTH = 12;
    private static final int DEFAULT_MARGIN_HEIGHT = 28;
    private static final int DEFAULT_TIP_SIZE = 12;
    /**
     * Gap added below a body line; mTextPara is the gap after a paragraph-ending line, and the
     * title pair works the same way. All four are derived from the text size in both init and
     * setTextSize.
     */
    public int mTextInterval;
    public int mTitleInterval;
    public int mTextPara;
    public int mTitlePara;
    /**
     * Middle region, from 1/5 to 4/5 of the width and 1/3 to 2/3 of the height, where a plain tap
     * is reported to TouchListener.center. It is null until the first onSizeChanged.
     */
    private RectF mCenterRect = null;
    private int mViewWidth;
    private int mViewHeight;
    private int mMarginWidth;
    private int mMarginHeight;
    /**
     * Battery percentage; divided by 100 it becomes the filled fraction of the battery bar.
     */
    private int curBatteryLevel = 40;
    private int curChapterPos = 0;
    private boolean curIsNightMode = true;
    /**
     * Touch-down position, compared against the touch slop to decide whether a gesture is a drag.
     */
    private int mStartX = 0;
    private int mStartY = 0;
    private boolean isMove = false;
    private boolean isUpdate = false;
    /**
     * Set only after setDataLoader has fully initialised the loader. Every loader access in
     * drawing and paging checks it first.
     */
    private boolean isDataLoaderPrepare = false;
    /**
     * Pixel gap between the tip texts (title, page, clock, battery) and the top and bottom edges.
     */
    private int tipMarginHeight = ConvertUtils.dp2px(3);
    /**
     * Written by drawBattery and read by drawTime to place the clock left of the battery, so the
     * battery must be drawn first.
     */
    private int outFrameLeft = 0;
    private Paint mBgPaint;
    private Paint mTipPaint;
    public Paint mTitlePaint;
    public TextPaint mTextPaint;
    private Paint mBatteryPaint;
    /**
     * Page-turn animation. It is rebuilt on every setAnimMode call, including each size change, so
     * it always holds the current view dimensions.
     */
    private AnimAbs animAbs;
    private DataLoader dataLoader;
    private TouchListener touchListener;
    private int mTitleSize;
    private int mTextSize;
    protected AnimModeEnum curAnimMode;
    private ReadThemeEnum readTheme;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Settings and paints are prepared here before any size is known; dimensions arrive later in
     * onSizeChanged.
     */
    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        mCenterRect = new RectF(mViewWidth / 5, mViewHeight / 3, mViewWidth * 4 / 5, mViewHeight * 2 / 3);
        if (isDataLoaderPrepare && dataLoader != null) {
            dataLoader.onSizeChange(w, h);
        }
        setAnimMode(curAnimMode);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                isMove = false;
                animAbs.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!isMove) {
                    // Latches: once the slop is exceeded, isMove stays true until the next DOWN.
                    isMove = Math.abs(mStartX - event.getX()) > slop || Math.abs(mStartY - event.getY()) > slop;
                }
                if (isMove) {
                    animAbs.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isMove) {
                    if (mCenterRect.contains(x, y)) {
                        if (touchListener != null) {
                            touchListener.center();
                        }
                        return true;
                    }
                }
                animAbs.onTouchEvent(event);
                break;

            default:
                break;
        }

        return true;
    }

    /**
     * Callbacks the animation uses to move the loader one page. Each returns false while the
     * loader is not prepared or has no page in that direction.
     */
    private AnimAbs.OnPageChangeListener pageChangeListener = new AnimAbs.OnPageChangeListener() {


        @Override
        public boolean prev() {
            if (!isDataLoaderPrepare) {
                return false;
            }
            boolean hasPrevPage = dataLoader.prevPage();
            // Horizontal animations are told to switch2NoneBitmap only when the loader actually
            // moved to another page.
            if (hasPrevPage && animAbs instanceof HorizonAnimAbs) {
                ((HorizonAnimAbs) animAbs).switch2NoneBitmap();
            }
            return hasPrevPage;
        }

        @Override
        public boolean next() {
            if (!isDataLoaderPrepare) {
                return false;
            }
            boolean hasNextPage = dataLoader.nextPage();
            if (hasNextPage && animAbs instanceof HorizonAnimAbs) {
                ((HorizonAnimAbs) animAbs).switch2NoneBitmap();
            }
            return hasNextPage;
        }

        @Override
        public void cancel() {

        }
    };

    @Override
    public void computeScroll() {
        animAbs.scrollAnim();
        super.computeScroll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(animAbs.getBgBitmap());
        drawContent(animAbs.getShowBitmap());
        animAbs.draw(canvas);
    }

    public void notifyChapterIsExist(int chapterIndex) {
        dataLoader.notifyChapterIsExist(chapterIndex);
    }

    /**
     * Chapter navigation is ignored until the loader is prepared; invalidate triggers a redraw
     * with the new chapter.
     */
    public void prevChapter() {
        if (isDataLoaderPrepare) {
            dataLoader.prevChapter();
            invalidate();
        }
    }

    public void nextChapter() {
        if (isDataLoaderPrepare) {
            dataLoader.nextChapter();
            invalidate();
        }
    }

    public void skipChapter(int pos) {
        if (isDataLoaderPrepare) {
            dataLoader.skipToChapter(pos);
            invalidate();
        }
    }

    /**
     * The flag is cleared while the new loader is wired up. The loader receives the current size,
     * which is zero if the view is not laid out yet; a later onSizeChanged passes the real size
     * once the flag is true. Then init runs, and only afterwards does drawing use the loader.
     */
    public void setDataLoader(DataLoader dataLoader) {
        isDataLoaderPrepare = false;
        this.dataLoader = dataLoader;
        this.dataLoader.setPageView(this);
        this.dataLoader.onSizeChange(mViewWidth, mViewHeight);
        this.dataLoader.init();
        isDataLoaderPrepare = true;
        invalidate();
    }


    public void updateBattery(int batteryLevel) {
        this.curBatteryLevel = batteryLevel;
        invalidate();
    }

    /**
     * Only a redraw is needed, because drawTime reads the system clock at draw time.
     */
    public void updateTime() {
        invalidate();
    }

    /**
     * Persists the size and re-derives the spacings. For example, text 40 px with sp2px(4) = 12
     * gives title 52 px, gaps 20 and 26, and paragraph gaps 40 and 52. A prepared loader then
     * reloads so its lines match the new size.
     */
    public void setTextSize(int textSize) {
        ReadSettingManager.setTextSize(textSize);
        mTextSize = textSize;
        mTextInterval = mTextSize / 2;
        mTextPara = mTextSize;
        mTitleSize = mTextSize + ConvertUtils.sp2px(4);
        mTitleInterval = mTitleSize / 2;
        mTitlePara = mTitleSize;
        mTextPaint.setTextSize(mTextSize);
        mTitlePaint.setTextSize(mTitleSize);
        if (isDataLoaderPrepare) {
            dataLoader.reload();
        }
        invalidate();
    }

    /**
     * Persists the mode and builds the matching animation with the current view size. Any mode not
     * listed falls back to SIMULATION. SCROLL receives two extra arguments: 0 and the default
     * margin height in pixels.
     */
    public void setAnimMode(AnimModeEnum animMode) {
        curAnimMode = animMode;
        ReadSettingManager.setAnimMode(animMode);
        switch (animMode) {
            case NONE:
                animAbs = new NoneAnim(this, mViewWidth, mViewHeight, pageChangeListener);
                break;
            case SIMULATION:
                animAbs = new SimulationAnim(this, mViewWidth, mViewHeight, pageChangeListener);
                break;
            case COVER:
                animAbs = new CoverAnim(this, mViewWidth, mViewHeight, pageChangeListener);
                break;
            case SLIDE:
                animAbs = new SlideAnim(this, mViewWidth, mViewHeight, pageChangeListener);
                break;
            case SCROLL:
                animAbs = new ScrollAnim(this, mViewWidth, mViewHeight, 0, ConvertUtils.dp2px(DEFAULT_MARGIN_HEIGHT), pageChangeListener);
                break;
            default:
                animAbs = new SimulationAnim(this, mViewWidth, mViewHeight, pageChangeListener);
                break;
        }
        if (animAbs instanceof HorizonAnimAbs) {
            ((HorizonAnimAbs) animAbs).switch2NoneBitmap();
            invalidate();
            ((HorizonAnimAbs) animAbs).switch2NoneBitmap();
            invalidate();
        }
    }

    /**
     * Returns the new state after flipping it.
     */
    public boolean toggleNightMode() {
        setNightMode(!curIsNightMode);
        return curIsNightMode;
    }

    /**
     * Night mode always uses the NIGHT theme; leaving it restores the day theme saved in
     * ReadSettingManager.
     */
    public void setNightMode(boolean isNightMode) {
        curIsNightMode = isNightMode;
        ReadSettingManager.setNightMode(isNightMode);
        if (curIsNightMode) {
            mBatteryPaint.setColor(Color.WHITE);
        } else {
            mBatteryPaint.setColor(Color.BLACK);
        }
        setReadTheme(curIsNightMode ? ReadThemeEnum.NIGHT : ReadSettingManager.getReadTheme());
    }

    public void setReadTheme(ReadThemeEnum readTheme) {
        this.readTheme = readTheme;
        // The theme is persisted only outside night mode, so NIGHT never overwrites the saved day
        // theme.
        if (!curIsNightMode) {
            ReadSettingManager.setReadTheme(readTheme);
        }
        // Recolours every paint from the theme; onDraw then repaints with the new colours.
        mBgPaint.setColor(this.readTheme.getBgColor());
        mBatteryPaint.setColor(this.readTheme.getTextColor());
        mTextPaint.setColor(this.readTheme.getTextColor());
        mTipPaint.setColor(this.readTheme.getTextColor());
        mTitlePaint.setColor(this.readTheme.getTextColor());
        invalidate();
    }

    /**
     * Takes this class's TouchListener type, so it overloads View's setOnTouchListener rather than
     * replacing it.
     */
    public void setOnTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public int getTextSize() {
        return mTextSize;
    }

    public boolean isNightMode() {
        return curIsNightMode;
    }


    private void init() {
        // Title size is the body size plus 4 sp in pixels, the same rule setTextSize uses.
        mTextSize = ReadSettingManager.getTextSize();
        mTitleSize = mTextSize + ConvertUtils.sp2px(4);
        curAnimMode = ReadSettingManager.getAnimMode();
        curIsNightMode = ReadSettingManager.isNightMode();
        readTheme = curIsNightMode ? ReadThemeEnum.NIGHT : ReadSettingManager.getReadTheme();

        mMarginWidth = ConvertUtils.dp2px(DEFAULT_MARGIN_WIDTH);
        mMarginHeight = ConvertUtils.dp2px(DEFAULT_MARGIN_HEIGHT);
        mTextInterval = mTextSize / 2;
        mTitleInterval = mTitleSize / 2;
        mTextPara = mTextSize;
        mTitlePara = mTitleSize;


        mBgPaint = new Paint();
        mBgPaint.setColor(readTheme.getBgColor());

        mBatteryPaint = new Paint();
        mBatteryPaint.setAntiAlias(true);
        mBatteryPaint.setDither(true);
        if (curIsNightMode) {
            mBatteryPaint.setColor(Color.WHITE);
        } else {
            mBatteryPaint.setColor(Color.BLACK);
        }


        mTipPaint = new Paint();
        mTipPaint.setColor(readTheme.getTextColor());
        mTipPaint.setTextAlign(Paint.Align.LEFT);
        mTipPaint.setTextSize(ConvertUtils.sp2px(DEFAULT_TIP_SIZE));
        mTipPaint.setAntiAlias(true);
        mTipPaint.setSubpixelText(true);


        mTitlePaint = new TextPaint();
        mTitlePaint.setColor(readTheme.getTextColor());
        mTitlePaint.setTextSize(mTitleSize);
        mTitlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTitlePaint.setAntiAlias(true);


        mTextPaint = new TextPaint();
        mTextPaint.setColor(readTheme.getTextColor());
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);

    }

    private void drawBackground(Bitmap bitmap) {
        // Fills the whole background bitmap with the theme colour, then draws the tips. The
        // battery must be drawn before the time so that outFrameLeft is current. Chapter title and
        // page number need a prepared loader.
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(readTheme.getBgColor());
        //画电池
        drawBattery(canvas);
        //画时间
        drawTime(canvas);
        if (isDataLoaderPrepare) {
            //画章节名
            drawChapterTitle(canvas);
            //画章节页码
            drawChapterPage(canvas);
        }
    }


    /**
     * 绘制电池方法
     *
     * @param canvas
     */
    private void drawBattery(Canvas canvas) {
        // The battery is anchored at the bottom-right margin. The head is a 2 dp wide bar at the
        // far right, and the body is as wide as "xxx" in the tip paint and as tall as the tip text
        // size.
        int baseLeft = mViewWidth - mMarginWidth;
        int baseTop = mViewHeight - tipMarginHeight;
        int batteryViewW = (int) mTipPaint.measureText("xxx");
        final int batteryStroke = 1;
        int batteryViewH = (int) mTipPaint.getTextSize();
        int batteryHeadH = ConvertUtils.dp2px(6);
        int headLeft = baseLeft - ConvertUtils.dp2px(2);
        int headTop = baseTop - (batteryViewH + batteryHeadH) / 2;
        int headBottom = headTop + batteryHeadH - ConvertUtils.dp2px(2);
        //画出电池头
        Rect tmpRect = new Rect(headLeft, headTop, baseLeft, headBottom);
        mBatteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(tmpRect, mBatteryPaint);
        //画电池外边框
        int outFrameRight = headLeft;
        outFrameLeft = outFrameRight - batteryViewW;
        int outFrameBottom = baseTop - ConvertUtils.dp2px(2);
        int outFrameTop = baseTop - batteryViewH;
        tmpRect = new Rect(outFrameLeft, outFrameTop, outFrameRight, outFrameBottom);
        mBatteryPaint.setStyle(Paint.Style.STROKE);
        mBatteryPaint.setStrokeWidth(batteryStroke);
        canvas.drawRect(tmpRect, mBatteryPaint);

        //画电池内框
        int border = 1;
        // The inner fill starts 1 px of border plus the stroke inside the frame. Its width scales
        // with the level: for a 33 px frame the inner width is 30 px, so 40% fills 12 px.
        int innerFrameWidth = tmpRect.width() - border * 2 - batteryStroke;
        int innerFrameTop = outFrameTop + batteryStroke + border;
        int innerFrameLeft = outFrameLeft + batteryStroke + border;
        int innerFrameBottom = outFrameBottom - border - batteryStroke;
        float innerFrameRight = innerFrameLeft + innerFrameWidth * (curBatteryLevel / 100f);
        RectF innerRect = new RectF(innerFrameLeft, innerFrameTop, innerFrameRight, innerFrameBottom);
        mBatteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(innerRect, mBatteryPaint);
    }


    /**
     * 绘制时间
     *
     * @param canvas
     */
    private void drawTime(Canvas canvas) {
        float bottom = mTipPaint.getFontMetrics().bottom;
        // The baseline places the text's lowest point tipMarginHeight above the bottom edge. The
        // clock's right edge ends 4 dp left of the battery frame.
        float baseLine = mViewHeight - bottom - tipMarginHeight;
        String date = TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("HH:mm"));
        float strWidth = mTipPaint.measureText(date);
        int paddingLeft = ConvertUtils.dp2px(4);
        canvas.drawText(date, outFrameLeft - strWidth - paddingLeft, baseLine, mTipPaint);
    }

    /**
     * 绘制章节名称
     *
     * @param canvas
     */
    private void drawChapterTitle(Canvas canvas) {
        // The font's top metric is negative, so subtracting it puts the tallest glyphs just below
        // tipMarginHeight. While loading is unfinished, the title is still shown if a non-empty
        // chapter list exists.
        float baseLine = tipMarginHeight - mTipPaint.getFontMetrics().top;
        if (dataLoader.getLoadStatus() == DataLoaderStatusEnum.FINISH) {
            String title = dataLoader.getChapterTitle();
            canvas.drawText(title, mMarginWidth, baseLine, mTipPaint);
        } else {
            if (dataLoader.getChapters() != null && dataLoader.getChapters().size() != 0) {
                String title = dataLoader.getChapterTitle();
                canvas.drawText(title, mMarginWidth, baseLine, mTipPaint);
            }
        }
    }

    /**
     * 绘制章节页码
     *
     * @param canvas
     */
    private void drawChapterPage(Canvas canvas) {
        // The page counter is drawn only when loading is FINISH, as the loader's current position
        // over its page count, for example "3/12".
        float baseLine = mViewHeight - mTipPaint.getFontMetrics().bottom - tipMarginHeight;
        if (dataLoader.getLoadStatus() == DataLoaderStatusEnum.FINISH) {
            int curPos = dataLoader.getCurPagePosition();
            int totalPage = dataLoader.getCurPagesSize();
            String pageStr = curPos + "/" + totalPage;
            canvas.drawText(pageStr, mMarginWidth, baseLine, mTipPaint);
        }
    }

    /**
     * 绘制内容
     *
     * @param bitmap
     */

    private void drawContent(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        // Only SCROLL mode clears the content bitmap with the background colour before drawing.
        if (curAnimMode == AnimModeEnum.SCROLL) {
            canvas.drawColor(readTheme.getBgColor());
        }
        //如果初始化还没有完成，就显示正在加载
        if (!isDataLoaderPrepare) {
            // The top and bottom metrics give a negative textHeight, which moves the baseline down
            // by half the text height. For example, top -40 and bottom 10 on a 1920 px view give
            // startY (1920 + 50) / 2 = 985.
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            float topY = fontMetrics.top;
            float bottomY = fontMetrics.bottom;
            float textHeight = topY - bottomY;
            float startY = (mViewHeight - textHeight) / 2;
            float textWidth = mTextPaint.measureText("还没获取到书籍数据，请耐心等待");
            float startX = (mViewWidth - textWidth) / 2;
            canvas.drawText("还没获取到书籍数据，请耐心等待", startX, startY, mTextPaint);
            return;
        }
        if (dataLoader.getLoadStatus() == DataLoaderStatusEnum.FINISH) {
            // SCROLL mode starts text at the very top; other modes start below mMarginHeight. In
            // both cases the font top is subtracted so the first line's glyphs fit.
            float startY = 0;
            if (curAnimMode == AnimModeEnum.SCROLL) {//如果是连续翻页,顶部应该没有任何的间距
                startY = -mTextPaint.getFontMetrics().top;
            } else {
                startY = mMarginHeight - mTextPaint.getFontMetrics().top;
            }
            int lineHeight = mTextInterval + (int) mTextPaint.getTextSize();
            int paraLineHeight = mTextPara + (int) mTextPaint.getTextSize();
            int titleLineHeight = mTitleInterval + (int) mTitlePaint.getTextSize();
            int titleParaLineHeight = mTitlePara + (int) mTextPaint.getTextSize();
            float currentY = startY;
            Page page = dataLoader.getCurPage();
            // The first getTitleLines entries of the page's lines are the title. They are centred
            // horizontally, and an extra mTitlePara gap is added above the first one.
            for (int i = 0; i < page.getTitleLines(); i++) {
                String line = page.getLines().get(i);
                if (i == 0) {
                    currentY += mTitlePara;
                }
                canvas.drawText(line, (int) (mViewWidth - mTitlePaint.measureText(line)) / 2, currentY, mTitlePaint);
                if (i == page.getTitleLines() - 1) {
                    currentY += titleParaLineHeight;
                } else {
                    currentY += titleLineHeight;
                }
            }
            for (int i = page.getTitleLines(); i < page.getLines().size(); i++) {
                String line = page.getLines().get(i);
                canvas.drawText(line, mMarginWidth, currentY, mTextPaint);
                // A body line ending in a newline marks a paragraph end and gets the larger
                // paragraph spacing.
                if (line.endsWith("\n")) {
                    currentY += paraLineHeight;
                } else {
                    currentY += lineHeight;
                }
            }
        } else {
            // Any status other than LOADING, ERROR or EMPTY leaves an empty message.
            String tip = "";
            switch (dataLoader.getLoadStatus()) {
                case LOADING:
                    tip = "正在拼命加载中...";
                    break;
                case ERROR:
                    tip = "加载失败(点击边缘重试)";
                    break;
                case EMPTY:
                    tip = "文章内容为空";
                    break;
            }
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            float topY = fontMetrics.top;
            float bottomY = fontMetrics.bottom;
            float textHeight = topY - bottomY;
            float startY = (mViewHeight - textHeight) / 2;
            float textWidth = mTextPaint.measureText(tip);
            float startX = (mViewWidth - textWidth) / 2;
            canvas.drawText(tip, startX, startY, mTextPaint);
        }
    }

    /**
     * Returns 0 until the loader is prepared.
     */
    public int getPageSize() {
        if (isDataLoaderPrepare) {
            return dataLoader.getCurPagesSize();
        }
        return 0;
    }


    /**
     * Receives unmoved taps inside the centre rectangle.
     */
    public interface TouchListener {
        void center();
    }

}
