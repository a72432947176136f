/*
 * Robolectric tests for the book detail and about screens. Each screen is opened with ARouter, and
 * the started intent is fed into buildActivity, so the activity receives the routed extras. The
 * book test adds the book to the shelf, removes it again, and checks that reading opens
 * ReadActivity with the book's name. Preferences are cleared before each test and Glide is torn
 * down after it.
 */
package com.belviren.famousreader;

import static com.belviren.famousreader.LiveDataTesting.book;
import static com.belviren.famousreader.LiveDataTesting.idleUntil;
import static com.belviren.famousreader.LiveDataTesting.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.belviren.famousreader.repository.persistence.entity.Book;
import com.belviren.famousreader.view.activity.AboutActivity;
import com.belviren.famousreader.view.activity.BookInfoActivity;
import com.belviren.famousreader.view.activity.ReadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookInfoAndAboutTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearPreferences() {
        SPUtils.getInstance().clear();
    }

    @After
    public void tearDownGlide() {
        // Glide's shared instance is torn down so the next test starts with a fresh one.
        Glide.tearDown();
    }

    @Test
    public void bookInfoShowsTheBookPutsItOnTheShelfTakesItOffAndOpensTheReader() throws Exception {
        Book book = book(7L, "山海经");
        book.setAuthor("佚名");
        book.setSummary("上古奇书");
        // The book is passed as an ARouter object extra, and the activity below is built from the
        // resulting intent.
        ARouter.getInstance().build("/book/info").withObject("book", book).navigation();
        Activity info = Robolectric.buildActivity(BookInfoActivity.class, RobolectricARouter.awaitNextStartedActivity(app)).setup().get();
        assertEquals("山海经", text(info.findViewById(R.id.book_info_tv_name)));
        assertEquals("佚名", text(info.findViewById(R.id.book_info_tv_author)));
        // The shelf state loads asynchronously, so the button label is polled until it reads
        // "加入书架".
        idleUntil(() -> "加入书架".equals(text(info.findViewById(R.id.book_info_btn_bookshelf))));

        // Each click flips the label between "加入书架" and "移出书架", and the test waits for each
        // change.
        info.findViewById(R.id.book_info_btn_bookshelf).performClick();
        idleUntil(() -> "移出书架".equals(text(info.findViewById(R.id.book_info_btn_bookshelf))));
        info.findViewById(R.id.book_info_btn_bookshelf).performClick();
        idleUntil(() -> "加入书架".equals(text(info.findViewById(R.id.book_info_btn_bookshelf))));

        info.findViewById(R.id.book_info_btn_read).performClick();
        Intent read = RobolectricARouter.awaitNextStartedActivity(app);
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // ReadActivity receives the book's name in the bookName extra.
        assertEquals("山海经", read.getStringExtra("bookName"));
    }

    @Test
    public void aboutShowsTheAppsNameAndVersion() throws Exception {
        ARouter.getInstance().build("/user/about").navigation();
        Activity about = Robolectric.buildActivity(AboutActivity.class, RobolectricARouter.awaitNextStartedActivity(app)).setup().get();
        assertEquals("阅读", text(about.findViewById(R.id.about_tv_name)));
        // The version label comes from the screen's own text for the app.
        assertEquals("版本 1.0", text(about.findViewById(R.id.about_tv_version)));
    }
}
