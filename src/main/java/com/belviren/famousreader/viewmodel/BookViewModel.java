/*
 * Gives book screens the bookshelf stored through BookDao, shop and classification data served by
 * caches, and a book's chapters loaded through NetworkBoundResource. Reads return LiveData
 * straight from the DAO or a cache. Writes (add, delete, last read date, chapter and page) run on
 * ThreadUtils' IO pool, and add and delete report their outcome with a toast. Chapter loading
 * pairs the DAO query with BookService.getChapters and saves each non-empty server list into the
 * database.
 */
package com.belviren.famousreader.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belviren.famousreader.repository.cache.ClassificationCache;
import com.belviren.famousreader.repository.cache.ShopCache;
import com.belviren.famousreader.repository.persistence.AppDataBase;
import com.belviren.famousreader.repository.persistence.dao.BookDao;
import com.belviren.famousreader.repository.persistence.entity.Book;
import com.belviren.famousreader.repository.persistence.entity.BookChapter;
import com.belviren.famousreader.repository.webservice.RetrofitClient;
import com.belviren.famousreader.repository.webservice.api.BookService;
import com.belviren.famousreader.repository.webservice.cache.ApiResponse;
import com.belviren.famousreader.repository.webservice.cache.NetworkBoundResource;
import com.belviren.famousreader.repository.webservice.cache.Resource;
import com.belviren.famousreader.repository.webservice.model.BookWrapper;
import com.belviren.famousreader.repository.webservice.model.Classification;
import com.belviren.famousreader.repository.webservice.model.Result;

import java.util.Date;
import java.util.List;

/**
 * Book View Model
 *
 */
public class BookViewModel extends ViewModel {

    /**
     * Book Data Access Object
     */
    private BookDao bookDao;

    /**
     * Book Service
     */
    private BookService bookService;

    /**
     * 商城模块數據緩存
     */
    private ShopCache shopCache;

    /**
     * 加緩存 主页书籍分类列表
     */
    private ClassificationCache classificationCache;

    /**
     * The DAO comes from the AppDataBase singleton and BookService from the shared RetrofitClient;
     * ShopCache and ClassificationCache are new per view model.
     */
    public BookViewModel() {
        this.bookDao = AppDataBase.getInstance().bookDao();
        this.bookService = RetrofitClient.getInstance().create(BookService.class);

        this.shopCache = new ShopCache();
        this.classificationCache = new ClassificationCache();
    }

    /**
     * 查询所有書籍
     */
    public LiveData<List<Book>> bookshelves() {
        return this.bookDao.selectBooks();
    }

    /**
     * 推荐书籍
     */
    public LiveData<Resource<List<BookWrapper>>> recommendBooks() {

        return this.shopCache.getAsLiveData();
    }

    /**
     * 是否存在于书架上
     *
     * @param id book's id
     * @return 0:没有   1:有
     */
    public LiveData<Integer> isAddToBookshelf(Long id) {
        return this.bookDao.selectCount(id);
    }

    /**
     * 加入书架
     */
    public void addBookToBookshelf(final Book book) {
        // 利用io线程执行入库操作
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Long>() {
            @Override
            public Long doInBackground() {
                // Runs on an IO thread so the insert does not block the main thread; the returned
                // row id is passed to onSuccess.
                return bookDao.insert(book);
            }

            @Override
            public void onSuccess(Long rowId) {
                // A null or non-positive row id counts as failure and shows the failure toast; any
                // id of 1 or more shows the success toast.
                if (null != rowId && rowId > 0) {
                    ToastUtils.showShort("添加书籍至书架");
                } else {
                    ToastUtils.showShort("添加书籍失败");
                }
            }
        });
    }


    /**
     * 从书架删除
     *
     * @param id book's id
     */
    public void deleteBook(final Long id) {
        // 利用io线程执行删除操作
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Integer>() {
            @Override
            public Integer doInBackground() {
                // The returned count of deleted rows decides the toast in onSuccess.
                return bookDao.deleteById(id);
            }

            @Override
            public void onSuccess(Integer deleteRows) {
                // Null or 0 deleted rows, for example for an id not on the shelf, shows the
                // failure toast.
                if (null != deleteRows && deleteRows > 0) {
                    ToastUtils.showShort("移除书籍成功");
                } else {
                    ToastUtils.showShort("移除书籍失败");
                }
            }
        });
    }

    /**
     * 更新书籍最后阅读日期
     *
     * @param id 主键ID
     */
    public void updateLastReadDate(final Long id) {
        // 利用io线程执行操作
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Integer>() {
            @Override
            public Integer doInBackground() {
                // The timestamp is taken on the IO thread when the task runs, not when
                // updateLastReadDate is called.
                return bookDao.updateLastReadDate(id, new Date());
            }

            // The updated row count is ignored and no toast is shown.
            @Override
            public void onSuccess(Integer updateRows) {

            }
        });
    }

    /**
     * 获取书籍分类列表
     */
    public LiveData<Resource<List<Classification>>> getBookClassification() {
        return classificationCache.getAsLiveData();
    }

    /**
     * 更新书籍 最后阅读章节、最后阅读页、最后阅读位置
     *
     * @param book
     */
    public void updateBookChapterAndPage(final Book book) {
        // 利用io线程执行操作
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Integer>() {
            @Override
            public Integer doInBackground() {
                // The Book passed in carries the values to store, so it must hold its current
                // reading state before this call.
                return bookDao.updateChapterAndPage(book);
            }

            @Override
            public void onSuccess(Integer updateRows) {
            }
        });
    }

    /**
     * 根据书籍ID查询章节
     *
     * @param id 书籍ID
     */
    public LiveData<Resource<List<BookChapter>>> loadChaptersByBookId(Long id) {
        // A new NetworkBoundResource is built on every call, so each call starts its own load for
        // the given book id.
        NetworkBoundResource<List<BookChapter>, Result<List<BookChapter>>> networkBoundResource = new NetworkBoundResource<List<BookChapter>, Result<List<BookChapter>>>() {

            @Override
            protected void saveCallResult(Result<List<BookChapter>> item) {
                List<BookChapter> chapters = item.getData();
                // The loop always exits after one pass through break, so it acts as a single
                // check: a null or empty server list saves nothing.
                while (null != chapters && chapters.size() > 0) {
                    bookDao.saveChapter(chapters);
                    break;
                }
            }

            @Override
            protected boolean shouldFetch(List<BookChapter> data) {
                // 每次都从后台同步章节
                return true;
            }

            @Override
            protected LiveData<List<BookChapter>> loadFromDb() {
                // Uses the same id as createCall, so database and network results refer to one
                // book.
                return bookDao.selectChaptersByBookId(id);
            }

            @Override
            protected LiveData<ApiResponse<Result<List<BookChapter>>>> createCall() {
                return bookService.getChapters(id);
            }
        };

        return networkBoundResource.getAsLiveData();
    }

}
