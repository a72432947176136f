/*
 * Splits a book's chapters into screen pages and tracks the reader's place, turning page by page
 * or chapter by chapter for a PageView. A subclass supplies each chapter's text through
 * openChapter. loadChapterContent breaks that text into lines and pages, using the view's paints
 * and spacing and the visible area computed in onSizeChange. Beside curPages it keeps the
 * following chapter, prefetched on an IO thread into nextPages, and the previous one through a
 * weak reference. setPageView and setOnPageChangeListener must come before onSizeChange or init,
 * because pagination reads the view and a missing chapter is reported to the listener without a
 * null check.
 */
package com.belviren.famousreader.view.widget.core.loader;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belviren.famousreader.view.widget.core.Charset;
import com.belviren.famousreader.view.widget.core.PageView;
import com.belviren.famousreader.view.widget.core.model.Chapter;
import com.belviren.famousreader.view.widget.core.model.Page;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 抽象数据加载器
 */
public abstract class DataLoader {
    //默认的显示参数配置
    protected static final int DEFAULT_MARGIN_WIDTH = 12;   //默认的左右边界宽度，单位dp
    protected static final int DEFAULT_MARGIN_HEIGHT = 28;   //默认的上下边界宽度，单位dp
    //书籍目录信息
    protected List<Chapter> chapters;
    //页面显示属性参数
    protected int mMarginWidth = ConvertUtils.dp2px(DEFAULT_MARGIN_WIDTH);//左右与边缘的距离
    /**
     * Both margins are converted to pixels once, when the loader is built; onSizeChange subtracts
     * each one twice, once per side.
     */
    protected int mMarginHeight = ConvertUtils.dp2px(DEFAULT_MARGIN_HEIGHT);//上下与边缘的距离
    //当前页面的状态
    protected int curChapterPos = 0;
    /**
     * Null while the current chapter cannot be read; each page's position is its index, except the
     * blank page made for a chapter with no text, whose position is not set here.
     */
    private List<Page> curPages; //当前章节的页面列表
    /**
     * Its position is the index used to step through curPages; skipToChapter and reload also write
     * into this object.
     */
    private Page curPage;//当前页面对象
    /**
     * Page to open when a chapter is first shown; skipToChapter and reload consume it and reset it
     * to 0, so it applies only once.
     */
    protected int curChapterPagePos = 0;
    //当前状态
    protected DataLoaderStatusEnum curLoaderStatus = DataLoaderStatusEnum.LOADING;

    protected Charset mCharset; //章节的字符集
    protected int mDisplayWidth;    //绘制内容的宽
    protected int mDisplayHeight;   //绘制内容的高
    protected int mVisibleHeight;   //除去margin的高度
    protected int mVisibleWidth;    //除去margin的宽度

    /**
     * Set once by init; after that init does nothing, and a resize re-paginates only through
     * reload.
     */
    protected boolean isPrepare = false;  //是否已完成初始化加载
    private PageView mView;
    /**
     * Copy of the previous chapter's pages, made when moving forward; if the collector clears it,
     * loadPrevChapter paginates that chapter again.
     */
    private WeakReference<List<Page>> mWeakPrePageList;
    /**
     * Pages of the following chapter, either prefetched or the chapter just left when moving back;
     * loadNextChapter takes them and clears the field.
     */
    private List<Page> nextPages;
    protected OnPageChangeListener listener;

    /**
     * 设置加载后的页面数据填充的目标类
     * @param view 页面视图对象
     */
    public void setPageView(PageView view) {
        mView = view;
    }

    /**
     * 设置监听器
     * @param listener 回调方法实例
     */
    public void setOnPageChangeListener( OnPageChangeListener listener ) {
        this.listener = listener;
    }

    //******************************运行环境初始化属性相关分割线******************************

    /**
     * 获取当前页面加载的状态
     * @return 页面加载的状态
     */
    public DataLoaderStatusEnum getLoadStatus() {
        return curLoaderStatus;
    }

