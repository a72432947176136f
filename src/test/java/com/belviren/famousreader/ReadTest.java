/*
 * Opens ReadActivity the way the app does, through the ARouter path /book/read carrying a Book,
 * and checks the catalogue, chapter files downloaded into the external cache, pagination held by
 * PageView's DataLoader, touch page turns, reading settings and the saved position. setUp nulls
 * the OkDownload and AppDataBase singletons and registers the OkDownload provider. It also mounts
 * external storage with write permission and free space, and empties the cache directory so
 * chapters are fetched again from ReaderServer. Helpers read private fields by reflection, render
 * PageView into bitmaps and send synthetic touches. The controller of the last opened reader is
 * destroyed in tearDown.
 */
package com.belviren.famousreader;

import static com.belviren.famousreader.LiveDataTesting.book;
import static com.belviren.famousreader.LiveDataTesting.idleUntil;
import static com.belviren.famousreader.LiveDataTesting.onIo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.belviren.famousreader.repository.persistence.AppDataBase;
import com.belviren.famousreader.repository.persistence.entity.Book;
import com.belviren.famousreader.server.ReaderServer;
import com.belviren.famousreader.view.activity.ReadActivity;
import com.belviren.famousreader.view.widget.core.Charset;
import com.belviren.famousreader.view.widget.core.CharsetUtils;
import com.belviren.famousreader.view.widget.core.PageView;
import com.belviren.famousreader.view.widget.core.ReadThemeEnum;
import com.belviren.famousreader.view.widget.core.loader.DataLoader;
import com.belviren.famousreader.view.widget.core.loader.DataLoaderStatusEnum;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

