/*
 * Shows a book page by page and keeps the catalogue drawer, the menus, the reading settings and
 * the chapter files in step with it. onCreate fills `book` and `bookName` through ARouter
 * injection, wires the views and listeners, and then observes the book's chapter list. The first
 * non-empty list builds the SplitDataLoader that feeds the page view. Page changes write the
 * chapter and page back through BookViewModel and move the catalogue mark. handlePreDownload and
 * downloadFile fetch missing chapter files into the app cache, and they share `downloadTasks` to
 * detect URLs already in flight. onDestroy releases the timers and the battery/time receiver.
 */
package com.belviren.famousreader.view.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.umeng.analytics.MobclickAgent;
import com.belviren.famousreader.R;
import com.belviren.famousreader.databinding.ActivityReadBinding;
import com.belviren.famousreader.repository.persistence.entity.Book;
import com.belviren.famousreader.repository.persistence.entity.BookChapter;
import com.belviren.famousreader.util.BrightnessUtils;
import com.belviren.famousreader.view.adapter.ReadBgAdapter;
import com.belviren.famousreader.view.adapter.ReadCategoryAdapter;
import com.belviren.famousreader.view.widget.core.ReadSettingManager;
import com.belviren.famousreader.view.widget.core.ReadThemeEnum;
import com.belviren.famousreader.view.widget.core.animation.AnimModeEnum;
import com.belviren.famousreader.view.widget.core.loader.DataLoader;
import com.belviren.famousreader.view.widget.core.loader.SplitDataLoader;
import com.belviren.famousreader.view.widget.core.model.Chapter;
import com.belviren.famousreader.view.widget.core.model.ReadBackground;
import com.belviren.famousreader.viewmodel.BookViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadActivity extends AppCompatActivity {
    /**
     * These are the modes passed to switchMenuMode. Any value other than the first two hides every
     * menu.
     */
    private final int SHOW_WITHOUT_READ_SETTING_MENU = 0;
    private final int SHOW_WITH_READ_SETTING_MENU = 1;
    private final int GONE_MENU = 2;

    //是否隐藏菜单
    private boolean isGone = true;

    //绑定xml布局对象
    private ActivityReadBinding binding;

    //章节分类适配器
    private ReadCategoryAdapter readCategoryAdapter;

    //数据访问对象
    private BookViewModel bookViewModel;

    //数据加载器
    private SplitDataLoader dataLoader;

    //书籍离线下载进程
    private Map<String, DownloadTask> downloadTasks = new HashMap<>();

    //等待已在下载的章节文件的计时器
    private List<CountDownTimer> chapterTimers = new ArrayList<>();

    //阅读背景
    private List<ReadBackground> readBackgrounds;

    //书籍
    protected Book book;

    //书籍名称
    protected String bookName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because `bookName` sets the toolbar title and `book` supplies
        // the id for loading chapters further down.
        ARouter.getInstance().inject(this);

        // Every later `binding` access depends on the layout being inflated and bound here.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_read);

        //1.初始化view model
        bookViewModel = ViewModelProviders.of(this).get(BookViewModel.class);

        //2.初始化变量
        //2.1章节目录适配器
        readCategoryAdapter = new ReadCategoryAdapter(null, null);
        // Kept as a local final so the chapter observer can later scroll it to the last-read
        // chapter.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //使用线性布局管理器管理recycler view
        binding.readRvCatalog.setLayoutManager(linearLayoutManager);
        //设置数据适配器
        binding.readRvCatalog.setAdapter(readCategoryAdapter);

        //2.2初始化阅读动画
        final AnimModeEnum animMode = ReadSettingManager.getAnimMode();
        // Ticks the radio button for the stored animation mode. The group's change listener is
        // attached further down, so this initial tick neither calls setAnimMode nor hides the
        // menus. An unknown mode falls back to cover.
        switch (animMode) {
            case NONE:
                binding.readSettingRbNone.setChecked(true);
                break;
            case SIMULATION:
                binding.readSettingRbSimulation.setChecked(true);
                break;
            case COVER:
                binding.readSettingRbCover.setChecked(true);
                break;
            case SLIDE:
                binding.readSettingRbSlide.setChecked(true);
                break;
            case SCROLL:
                binding.readSettingRbScroll.setChecked(true);
                break;
            default:
                binding.readSettingRbCover.setChecked(true);
        }

        //2.3设置阅读背景
        ReadThemeEnum readTheme = ReadSettingManager.getReadTheme();
        // Builds one entry per theme except NIGHT, so night is never offered as a background, and
        // the stored theme's entry starts selected. The grid is given one column per entry, so all
        // entries sit in a single row.
        readBackgrounds = new ArrayList<>();
        for (ReadThemeEnum readThemeEnum : ReadThemeEnum.values()) {
            if (!ReadThemeEnum.NIGHT.equals(readThemeEnum)) {
                ReadBackground readBackground = new ReadBackground();
                readBackground.setReadTheme(readThemeEnum);
                if (readTheme.equals(readThemeEnum)) {
                    readBackground.setSelected(true);
                } else
                    readBackground.setSelected(false);
                readBackgrounds.add(readBackground);
            }
        }
        final ReadBgAdapter readBgAdapter = new ReadBgAdapter(readBackgrounds);
        binding.readSettingRvBg.setLayoutManager(new GridLayoutManager(this, readBackgrounds.size()));
        binding.readSettingRvBg.setAdapter(readBgAdapter);

        //注册广播接收器
        IntentFilter intentFilter = new IntentFilter();
        // Battery changes update the page's battery level, and the per-minute time tick refreshes
        // its clock. mReceiver handles both, and onDestroy unregisters it.
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(mReceiver, intentFilter);

        //3.将传入参数值转到view中
        //3.1当前书籍名
        if (!StringUtils.isTrimEmpty(bookName)) {
            // A blank or missing name leaves the toolbar title as the layout set it.
            binding.tvToolbarTitle.setText(bookName);
        }

        //3.2设置侧滑菜单伸缩方式为，滑出后点击内容区不隐藏
        //禁用手势（即只能通过代码来触发侧边栏的开关），并非禁止侧边栏的显示，只是无法通过手势触发而已
        binding.readDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        //3.3同步字体大小
        binding.readSettingTvFontSize.setText(String.valueOf(binding.pvReadPage.getTextSize()));

        //3.4同步默认字体大小
        binding.readSettingCbFontDefault.setChecked(ReadSettingManager.isDefaultTextSize());

        //4.绑定事件
        //4.1给PageView设置点击中间事件，弹出/关闭菜单
        binding.pvReadPage.setOnTouchListener(() -> toggleMenu());

        //4.2上一章按钮
        binding.readTvPreChapter.setOnClickListener(v -> binding.pvReadPage.prevChapter());

        //4.3下一章按钮
        binding.readTvNextChapter.setOnClickListener(v -> binding.pvReadPage.nextChapter());

        //4.4目录按钮
        binding.readTvCatalog.setOnClickListener(v -> {
            //盒状内容在界面左侧边外，用相对于书写方向的称呼
            binding.readDlSlide.openDrawer(Gravity.START);
            // The drawer opens first. toggleMenu then flips the menus, so if they are showing they
            // are hidden.
            toggleMenu();
        });

        //4.5夜间模式按钮
        binding.readTvNightMode.setOnClickListener(v -> {
            // After the page view toggles its mode, the button shows the mode it would switch to
            // next: morning text and icon while night is on, night text and icon while it is off.
            binding.pvReadPage.toggleNightMode();
            //判断是否夜间模式
            if (binding.pvReadPage.isNightMode()) {
                binding.readTvNightMode.setText(getText(R.string.read_mode_morning));
                binding.readTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_morning), null, null);
            } else {
                binding.readTvNightMode.setText(getText(R.string.read_mode_night));
                binding.readTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_night), null, null);
            }
        });

        //4.6设置按钮
        binding.readTvSetting.setOnClickListener(v -> switchMenuMode(SHOW_WITH_READ_SETTING_MENU));

        //绑定滑动条事件
        binding.readSettingSbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //亮度变化回调方法
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //开始拖动回调方法
            }

            // Brightness is applied only when the drag ends, not on each intermediate progress
            // step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //停止拖动回调方法
                BrightnessUtils.setBrightness(seekBar.getProgress());
            }
        });

        //自动亮度的复选框事件
        binding.readSettingCbBrightnessAuto.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Stores the choice. Ticking the box also moves the bar to the brightness
            // BrightnessUtils reports; unticking leaves the bar where it is.
            ReadSettingManager.setAutoBrightness(isChecked);
            if (isChecked) {
                binding.readSettingSbBrightness.setProgress(BrightnessUtils.getBrightness());
            }
        });

        //亮度自动复选框被选中
        if (ReadSettingManager.isBrightnessAuto()) {
            // setChecked fires the listener above whenever the state changes. Ticking the box here
            // therefore also stores auto brightness and syncs the bar.
            binding.readSettingCbBrightnessAuto.setChecked(true);
        } else {
            binding.readSettingCbBrightnessAuto.setChecked(false);
            // With auto brightness off, the bar starts at the stored manual brightness.
            binding.readSettingSbBrightness.setProgress(ReadSettingManager.getBrightness());
        }

        binding.readSettingTvFontMinus.setOnClickListener(v -> {
            // Steps by 1 per click. The label reads the size back from the page view. The box is
            // ticked exactly when the new size equals the default size.
            int textSize = binding.pvReadPage.getTextSize() - 1;
            binding.pvReadPage.setTextSize(textSize);
            binding.readSettingTvFontSize.setText(String.valueOf(binding.pvReadPage.getTextSize()));
            // Ticking the box here fires its listener below, which sets the same default size
            // again. Unticking changes nothing. For example, one size above the default, a minus
            // click lands on the default and ticks the box.
            binding.readSettingCbFontDefault.setChecked(textSize == ReadSettingManager.DEFAULT_TEXT_SIZE);
        });

        binding.readSettingTvFontPlus.setOnClickListener(v -> {
            // Mirrors the minus button, one step up, with the same label refresh and default-box
            // check.
            int textSize = binding.pvReadPage.getTextSize() + 1;
            binding.pvReadPage.setTextSize(textSize);
            binding.readSettingTvFontSize.setText(String.valueOf(binding.pvReadPage.getTextSize()));
            binding.readSettingCbFontDefault.setChecked(textSize == ReadSettingManager.DEFAULT_TEXT_SIZE);
        });

        binding.readSettingCbFontDefault.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only ticking acts. Unticking the box keeps whatever size is current.
            if (isChecked) {
                binding.pvReadPage.setTextSize(ReadSettingManager.DEFAULT_TEXT_SIZE);
                binding.readSettingTvFontSize.setText(String.valueOf(binding.pvReadPage.getTextSize()));
            }
        });

        //翻页类型单选按钮组事件
        binding.readSettingRgPageMode.setOnCheckedChangeListener((group, checkedId) -> {
            // An unrecognised id leaves the animation unchanged but still falls through to hiding
            // the menus.
            switch (checkedId) {
                case R.id.read_setting_rb_simulation:
                    //仿真
                    binding.pvReadPage.setAnimMode(AnimModeEnum.SIMULATION);
                    break;
                case R.id.read_setting_rb_cover:
                    //覆盖
                    binding.pvReadPage.setAnimMode(AnimModeEnum.COVER);
                    break;
                case R.id.read_setting_rb_slide:
                    //滑动
                    binding.pvReadPage.setAnimMode(AnimModeEnum.SLIDE);
                    break;
                case R.id.read_setting_rb_scroll:
                    //滚动
                    binding.pvReadPage.setAnimMode(AnimModeEnum.SCROLL);
                    break;
                case R.id.read_setting_rb_none:
                    //无
                    binding.pvReadPage.setAnimMode(AnimModeEnum.NONE);
                    break;
                default:
            }

            //切换到无菜单模式
            switchMenuMode(GONE_MENU);
            // switchMenuMode was called directly rather than through toggleMenu, so the flag has
            // to be set here to keep the next toggle correct.
            isGone = true;
        });

        //阅读背景栏中背景项被点击的事件
        readBgAdapter.setOnItemClickListener((adapter, view, position) -> {
            //第一步：取消选中指定阅读背景
            for (ReadBackground readBackground : readBackgrounds) {
                // Clears only the first selected entry, which assumes at most one is selected. The
                // clicked entry is then selected, so clicking the current background just keeps it
                // selected.
                if (readBackground.isSelected()) {
                    readBackground.setSelected(false);
                    break;
                }
            }

            //第二步：获取被选的背景
            ReadBackground itemClick = readBackgrounds.get(position);
            itemClick.setSelected(true);

            //第三步：设置页面背景
            binding.pvReadPage.setReadTheme(itemClick.getReadTheme());

            //第四步：通知数据适配器更新数据
            adapter.notifyDataSetChanged();
        });

        //章节分类点击事件
        readCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Pre-download runs before the jump, so missing files around the target chapter are
            // requested before skipChapter asks for the target. The list data is also used to find
            // the chapter id for the catalogue mark.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //获取全部数据项（完成章节目录）
                List<BookChapter> bookChapters = adapter.getData();

                //第一步：获取到点的的章节号加载预下载
                handlePreDownload(bookChapters, position);

                //第二步：点击跳转章节
                binding.pvReadPage.skipChapter(position);

                //第三步：设置当前选中的章节id
                readCategoryAdapter.setCurSelectedId(bookChapters.get(position).getId());

                //第四步：通知适配器内容刷新
                readCategoryAdapter.notifyDataSetChanged();

                //第五步：关闭抽屉
                binding.readDlSlide.closeDrawers();
            }
        });

        //加载章节列表
        bookViewModel.loadChaptersByBookId(book.getId()).observe(this, bookChapterResource -> {
            List<BookChapter> bookChapters = bookChapterResource.data;
            if (bookChapters != null && bookChapters.size() > 0) {
                // A null id means no mark has been placed yet by an earlier list, a catalogue
                // click or a page change. Only then is the last-read chapter marked and scrolled
                // to. Later list updates keep the user's current position.
                Long curSelectedId = readCategoryAdapter.getCurSelectedId();
                if (curSelectedId == null) {
                    //章节id未被赋值

                    //第一步：获取到上次阅读章节的索引
                    int index = book.getChapter() == null ? 0 : book.getChapter();

                    //第二步：指定选中的章节id
                    readCategoryAdapter.setCurSelectedId(bookChapters.get(index).getId());

                    //第三步：滚动到指定位置
                    linearLayoutManager.scrollToPositionWithOffset(index, 0);
                    // Lays the catalogue out from the bottom of the list view.
                    linearLayoutManager.setStackFromEnd(true);
                }

                //将列表数据设置到适配器中
                readCategoryAdapter.setNewData(bookChapters);

                //第四步：加载PageView中的内容
                //如果数据加载器已经有值了，就不必重复加载数据
                if (dataLoader == null) {
                    //将书籍章节信息赋值给chapters列表中的章节信息
                    List<Chapter> chapters = new ArrayList<>(bookChapters.size());
                    // Copies only the title and file path. Index order in `chapters` matches
                    // `bookChapters`, and the listener below relies on that when it maps a
                    // chapterIndex back to a BookChapter.
                    for (BookChapter bookChapter : bookChapters) {
                        Chapter chapter = new Chapter();
                        chapter.setTitle(bookChapter.getTitle());
                        chapter.setPath(bookChapter.getFilePath());
                        chapters.add(chapter);
                    }

                    // A book with no stored chapter starts at index 0. For example, chapter 3 of a
                    // 10-chapter book triggers pre-download of chapters 3, 2, 4, 1 and 5.
                    int initChapter = book.getChapter() == null ? 0 : book.getChapter();
                    handlePreDownload(bookChapters, initChapter);

                    //初始化数据加载器
                    dataLoader = new SplitDataLoader(chapters, book.getChapter(), book.getPage());

                    //绑定页面改变监听器
                    dataLoader.setOnPageChangeListener(new DataLoader.OnPageChangeListener() {
                        // Last chapter index reported. Every page change reaches the database;
                        // the catalogue mark and pre-download run only on a chapter switch.
                        private int chapter = 0;

                        // Because `chapter` starts at 0, the first report for chapter 0 counts as
                        // no switch. The position is still saved, but the catalogue mark set by
                        // the observer is left as it is.
                        @Override
                        public void pageChange(int chapterIndex, int page) {
                            //更新数据库存储的阅读记录
                            book.setPage(page);
                            book.setChapter(chapterIndex);
                            bookViewModel.updateBookChapterAndPage(book);
                            if (chapter == chapterIndex) {
                                return;
                            }
                            chapter = chapterIndex;

                            //获取到当前的章节
                            BookChapter bookChapter = bookChapters.get(chapterIndex);
                            //设置当前选中的章节id
                            readCategoryAdapter.setCurSelectedId(bookChapter.getId());

                            //通知适配器内容刷新
                            readCategoryAdapter.notifyDataSetChanged();

                            //获取到点的的章节号加载预下载
                            handlePreDownload(bookChapters, chapterIndex);
                        }

                        // downloadFile returns true only when a download for this URL is already
                        // running. In that case nothing will notify the page view, so every 500 ms
                        // for up to 5 s it checks whether that download has ended with the file in
                        // place. A newly started download (false) notifies the page view itself
                        // when it completes.
                        @Override
                        public void chapterNotFound(int chapter) {
                            //找不到章节回调
                            BookChapter bookChapter = bookChapters.get(chapter);
                            LogUtils.d("找不到章节：" + bookChapter.getTitle());
                            //下载指定的文件
                            final boolean isDownloading = downloadFile(bookChapter.getPath(), 1, chapter);
                            // Each timer is kept in chapterTimers so onDestroy can cancel any that
                            // are still ticking.
                            if (isDownloading) {
                                //这里有一个监听器判断文件是否下载项目完成
                                chapterTimers.add(new CountDownTimer(5000, 500) {
                                    //判断文件是否存在
                                    private boolean isFileExist = false;

                                    public void onTick(long millisUntilFinished) {
                                        //每走一个周期，如果下载已结束且文件存在就立即加载（下载中的文件还不完整）
                                        if (bookChapter.isFileExist() && !downloadTasks.containsKey(bookChapter.getPath())) {
                                            //文件存在，停止计时，只加载一次
                                            isFileExist = true;
                                            // cancel keeps the timer from ticking again or calling
                                            // onFinish on its own. The direct onFinish call then
                                            // loads the chapter exactly once.
                                            cancel();
                                            onFinish();
                                        }
                                    }

                                    public void onFinish() {
                                        // If 5 s pass without the file being complete, the flag
                                        // stays false and the page view is not notified. The
                                        // chapter stays unloaded until it is requested again.
                                        if (isFileExist) {
                                            //文件存在,加载
                                            LogUtils.d("下载完毕，加载");
                                            binding.pvReadPage.notifyChapterIsExist(chapter);
                                        }
                                    }

                                }.start());
                            }
                        }
                    });

                    //给PageView设置数据加载器
                    binding.pvReadPage.setDataLoader(dataLoader);
                }
            }
        });
    }

    /**
     * 切換菜單
     */
    private void toggleMenu() {
        // `isGone` records whether the menus are hidden; whoever hides them with GONE_MENU sets it.
        if (isGone) {
            // Shows the top and bottom menus. The settings panel keeps whatever visibility it had.
            switchMenuMode(SHOW_WITHOUT_READ_SETTING_MENU);
            isGone = false;
        } else {
            switchMenuMode(GONE_MENU);
            isGone = true;
        }
    }

    /**
     * 切換组件的显示嗯模式
     */
    private void switchMenuMode(int menuMode) {
        // Each mode touches only the views it names. SHOW_WITHOUT_READ_SETTING_MENU leaves the
        // settings panel alone. SHOW_WITH_READ_SETTING_MENU shows the settings panel in place of
        // the bottom menu. Any other value hides all three.
        switch (menuMode) {
            case SHOW_WITHOUT_READ_SETTING_MENU:
                //显示无设置项的所有菜单
                binding.readAblTopMenu.setVisibility(View.VISIBLE);
                binding.readLlBottomMenu.setVisibility(View.VISIBLE);
                break;
            case SHOW_WITH_READ_SETTING_MENU:
                //显示阅读设置栏
                binding.readAblTopMenu.setVisibility(View.VISIBLE);
                binding.readSettingLlMenu.setVisibility(View.VISIBLE);
                binding.readLlBottomMenu.setVisibility(View.GONE);
                break;
            default:
                //隐藏全部
                binding.readAblTopMenu.setVisibility(View.GONE);
                binding.readLlBottomMenu.setVisibility(View.GONE);
                binding.readSettingLlMenu.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registerReceiver call in onCreate.
        unregisterReceiver(mReceiver);
        //离开阅读页时停止计时；下载不取消：取消后留下的半截章节文件会被当作完整的读取
        for (CountDownTimer chapterTimer : chapterTimers) {
            chapterTimer.cancel();
        }
    }

    /**
     * 监听电池广播
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the two actions added to the filter are expected here. The battery level comes
            // from the "level" extra, which reads as 0 when absent.
            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                int level = intent.getIntExtra("level", 0);
                binding.pvReadPage.updateBattery(level);
            } else if (action.equals(Intent.ACTION_TIME_TICK)){
                binding.pvReadPage.updateTime();
            }
        }
    };

    /**
     * Returns true only if `url` is already a key of `downloadTasks`. Otherwise it requests the
     * storage permission and returns false at once; the download itself starts in onGranted. With
     * `operation` 1, a completed download notifies the page view for `chapter`. Pre-download
     * passes 0 and chapter -1, so nothing is notified.
     */
    private boolean downloadFile(String url, int operation, int chapter) {
        if (downloadTasks.size() > 0) {
            for (String taskUrl : downloadTasks.keySet()) {
                if (taskUrl.equals(url)) {
                    //任务重复
                    LogUtils.d("任务重复：被移除");

                    return true;
                }
            }
        }

        PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        String cachePath = PathUtils.getExternalAppCachePath();
                        // Downloads into the external app cache directory. The URL is recorded in
                        // `downloadTasks` before enqueue, so a repeat call for the same URL sees
                        // it as running.
                        DownloadTask downloadTask = new DownloadTask.Builder(url, new File(cachePath)).build();
                        downloadTasks.put(url, downloadTask);
                        //开始异步下载，同时带一个下载监听器
                        downloadTask.enqueue(new DownloadListener2() {
                            @Override
                            public void taskStart(DownloadTask task) {
                                //任务开始执行时调用
                                LogUtils.d("任务开始" + this.toString());
                            }

                            @Override
                            public void taskEnd(@NonNull DownloadTask task,
                                                @NonNull EndCause cause, @Nullable Exception realCause) {
                                //任务结束时调用
                                LogUtils.d("任务结束" + this.toString());
                                // The URL is removed on every end cause, success or failure. This
                                // lets the same URL be requested again, and waiting timers can see
                                // that the download is over.
                                downloadTasks.remove(url);
                                if (cause.equals(EndCause.COMPLETED)) {
                                    //任务执行正常
                                    if (operation == 1) {
                                        // Only chapterNotFound passes operation 1, so only a
                                        // chapter the page view actually asked for is reported as
                                        // present.
                                        binding.pvReadPage.notifyChapterIsExist(chapter);
                                    }
                                } else {
                                    //报错了
                                    LogUtils.d("发生了异常", realCause, cause.toString());
                                }
                            }
                        });
                    }

                    @Override
                    public void onDenied() {
                        // On denial nothing is downloaded and nothing is added to `downloadTasks`,
                        // so the same URL can be requested again later.
                        ToastUtils.showShort("没有写缓存的权限");
                    }
                }).request();

        return false;
    }

    private void handlePreDownload(List<BookChapter> bookChapters, int position) {
        // Collects up to five chapters: the given one first, then its neighbours one and two away
        // on each side, skipping indices outside the list. For example, position 0 in a
        // three-chapter list yields 0, 1 and 2. An out-of-range position fails at the first get.
        List<BookChapter> needCache = new ArrayList<>(5);
        needCache.add(bookChapters.get(position));

        if (position - 1 >= 0) {
            needCache.add(bookChapters.get(position - 1));
        }

        if (position + 1 < bookChapters.size()) {
            needCache.add(bookChapters.get(position + 1));
        }

        if (position - 2 >= 0) {
            needCache.add(bookChapters.get(position - 2));
        }

        if (position + 2 < bookChapters.size()) {
            needCache.add(bookChapters.get(position + 2));
        }

        for (BookChapter bookChapter : needCache) {
            // Chapters whose file is present are skipped. The rest go to downloadFile with
            // operation 0, which ignores URLs already downloading and notifies no page.
            if (bookChapter.isFileExist()) {
                continue;
            }

            downloadFile(bookChapter.getPath(), 0, -1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This page name must match the one passed to onPageStart in onResume so the analytics
        // service can pair the two calls.
        MobclickAgent.onPageEnd("阅读器核心");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Opens the page-timing span that onPause closes, under the same page name.
        MobclickAgent.onPageStart("阅读器核心");
        MobclickAgent.onResume(this);
    }
}
