/*
 * Checks that chapters fetched from the local server stay in Room and are served from there after
 * the server stops, and that removing a book not on the shelf shows a failure toast.
 */
package com.belviren.famousreader.viewmodel;

import static com.belviren.famousreader.LiveDataTesting.await;
import static com.belviren.famousreader.LiveDataTesting.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.belviren.famousreader.repository.persistence.entity.BookChapter;
import com.belviren.famousreader.repository.webservice.cache.Resource;
import com.belviren.famousreader.server.ReaderServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookViewModelTest {

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance().clear();
        ReaderServer.start();
    }

    @Test
    public void chaptersStayInRoomWhenTheServerIsGoneAndAFailedDeleteIsReported() throws Exception {
        // This first fetch also stores the three chapters in Room, which the offline fetch below
        // depends on.
        Resource<List<BookChapter>> fetched = await(new BookViewModel().loadChaptersByBookId(1L), BookViewModelTest::done);
        assertEquals(Resource.Status.SUCCESS, fetched.status);
        assertEquals(3, fetched.data.size());
        assertEquals("第一章", fetched.data.get(0).getTitle());

        // non-zero errno (no such book): nothing is saved
        assertTrue(await(new BookViewModel().loadChaptersByBookId(999L), BookViewModelTest::done).data.isEmpty());

        ReaderServer.stop();
        // Offline the status is ERROR, yet the data still holds the three chapters saved by the
        // first fetch.
        Resource<List<BookChapter>> offline = await(new BookViewModel().loadChaptersByBookId(1L), BookViewModelTest::done);
        assertEquals(Resource.Status.ERROR, offline.status);
        assertEquals(3, offline.data.size());

        // a book that is not on the shelf
        new BookViewModel().deleteBook(999L);
        // The failure is reported as a toast, so the test waits for its text.
        awaitToast("移除书籍失败");
    }

    static boolean done(Resource<?> resource) {
        // A null value or LOADING means the request has not finished, and await keeps waiting on
        // either.
        return resource != null && resource.status != Resource.Status.LOADING;
    }
}