    /**
     * 获取章节目录
     * @return 返回章节列表
     */
    public List<Chapter> getChapters() {
        return chapters;
    }

    /**
     * 获取当前页面所属章节标题
     * @return 当前页面所属章节标题
     */
    public String getChapterTitle() {
        return chapters.get(curChapterPos).getTitle();
    }

    /**
     * 获取当前章节的页面数量
     * @return 当前章节的页面数量
     */
    public int getCurPagesSize() {
        // curPages is null while the chapter cannot be read, so call this only in FINISH.
        return curPages.size();
    }

    /**
     * 获取当前页面对象
     * @return 当前页面对象
     */
    public Page  getCurPage() {
        return curPage;
    }
    /**
     * 获取当前页在当前章节中的位置
     * @return 当前页在当前章节中的位置
     */
    public int getCurPagePosition() {
        // One-based for display: position 0 gives 1.
        return  curPage.getPosition()+1;
    }

    /**
     * 系统设置显示参数后进行加载，使用懒加载，只加载需要的内容
     */
    public void init() {   //页面在得到显示参数前无法加载数据
        // Pagination needs a positive visible area, so this waits until onSizeChange has supplied
        // one.
        if (!isPrepare && mVisibleHeight > 0 && mVisibleWidth > 0) {
            isPrepare = true;
            skipToChapter(curChapterPos);
            mView.invalidate();
        }
    }

    /**
     * 加载章节是否完成
     * @param chapterPos 加载完成的章节
     */
    public void notifyChapterIsExist(int chapterPos) {
        // Only the chapter on screen, still waiting, is retried; a chapter that arrives after the
        // reader has moved on is read again when reached.
        if (chapterPos == curChapterPos
                && curLoaderStatus == DataLoaderStatusEnum.LOADING) {
            LogUtils.d("是改章节啦，刷新刷新刷新");
            reload();
            mView.invalidate();
        }
    }

    /**
     * Example: at a density where 12dp is 36px and 28dp is 84px, a 1080x1920 view leaves 1008x1752
     * for text.
     */
    public void onSizeChange(int displayWidth, int displayHeight ) {
        mDisplayWidth = displayWidth;
        mDisplayHeight =displayHeight;
        //调整显示区域
        mVisibleWidth = displayWidth - mMarginWidth * 2;
        mVisibleHeight = displayHeight - mMarginHeight * 2;
        //视图区域改变后重新分页
        if (curLoaderStatus == DataLoaderStatusEnum.FINISH){
            // A reload for the new size: the page index from before the resize is kept, up to the
            // new last page, and a chapter that can't be read waits in LOADING.
            reload();
        } else {
            // Before the first load this starts loading; once isPrepare is set, init returns at
            // once.
            init();
        }
    }

    /**
     * 数据加载器重置加载章节的内容
     */
    public void reload() {
        // Cached neighbours were paginated for the old area, so they are dropped and rebuilt when
        // needed.
        mWeakPrePageList = null; //清空缓存
        nextPages = null;
        curPages = loadChapterContent(curChapterPos);
        // A chapter that can't be read yet, such as one still downloading, waits in LOADING as in
        // skipToChapter.
        if (curPages == null) {
            curLoaderStatus = DataLoaderStatusEnum.LOADING;
            listener.chapterNotFound(curChapterPos);
            return;
        }
        // With no page yet, the index saved at construction picks the start page and is then
        // cleared.
        if (curPage == null) {
            curPage = curPages.get( curChapterPagePos);
            curChapterPagePos = 0;
        } else if (curPage.getPosition() >= curPages.size()) {
            // Example: a reader on position 7 whose chapter now splits into 5 pages is moved to
            // position 4, the last page.
            curPage.setPosition(curPages.size() - 1);
        }
        // The page is fetched again from the fresh list by position, replacing the object from the
        // old pagination.
        curPage = curPages.get(curPage.getPosition());
        curLoaderStatus = DataLoaderStatusEnum.FINISH;
    }


