package com.belviren.famousreader.viewmodel;

import static com.belviren.famousreader.LiveDataTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.belviren.famousreader.repository.persistence.entity.Book;
import com.belviren.famousreader.repository.persistence.entity.BookChapter;
import com.belviren.famousreader.repository.webservice.cache.Resource;
import com.belviren.famousreader.repository.webservice.model.BookWrapper;
import com.belviren.famousreader.repository.webservice.model.Classification;
import com.belviren.famousreader.server.ReaderServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookViewModelTest {

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance().clear();
        ReaderServer.start();
    }

    @Test
    public void shelfAddsCountsKeepsReadingPositionAndDeletes() throws Exception {
        BookViewModel viewModel = new BookViewModel();
        Book first = book(1L);
        Book second = book(2L);
        viewModel.addBookToBookshelf(first);
        viewModel.addBookToBookshelf(second);
        await(viewModel.isAddToBookshelf(2L), count -> count != null && count == 1);
        assertToast("添加书籍至书架");

        // the book read last comes first on the shelf
        viewModel.updateLastReadDate(2L);
        List<Book> shelf = await(viewModel.bookshelves(), books -> books != null && books.size() == 2
                && books.get(0).getLastReadDate() != null);
        assertEquals(Long.valueOf(2L), shelf.get(0).getId());

        // the reader saves chapter and page without touching the last read date
        second.setChapter(2);
        second.setPage(5);
        viewModel.updateBookChapterAndPage(second);
        Book saved = await(viewModel.bookshelves(), books -> books != null && books.get(0).getChapter() != null).get(0);
        assertEquals(Integer.valueOf(5), saved.getPage());
        assertNotNull(saved.getLastReadDate());

        viewModel.deleteBook(2L);
        await(viewModel.isAddToBookshelf(2L), count -> count != null && count == 0);
        assertToast("移除书籍成功");
        viewModel.deleteBook(2L);
        assertToast("移除书籍失败");
    }

    @Test
    public void shopTopicsAndClassificationsComeFromTheServer() throws Exception {
        BookViewModel viewModel = new BookViewModel();
        List<BookWrapper> topics = await(viewModel.recommendBooks(), BookViewModelTest::done).data;
        assertEquals("主编推荐", topics.get(0).getTopic());
        assertEquals("青云志异", topics.get(0).getBooks().get(0).getName());
        assertTrue(topics.get(0).getBooks().get(0).getCover().startsWith("http://127.0.0.1:8090/"));

        List<Classification> classifications = await(viewModel.getBookClassification(), BookViewModelTest::done).data;
        assertEquals(4, classifications.size());
        assertEquals(1L, classifications.get(0).getId());
    }

    @Test
    public void chaptersAreSavedToRoomAndStayWhenTheServerIsGone() throws Exception {
        Resource<List<BookChapter>> fetched = await(new BookViewModel().loadChaptersByBookId(1L), BookViewModelTest::done);
        assertEquals(Resource.Status.SUCCESS, fetched.status);
        assertEquals(3, fetched.data.size());
        BookChapter chapter = fetched.data.get(0);
        assertEquals("第一章", chapter.getTitle());
        assertEquals("http://127.0.0.1:8090/files/1-1.txt", chapter.getPath());
        assertEquals(PathUtils.getExternalAppCachePath() + "/1-1.txt", chapter.getFilePath());
        assertFalse(chapter.isFileExist());

        // non-zero errno (no such book): nothing is saved
        assertTrue(await(new BookViewModel().loadChaptersByBookId(999L), BookViewModelTest::done).data.isEmpty());

        ReaderServer.stop();
        Resource<List<BookChapter>> offline = await(new BookViewModel().loadChaptersByBookId(1L), BookViewModelTest::done);
        assertEquals(Resource.Status.ERROR, offline.status);
        assertEquals(3, offline.data.size());
    }

    static boolean done(Resource<?> resource) {
        return resource != null && resource.status != Resource.Status.LOADING;
    }

    private static Book book(long id) {
        Book book = new Book();
        book.setId(id);
        book.setName("书" + id);
        return book;
    }

    private static void assertToast(String expected) throws InterruptedException {
        String text = null;
        for (int i = 0; i < 200 && !expected.equals(text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Toast toast = ShadowToast.getLatestToast();
            text = toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
            Thread.sleep(10);
        }
        assertEquals(expected, text);
    }
}