/** The reader, opened as the app opens it: /book/read with the book, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The controller of the reader opened last; tests destroy it before reopening, and tearDown
     * closes whatever is left.
     */
    private ActivityController<ReadActivity> controller;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance().clear();
        ReaderServer.start();
        // Nulling these static fields makes the next getInstance build new instances, so none
        // carries over from an earlier test.
        RobolectricARouter.setStatic(OkDownload.class.getName(), "singleton", null);
        RobolectricARouter.setStatic(AppDataBase.class.getName(), "instance", null);
        // The provider is registered under the app's package plus ".com.liulishuo.okdownload", as
        // the manifest of an installed app would register it.
        Robolectric.setupContentProvider(OkDownloadProvider.class, app.getPackageName() + ".com.liulishuo.okdownload");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File cache = new File(PathUtils.getExternalAppCachePath());
        // The cache path is given 1000 blocks, all of them free and available, so free-space
        // checks on it do not fail.
        ShadowStatFs.registerStats(cache, 1000, 1000, 1000);
        File[] files = cache.listFiles();
        // listFiles returns null when the directory does not exist, so the loop guards against
        // null; deleting old files forces fresh downloads.
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // The activity goes through pause, stop and destroy in that order; nothing happens if
            // the test never opened a reader.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void openingABookFillsTheCatalogueDownloadsTheFirstChaptersAndPaginatesTheFirst() throws Exception {
        ReadActivity activity = open(book(1L, "青云志异"));

        RecyclerView catalog = activity.findViewById(R.id.read_rv_catalog);
        // The book on the server has three chapters.
        assertEquals(3, catalog.getAdapter().getItemCount());
        // the first chapter was not there when the loader asked for it: it shows once downloaded
        DataLoader loader = loader(activity);
        assertEquals("第一章", loader.getChapterTitle());
        assertTrue(loader.getCurPagesSize() > 1);
        // Chapter files are named book id, dash, chapter number from 1: 1-2.txt is the second
        // chapter of book 1. The chapters ahead are fetched in the background.
        idleUntil(() -> chapterFile("1-2.txt").exists() && chapterFile("1-3.txt").exists());
    }

    @Test
    public void touchTurnsPagesBothWaysAcrossAChapterInEveryAnimationMode() throws Exception {
        Book book = book(1L, "青云志异");
        // Chapter indexes start at 0, so 1 opens the second chapter and leaves a chapter behind it
        // to turn back into.
        book.setChapter(1);
        ReadActivity activity = open(book);
        PageView page = activity.findViewById(R.id.pv_read_page);
        DataLoader loader = loader(activity);
        int w = page.getWidth();
        int h = page.getHeight();
        int[] modes = {R.id.read_setting_rb_none, R.id.read_setting_rb_simulation, R.id.read_setting_rb_slide,
                R.id.read_setting_rb_scroll, R.id.read_setting_rb_cover};
        for (int mode : modes) {
            // Clicking the radio button switches the page animation; every mode then repeats the
            // same back and forward turns.
            activity.findViewById(mode).performClick();
            boolean scroll = mode == R.id.read_setting_rb_scroll;
            Bitmap start = frame(page);

            // back: a drag to the right (scroll: down by half a screen) shows the first chapter's last page
            touch(page, MotionEvent.ACTION_DOWN, w / 5f, h * 0.3f);
            touch(page, MotionEvent.ACTION_MOVE, scroll ? w / 5f : w / 2f, scroll ? h * 0.8f : h * 0.3f);
            // This frame is taken mid-drag, before the finger is lifted.
            Bitmap moving = frame(page);
            touch(page, MotionEvent.ACTION_UP, scroll ? w / 5f : w * 0.8f, scroll ? h * 0.8f : h * 0.3f);
            Bitmap prev = frame(page);
            assertEquals("第一章", loader.getChapterTitle());
            // Page positions start at 1, so a position equal to the page count is the chapter's
            // last page.
            assertEquals(loader.getCurPagesSize(), loader.getCurPagePosition());
            assertFalse(prev.sameAs(start));
            // no animation, or scrolling: the page follows the finger and stays where it is let go
            if (mode == R.id.read_setting_rb_none || scroll) {
                assertTrue(moving.sameAs(prev));
            } else {
                // An animated mode mid-drag shows a frame that is neither the start page nor the
                // finished turn.
                assertFalse(moving.sameAs(start) || moving.sameAs(prev));
            }

            // forward again: a drag to the left (scroll: back up) shows the second chapter's first page
            touch(page, MotionEvent.ACTION_DOWN, w * 0.8f, h * 0.8f);
            touch(page, MotionEvent.ACTION_MOVE, scroll ? w * 0.8f : w / 2f, scroll ? h * 0.3f : h * 0.8f);
            touch(page, MotionEvent.ACTION_UP, scroll ? w * 0.8f : w / 5f, scroll ? h * 0.3f : h * 0.8f);
            // Forward from that last page lands back on the exact start page, so the frame matches
            // pixel for pixel.
            assertTrue(frame(page).sameAs(start));
            assertEquals("第二章", loader.getChapterTitle());
            assertEquals(1, loader.getCurPagePosition());
        }
    }

    @Test
    public void aTurnThatGoesBackIsCancelled() throws Exception {
        ReadActivity activity = open(book(1L, "青云志异"));
        PageView page = activity.findViewById(R.id.pv_read_page);
        DataLoader loader = loader(activity);
        Bitmap start = frame(page);
        int w = page.getWidth();
        // The row sits at four fifths of the height, below the middle, where a centre tap would
        // open the menus.
        int y = page.getHeight() * 4 / 5;
        touch(page, MotionEvent.ACTION_DOWN, w * 0.8f, y);
        touch(page, MotionEvent.ACTION_MOVE, w * 0.4f, y);
        // The finger goes left to 0.4 of the width, then moves right to 0.6. The last move
        // decides, so the turn is cancelled.
        touch(page, MotionEvent.ACTION_MOVE, w * 0.6f, y);
        touch(page, MotionEvent.ACTION_UP, w * 0.6f, y);
        assertTrue(frame(page).sameAs(start));
        assertEquals(1, loader.getCurPagePosition());

        // a tap on the right half turns forward; on the first page of the book there is nothing before
        touch(page, MotionEvent.ACTION_DOWN, w * 0.9f, y);
        touch(page, MotionEvent.ACTION_UP, w * 0.9f, y);
        assertEquals(2, loader.getCurPagePosition());
        touch(page, MotionEvent.ACTION_DOWN, w * 0.1f, y);
        touch(page, MotionEvent.ACTION_UP, w * 0.1f, y);
        // The first left tap returns to page 1; the second has nothing before the first chapter,
        // so the page stays.
        touch(page, MotionEvent.ACTION_DOWN, w * 0.1f, y);
        touch(page, MotionEvent.ACTION_UP, w * 0.1f, y);
        // frame lets any turn still animating finish before the position is read.
        frame(page);
        assertEquals(1, loader.getCurPagePosition());
        assertEquals("第一章", loader.getChapterTitle());
    }

    @Test
    public void chapterButtonsAndTheCatalogueChangeChapterAndSaveThePosition() throws Exception {
        Book book = book(1L, "青云志异");
        // The book needs a row in Room for its position to be saved; saved reads -1 while no row
        // exists.
        onIo(() -> AppDataBase.getInstance().bookDao().insert(book));
        ReadActivity activity = open(book);
        PageView page = activity.findViewById(R.id.pv_read_page);
        DataLoader loader = loader(activity);

        // a page turn inside the chapter is saved too
        touch(page, MotionEvent.ACTION_DOWN, page.getWidth() * 0.9f, page.getHeight() / 2f);
        touch(page, MotionEvent.ACTION_UP, page.getWidth() * 0.9f, page.getHeight() / 2f);
        // The saved page starts at 0 while the loader's position starts at 1: turning to position
        // 2 stores 1.
        idleUntil(() -> saved("page") == 1);

        // a tap in the middle shows the menus
        touch(page, MotionEvent.ACTION_DOWN, page.getWidth() / 2f, page.getHeight() / 2f);
        touch(page, MotionEvent.ACTION_UP, page.getWidth() / 2f, page.getHeight() / 2f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.read_ll_bottom_menu).getVisibility());

        activity.findViewById(R.id.read_tv_next_chapter).performClick();
        assertEquals("第二章", loader.getChapterTitle());
        idleUntil(() -> saved("chapter") == 1);
        activity.findViewById(R.id.read_tv_pre_chapter).performClick();
        assertEquals("第一章", loader.getChapterTitle());
        idleUntil(() -> saved("chapter") == 0);

        activity.findViewById(R.id.read_tv_catalog).performClick();
        RecyclerView catalog = activity.findViewById(R.id.read_rv_catalog);
        // Opening the catalogue is animated; 100 ms of looper time lets its rows lay out before
        // one is clicked.
        idle();
        catalog.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals("第三章", loader.getChapterTitle());
        TextView third = (TextView) catalog.findViewHolderForAdapterPosition(2).itemView;
        // The chapter now being read is marked in the catalogue with color_ec4a48.
        assertEquals(app.getResources().getColor(R.color.color_ec4a48), third.getCurrentTextColor());
        idleUntil(() -> saved("chapter") == 2);

        // the shelf opens the book at the saved chapter and page; a jump from there starts the chapter
        controller.pause().stop().destroy();
        Book saved = book(1L, "青云志异");
        saved.setChapter(saved("chapter"));
        // The stored page 1 opens as loader position 2, because the two numberings differ by one.
        saved.setPage(1);
        activity = open(saved);
        loader = loader(activity);
        assertEquals("第三章", loader.getChapterTitle());
        assertEquals(2, loader.getCurPagePosition());
        activity.findViewById(R.id.read_tv_catalog).performClick();
        idle();
        catalog = activity.findViewById(R.id.read_rv_catalog);
        catalog.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals("第一章", loader.getChapterTitle());
        // A catalogue jump starts the chosen chapter at its first page, not at the saved page.
        assertEquals(1, loader.getCurPagePosition());
    }

    @Test
    public void aChapterFileThatIsMissingIsShownOnceItsDownloadCompletes() throws Exception {
        ReadActivity activity = open(book(1L, "青云志异"));
        // The first downloads must be over before the file is deleted; otherwise one still running
        // could write it again.
        idleUntilDownloadsEnd(activity);
        assertTrue(chapterFile("1-2.txt").delete());

        activity.findViewById(R.id.read_tv_next_chapter).performClick();
        DataLoader loader = loader(activity);
        // The chapter file is missing, so the loader waits for a new download instead of
        // paginating.
        assertEquals(DataLoaderStatusEnum.LOADING, loader.getLoadStatus());
        // a font size change while it is missing waits for it too
        activity.findViewById(R.id.read_setting_tv_font_plus).performClick();
        // A font change while the file is missing keeps waiting rather than paginating an empty
        // chapter.
        assertEquals(DataLoaderStatusEnum.LOADING, loader.getLoadStatus());
        idleUntil(() -> loader.getLoadStatus() == DataLoaderStatusEnum.FINISH);
        assertEquals("第二章", loader.getChapterTitle());
        assertTrue(loader.getCurPagesSize() > 1);
    }

    @Test
    public void aResizeRepaginatesTheChapterOnItsLastPageAndTheChapterKeptForward() throws Exception {
        ReadActivity activity = open(book(1L, "青云志异"));
        PageView page = activity.findViewById(R.id.pv_read_page);
        DataLoader loader = loader(activity);
        idleUntilDownloadsEnd(activity);
        // forward and back: the second chapter's pages are kept for the next move forward
        activity.findViewById(R.id.read_tv_next_chapter).performClick();
        // The page count of the second chapter at the original size, compared after each resize.
        int secondPages = loader.getCurPagesSize();
        activity.findViewById(R.id.read_tv_pre_chapter).performClick();
        int w = page.getWidth();
        int h = page.getHeight();
        int pages = loader.getCurPagesSize();
        // pages - 1 forward taps move from position 1 to the last page.
        for (int i = 1; i < pages; i++) {
            touch(page, MotionEvent.ACTION_DOWN, w * 0.9f, h * 0.8f);
            touch(page, MotionEvent.ACTION_UP, w * 0.9f, h * 0.8f);
        }

        // twice as tall: fewer pages, on the last of them; the kept chapter is paginated again
        page.layout(0, 0, w, h * 2);
        assertTrue(loader.getCurPagesSize() < pages);
        assertEquals(loader.getCurPagesSize(), loader.getCurPagePosition());
        activity.findViewById(R.id.read_tv_next_chapter).performClick();
        // The second chapter, kept from before, was paginated again for the new height instead of
        // being reused as it was.
        assertTrue(loader.getCurPagesSize() < secondPages);

        // a chapter file gone by the next resize is downloaded again
        assertTrue(chapterFile("1-2.txt").delete());
        // The resize back to the first size repaginates the second chapter, whose file is gone. It
        // is downloaded again, and then its page count matches the first measurement.
        page.layout(0, 0, w, h);
        assertEquals(DataLoaderStatusEnum.LOADING, loader.getLoadStatus());
        idleUntil(() -> loader.getLoadStatus() == DataLoaderStatusEnum.FINISH);
        assertEquals(secondPages, loader.getCurPagesSize());
    }

    @Test
    public void aChapterPaginatedInTheBackgroundAfterTheReaderMovedOnIsNotShownForAnother() throws Exception {
        ReadActivity activity = open(book(1L, "青云志异"));
        DataLoader loader = loader(activity);
        idleUntilDownloadsEnd(activity);
        // forward starts paginating the third chapter in the background; back comes before it ends
        activity.findViewById(R.id.read_tv_next_chapter).performClick();
        activity.findViewById(R.id.read_tv_pre_chapter).performClick();
        // The real-time sleep gives the background pagination started by the first forward move
        // time to finish; idle then delivers its result on the main looper.
        Thread.sleep(500);
        idle();
        activity.findViewById(R.id.read_tv_next_chapter).performClick();
        // The first line of a chapter's first page is its title, so the page shown must belong to
        // the second chapter and not the third.
        assertEquals("第二章", loader.getCurPage().getLines().get(0));
    }

    @Test
    public void aUtf8ChapterFileWithoutAByteOrderMarkIsTakenForUtf8() throws Exception {
        File file = File.createTempFile("chapter", ".txt");
        file.deleteOnExit();
        // An ASCII letter followed by multi-byte Chinese text, written as UTF-8 with no byte order
        // mark.
        Files.write(file.toPath(), "a中文".getBytes(StandardCharsets.UTF_8));
        assertEquals(Charset.UTF8, CharsetUtils.getCharset(file.getPath()));
    }

    @Test
    public void nightModeBackgroundAndFontSizeChangeWhatIsDrawnAndAreRemembered() throws Exception {
        ReadActivity activity = open(book(1L, "青云志异"));
        PageView page = activity.findViewById(R.id.pv_read_page);
        // Pixel (1, 1) lies in the page background, so its colour shows the theme in use.
        assertEquals(ReadThemeEnum.WHITE.getBgColor(), frame(page).getPixel(1, 1));

        // menus, then the settings panel and its background row
        touch(page, MotionEvent.ACTION_DOWN, page.getWidth() / 2f, page.getHeight() / 2f);
        touch(page, MotionEvent.ACTION_UP, page.getWidth() / 2f, page.getHeight() / 2f);
        activity.findViewById(R.id.read_tv_setting).performClick();
        idle();
        RecyclerView backgrounds = activity.findViewById(R.id.read_setting_rv_bg);
        // Row 2 of the background list is the green theme.
        backgrounds.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(ReadThemeEnum.GREEN.getBgColor(), frame(page).getPixel(1, 1));

        TextView night = activity.findViewById(R.id.read_tv_night_mode);
        night.performClick();
        assertEquals(ReadThemeEnum.NIGHT.getBgColor(), frame(page).getPixel(1, 1));
        // In night mode the button offers the way back, so its label becomes the morning string.
        assertEquals(app.getString(R.string.read_mode_morning), night.getText().toString());

        TextView size = activity.findViewById(R.id.read_setting_tv_font_size);
        CheckBox defaultSize = activity.findViewById(R.id.read_setting_cb_font_default);
        // The default font size is 42, and the default box is ticked while the size is 42.
        assertEquals("42", size.getText().toString());
        assertTrue(defaultSize.isChecked());
        Bitmap before = frame(page);
        activity.findViewById(R.id.read_setting_tv_font_plus).performClick();
        assertEquals("43", size.getText().toString());
        assertFalse(defaultSize.isChecked());
        assertFalse(frame(page).sameAs(before));
        defaultSize.performClick();
        // Ticking the default box restores 42, and the page draws exactly as it did before.
        assertTrue(frame(page).sameAs(before));
        // The size drops to 41; the reopened reader must show 41.
        activity.findViewById(R.id.read_setting_tv_font_minus).performClick();

        // a page-mode pick hides the menus; one tap in the middle shows them again
        activity.findViewById(R.id.read_setting_rb_slide).performClick();
        touch(page, MotionEvent.ACTION_DOWN, page.getWidth() / 2f, page.getHeight() / 2f);
        // One centre tap is enough after the page-mode pick, because that pick already hid the
        // menus.
        touch(page, MotionEvent.ACTION_UP, page.getWidth() / 2f, page.getHeight() / 2f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.read_ll_bottom_menu).getVisibility());

        controller.pause().stop().destroy();
        activity = open(book(1L, "青云志异"));
        page = activity.findViewById(R.id.pv_read_page);
        assertEquals(ReadThemeEnum.NIGHT.getBgColor(), frame(page).getPixel(1, 1));
        assertEquals("41", ((TextView) activity.findViewById(R.id.read_setting_tv_font_size)).getText().toString());
        activity.findViewById(R.id.read_tv_night_mode).performClick();
        // Leaving night mode restores green, the background picked before night mode, so that pick
        // is remembered too.
        assertEquals(ReadThemeEnum.GREEN.getBgColor(), frame(page).getPixel(1, 1));
    }

    @Test
    public void theBatteryBroadcastIsDrawnAsTheBatteryLevel() throws Exception {
        PageView page = open(book(1L, "青云志异")).findViewById(R.id.pv_read_page);
        // The reader reads the battery level from the broadcast's "level" extra; 100 and then 5
        // must draw differently.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 100));
        Bitmap full = batteryEnd(page);
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 5));
        assertFalse(batteryEnd(page).sameAs(full));
    }

    /** A strip inside the right end of the battery in the bottom-right corner, which only a full battery fills. */
    private static Bitmap batteryEnd(PageView page) {
        // The right edge is the width less 12 dp and 2 dp. If 12 dp were 24 px and 2 dp 4 px at
        // width 480, right is 452 and the strip covers x 446 to 449.
        int right = page.getWidth() - ConvertUtils.dp2px(12) - ConvertUtils.dp2px(2);
        // The strip starts 16 dp above the bottom and is 12 dp tall.
        return Bitmap.createBitmap(frame(page), right - 6, page.getHeight() - ConvertUtils.dp2px(16), 4, ConvertUtils.dp2px(12));
    }

    @Test
    public void brightnessIsSetByHandOrFollowsTheSystem() throws Exception {
        // The system brightness is set to 77 before launch; in automatic mode the bar mirrors it.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 77);
        ReadActivity activity = open(book(1L, "青云志异"));
        CheckBox auto = activity.findViewById(R.id.read_setting_cb_brightness_auto);
        SeekBar bar = activity.findViewById(R.id.read_setting_sb_brightness);
        assertTrue(auto.isChecked());
        assertEquals(77, bar.getProgress());

        auto.performClick();
        bar.setProgress(200);
        // setProgress from code does not call onStopTrackingTouch, so the test calls it, as the
        // end of a drag would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Window brightness is the progress over 255: 200 / 255 is about 0.784.
        assertEquals(200 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001f);

        controller.pause().stop().destroy();
        activity = open(book(1L, "青云志异"));
        auto = activity.findViewById(R.id.read_setting_cb_brightness_auto);
        bar = activity.findViewById(R.id.read_setting_sb_brightness);
        assertFalse(auto.isChecked());
        assertEquals(200, bar.getProgress());
        auto.performClick();
        // Turning automatic back on returns the bar to the system value, not the stored 200.
        assertEquals(77, bar.getProgress());
    }

    private ReadActivity open(Book book) throws Exception {
        // ARouter starts the reader with the book as an extra; the next line captures that intent
        // to build the activity.
        ARouter.getInstance().build("/book/read").withObject("book", book).navigation();
        controller = Robolectric.buildActivity(ReadActivity.class, RobolectricARouter.awaitNextStartedActivity(app)).setup();
        ReadActivity activity = controller.get();
        // The loader field is set only once PageView has one, so null is checked before the status
        // is read.
        idleUntil(() -> loader(activity) != null && loader(activity).getLoadStatus() == DataLoaderStatusEnum.FINISH);
        return activity;
    }

    private static void idleUntilDownloadsEnd(ReadActivity activity) throws InterruptedException {
        // Entries are removed from downloadTasks as downloads end, so an empty map means none is
        // still running.
        Map<?, ?> downloads = field(activity, ReadActivity.class, "downloadTasks");
        idleUntil(downloads::isEmpty);
    }

    private static DataLoader loader(ReadActivity activity) {
        return field(activity.findViewById(R.id.pv_read_page), PageView.class, "dataLoader");
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, Class<?> type, String name) {
        try {
            // The field is looked up on the given type rather than on the owner's runtime class,
            // so a field that type declares is found even on a subclass instance.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            // Reflection failures surface as test failures rather than checked exceptions.
            throw new AssertionError(e);
        }
    }

    private static File chapterFile(String name) {
        // Chapter files live directly in the external app cache directory that setUp empties.
        return new File(PathUtils.getExternalAppCachePath(), name);
    }

    private static int saved(String column) {
        return onIo(() -> {
            // The column name is pasted into the SQL and the id is bound as an argument; -1 means
            // book 1 has no row.
            try (Cursor cursor = AppDataBase.getInstance().query("SELECT " + column + " FROM Book WHERE id = ?", new Object[]{1L})) {
                return cursor.moveToFirst() ? cursor.getInt(0) : -1;
            }
        });
    }

    private static void idle() {
        // This advances the looper clock by 100 ms, so short delayed posts such as panel
        // animations run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the page's running animation to its end and draws it. */
    private static Bitmap frame(PageView page) {
        // 500 ms of looper time lets posted animation steps run; computeScroll then advances the
        // page's scroll state before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        page.computeScroll();
        // The page is drawn into an off-screen ARGB bitmap so that frames can be compared pixel
        // for pixel with sameAs.
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, and meta state is 0; a move or up event is sent
        // on its own after its down.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