    //******************************跳转控制相关分割线******************************
    /**
     * 跳转到上一章
     */
    public boolean prevChapter() {
        // loadPrevChapter has already moved curChapterPos; only when its pages exist is the first
        // page shown and reported.
        boolean canChapterChange = loadPrevChapter();
        if (!canChapterChange || curLoaderStatus != DataLoaderStatusEnum.FINISH) {
            //false时候执行跳转上一章失败
            //LOADING时，已经在章节跳转的时候将进行跳转,跳转到0位，所以无法马上显示当前章节，仅用于后台进行当前章节的预加载。
            return canChapterChange;
        }
        curPage = curPages.get(0);
        invokePageChangeListener();
        return true;
    }
    /**
     * 跳转到下一章
     */
    public boolean nextChapter() {
        boolean canChapterChange = loadNextChapter();
        if (!canChapterChange || curLoaderStatus != DataLoaderStatusEnum.FINISH) { //false时候执行跳转下一章失败
            //LOADING时，已经在章节跳转的时候将进行跳转,跳转到0位，所以无法马上显示当前章节，仅用于后台进行当前章节的预加载。
            return canChapterChange;
        }
        curPage = curPages.get(0);
        invokePageChangeListener();
        return true;
    }
    /**
     * 跳转到目录章节
     *
     * @param pos 跳转到的章节位置
     */
    public void skipToChapter(int pos) {
        // LOADING is set first, so page turns are refused while the chapter is read.
        curLoaderStatus = DataLoaderStatusEnum.LOADING;
        if (pos != curChapterPos) {
            // The saved page index belongs only to the chapter it was saved for.
            curChapterPagePos = 0;
        }
        curChapterPos = pos;
        mWeakPrePageList = null; //清空缓存
        nextPages = null;
        if (curPage != null) {
            // Resets the old page object, so a reload that runs while this chapter is still
            // LOADING opens it on page 0.
            curPage.setPosition( 0);
        }
        // 重新加载章节
        curPages = loadChapterContent(curChapterPos);
        // A null list means the chapter could not be read. Status stays LOADING so a later
        // notifyChapterIsExist for this chapter triggers reload().
        if (curPages == null) {
            listener.chapterNotFound(curChapterPos);
            return;
        }
        // The prefetch result is kept only if this chapter is still current when it arrives.
        preLoadNextChapter();
        curLoaderStatus = DataLoaderStatusEnum.FINISH;
        // The starting page comes from curChapterPagePos: the saved page for the chapter opened
        // first, then 0, so a jump to another chapter, or a later one, starts its chapter.
        curPage = curPages.get(curChapterPagePos);
        curChapterPagePos = 0;
        invokePageChangeListener();
    }

    /**
     * 跳转到上一页
     * @return 上一页是否存在
     */
    public boolean prevPage() {
        // In LOADING, isLoading shows a toast and the turn becomes a chapter move; dropping the
        // weak cache makes loadPrevChapter paginate the previous chapter from its source.
        if (isLoading()) {
            mWeakPrePageList = null;
            return prevChapter();
        }
        // 取上一页面
        Page targetPage = getPrevPage();
        if (targetPage == null) {
            // At the first page, moving back crosses into the previous chapter and opens on its
            // last page.
            boolean canChapterChange = loadPrevChapter();
            if (!canChapterChange) { //如果已经到达章节头结点，则不进行页面的切换
                return false ;
            } else if (curLoaderStatus == DataLoaderStatusEnum.FINISH) {
                //表示章节已经存在，已经发生页面初始化成功
                curPage = curPages.get( curPages.size() - 1);
            }
            //LOADING 时，当前页已重置到 0 位
        } else {
            curPage = targetPage;
        }
        //进行页面的重绘提醒
        invokePageChangeListener();
        // True even when the new chapter is still LOADING; the listener then gets the chapter and
        // the blank page.
        return true;
    }

    /**
     * 跳转到下一页
     * @return 下一页是否存在
     */
    public boolean nextPage() {
        // As in prevPage, a turn during LOADING moves a whole chapter forward.
        if (isLoading()) {
            return nextChapter();
        }
        // 取下一页对象
        Page targetPage = getNextPage();
        if (targetPage == null) {
            // Past the last page the following chapter opens on its first page, taken from
            // nextPages when prefetched.
            boolean canChapterChange = loadNextChapter();
            if (!canChapterChange) {
                //已经阅读至最后一章章尾，不作任何处理
                return false;
            } else if (curLoaderStatus == DataLoaderStatusEnum.FINISH) {
                //表示章节直接已经完备好了Page数据
                curPage = curPages.get(0);
            }//LOADING时，当前页已重置到 0 位
        } else {
            curPage = targetPage;
        }
        //页面重绘提醒
        invokePageChangeListener();
        return true;
    }

    /**
     * 加载上一章节
     * @return 切换章节是否成功
     */
    protected boolean loadPrevChapter() {
        //增加本章为否首章的限制
        int prevChapter = curChapterPos - 1;
        // Chapter 0 has no predecessor: a toast is shown and nothing changes.
        if (prevChapter < 0){
            ToastUtils.showShort("已经没有上一章了");
            return false;
        }
        curLoaderStatus = DataLoaderStatusEnum.LOADING;
        // The chapter being left becomes the next-chapter cache, so turning forward again needs no
        // new pagination.
        nextPages = curPages; //缓存下一章
        if (mWeakPrePageList != null && mWeakPrePageList.get() != null) {
            curPages = mWeakPrePageList.get();
            mWeakPrePageList = null;
        } else {
            curPages = loadChapterContent(prevChapter);
        }
        // The position moves even when the chapter cannot be read, so a later notifyChapterIsExist
        // for it matches.
        curChapterPos = prevChapter;
        if (curPages != null) {
            curLoaderStatus = DataLoaderStatusEnum.FINISH;
        } else {
            curLoaderStatus = DataLoaderStatusEnum.LOADING;
            // A new page at position 0 makes reload() open the chapter on its first page once the
            // content appears; the page left belongs to the cached chapter and keeps its position.
            curPage = new Page();
            listener.chapterNotFound(prevChapter);
        }
        // True means the position moved, not that pages are ready; callers check curLoaderStatus.
        return true;
    }
    /**
     * 加载下一章节
     * @return 切换章节是否成功
     */
    protected boolean loadNextChapter() {
        int nextChapter = curChapterPos + 1;
        if (nextChapter >= chapters.size()){ //判断章节是否尾节点，如果真是，不作切换处理
            ToastUtils.showShort("已经没有下一章了");
            return false;
        }//将当前章节包装成弱引用缓存，防止OOM
        curLoaderStatus = DataLoaderStatusEnum.LOADING;
        // A copy is wrapped, so the weak cache holds its own list apart from curPages.
        if (curPages != null) mWeakPrePageList = new WeakReference<>(new ArrayList<>(curPages));
        if (nextPages != null) {
            curPages = nextPages;
            nextPages = null;
        } else {//没有预加载的内容时重新分页
            curPages = loadChapterContent(nextChapter);
        }
        curChapterPos = nextChapter;
        if (curPages != null) {
            curLoaderStatus = DataLoaderStatusEnum.FINISH;
            // Each successful forward move starts prefetching the chapter after it.
            preLoadNextChapter();
        } else {
            curLoaderStatus = DataLoaderStatusEnum.LOADING;
            curPage = new Page();
            listener.chapterNotFound(nextChapter);
        }
        return true;
    }

    /**
     * 执行下一章节的预加载
     */
    protected void preLoadNextChapter() {
        // 存在下一章时，在后台线程分页并缓存
        int next = curChapterPos + 1;
        if (next >= chapters.size()) return;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<Page>>() {
            @Override
            public List<Page> doInBackground() throws Throwable {
                // Paginates with the visible area current when the task runs; a failed read yields
                // null, which leaves nextPages empty so loadNextChapter reads the chapter itself.
                return loadChapterContent(next);
            }

            @Override
            public void onSuccess(List<Page> result) {
                // Kept only while that chapter is still the next one.
                if (next == curChapterPos + 1) {
                    nextPages = result;
                }
            }
        });
    }

    /**
     * 返回上一页
     * @return null或者上一页
     */
    protected Page getPrevPage() {
        // Null at position 0 tells prevPage to cross into the previous chapter.
        int pos = curPage.getPosition() - 1;
        if (pos < 0)
            return null;
        return curPages.get(pos);
    }

    /**
     * 返回下一页
     * @return null或者下一页
     */
    protected Page getNextPage() {
        if (curPage != null) {
            int pos = curPage.getPosition() + 1;
            if (pos >= curPages.size()) {
                return null;
            }
            return curPages.get(pos);
        } else {
           // With no current page a blank Page is returned, so nextPage takes it as the target and
           // does not change chapter.
           return new Page( );
        }
    }

    /**
     * 是否正在加载章节
     * @return 是否正在加载章节
     */
    protected boolean isLoading() {
        boolean loading = curLoaderStatus == DataLoaderStatusEnum.LOADING;
        if (loading) {
            ToastUtils.showShort("正在加载中，请稍等");
        }return loading;
    }



    //******************************脚本加载内容相关分割线******************************
    /**
     * 打开章节的抽象方法，帮助加载对应章节的内容
     * @param chapter 要打开的章节
     * @return 章节内容的读取器
     * @throws IOException 可能遇到的异常
     */
    protected abstract BufferedReader openChapter(Chapter chapter) throws IOException;

    /**
     * 将章节切割成多页
     * @param chapterPos 章节在目录中的位置
     * @return 分割后的page列表
     */
    private List<Page> loadChapterContent(int chapterPos) {
        Chapter chapter = chapters.get(chapterPos);
        return loadChapterContent(chapter);
    }

    /**
     * 将章节切割成多页
     * @param chapter chapter对象
     * @return 分割后的page列表
     */
    private List<Page> loadChapterContent(Chapter chapter) {
        BufferedReader readerContent = null;
        List<Page> pages = null;
        try {
            // If opening or reading fails, the catch below returns null, which callers read as an
            // unreadable chapter.
            readerContent = openChapter(chapter);
            pages =  new ArrayList<>();
            List<String> lines = new ArrayList<>();
            int remainingHeight = mVisibleHeight;
            // The title is laid out first as its own paragraph with the title paint; then the loop
            // switches to body lines from the reader.
            boolean isTitleNeeded = true;
            // Counts the title lines on the page being filled; it is stored with each page and
            // reset on a page break.
            int rowTitleNum = 0;
            String paragraph = chapter.getTitle();
            while(true) {
                if(!isTitleNeeded){
                    paragraph = readerContent.readLine();
                    // End of text: the lines still pending form the last page.
                    if (paragraph == null) {
                        if(lines.size() != 0){
                            //创建一页
                            Page page = new Page();
                            page.setPosition( pages.size());
                            page.setLines(new ArrayList<>(lines));
                            page.setTitle( chapter.getTitle());
                            page.setTitleLines(rowTitleNum);
                            pages.add(page);
                            //清空临时数据
                            lines.clear();
                        }
                        //判空处理
                        if (pages.size() == 0) {
                            // A chapter with no text still yields one blank page, so a successful
                            // read never returns an empty list.
                            Page page = new Page();
                            page.setLines(new ArrayList<>(1));
                            pages.add(page);
                        }
                        break;
                    }
                }
                //重置段落
                if(!isTitleNeeded){
                    // All whitespace is removed, inner spaces too: " Hello world" becomes
                    // "Helloworld", and toSBC widens "  Helloworld\n" to two full-width spaces of
                    // indent plus full-width letters.
                    paragraph = paragraph.replaceAll("\\s", "");
                    // 如果只有换行符，那么就不执行
                    if (paragraph.equals("")) continue;
                    //全角中全角空格是两个字符
                    paragraph = StringUtils.toSBC("  " + paragraph + "\n");
                }else{
                    // Spacing before the title; the loop's end takes this amount again after it.
                    remainingHeight -= mView.mTitlePara;
                }
                //绘制该段的时候，重新计算行高
                while (paragraph.length() > 0) {
                    // Each line first reserves its text height; if the budget then drops below
                    // zero, the page is closed and the same text is tried again on a fresh page.
                    remainingHeight = (int) (isTitleNeeded ?
                    remainingHeight - mView.mTitlePaint.getTextSize()
                            :  remainingHeight - mView.mTextPaint.getTextSize());
                    if(remainingHeight < 0){
                        //创建一页
                        Page page = new Page();
                        page.setPosition( pages.size());
                        page.setLines(new ArrayList<>(lines));
                        page.setTitle( chapter.getTitle());
                        page.setTitleLines(rowTitleNum);
                        pages.add(page);
                        lines.clear();
                        remainingHeight = mVisibleHeight;
                        rowTitleNum = 0;
                        continue;
                    }

                    //计算一行能容纳的文字结束位置
                    int offset = isTitleNeeded ? mView.mTitlePaint.breakText(paragraph, true, mVisibleWidth, null)
                                : mView.mTextPaint.breakText(paragraph, true, mVisibleWidth, null);
                    // breakText gives how many characters fit in mVisibleWidth; that prefix
                    // becomes one line and the rest is laid out next.
                    String line = paragraph.substring(0, offset);
                    // A newline left alone is only the paragraph's end marker, so it takes no line
                    // and no interval.
                    if (!line.equals("\n")) {
                        lines.add(line);
                        if(isTitleNeeded){
                            rowTitleNum++;
                            remainingHeight -=  mView.mTitleInterval;
                        }else{
                            remainingHeight -= mView.mTextInterval;
                        }
                    }
                    //截去已排版的部分
                    paragraph = paragraph.substring(offset);
                }
                if(!isTitleNeeded && lines.size() != 0){
                    // The last line's interval is given back and replaced by paragraph spacing;
                    // this is skipped while the page has no lines.
                    remainingHeight = remainingHeight - mView.mTextPara + mView.mTextInterval;
                }
                if(isTitleNeeded){
                    // Example: with 1000px visible, title spacing 20, title size 30 and interval
                    // 10, one title line leaves 1000-20-30-10 = 940, and closing the title leaves
                    // 940-20+10 = 930 for the body.
                    remainingHeight = remainingHeight - mView.mTitlePara + mView.mTitleInterval;
                    isTitleNeeded = false;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Any read failure, a missing file included, makes the whole chapter null rather than
            // partly paginated.
            pages = null;
        } catch (IOException e) {
            e.printStackTrace();
            pages = null;
        }finally {
            try {
                if(readerContent!=null){
                    readerContent.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // A failure while closing also throws away the pages already built.
                pages = null;
            } catch (IOException e) {
                e.printStackTrace();
                pages = null;
            }
        }
        return pages;
    }

    /**
     * 进行页面重绘的回调
     */
    private void invokePageChangeListener(){
        if (listener != null) {
            // Reports the zero-based page position; unlike the chapterNotFound calls, this one
            // tolerates a missing listener.
            listener.pageChange(curChapterPos, curPage.getPosition());
        }
    }

    /**
     * 页面切换时的回调接口
     */
    public interface OnPageChangeListener {
        /**
         * 切换页面
         * @param chapterPos 当前章节的索引
         * @param pagePos 当前页面的索引
         */
       void pageChange(int chapterPos, int pagePos);

        /**
         * 找不到章节
         * @param chapterPos 章节位置
         */
       void chapterNotFound(int chapterPos);
    }
}
