/*
 * Room data access for bookshelf books and their chapters. It replaces whole Book rows, deletes
 * them, and updates single columns, so reading progress and read date can change without
 * overwriting each other. The read queries return LiveData, so observers get new values when the
 * underlying tables change.
 */
package com.belviren.famousreader.repository.persistence.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belviren.famousreader.repository.persistence.entity.Book;
import com.belviren.famousreader.repository.persistence.entity.BookChapter;

import java.util.Date;
import java.util.List;

/**
 * Book Data Access Object
 */
@Dao
public abstract class BookDao {

    /**
     * 书架上的书籍，最近阅读的在前
     */
    @Query("SELECT * FROM Book ORDER BY lastReadDate DESC")
    public abstract LiveData<List<Book>> selectBooks();

    /**
     * Yields 0 or 1 because id is the primary key; callers treat a positive count as "on the
     * bookshelf".
     */
    @Query("SELECT COUNT(*) FROM Book WHERE id = :id")
    public abstract LiveData<Integer> selectCount(Long id);

    /**
     * REPLACE means inserting a book whose id already exists overwrites every column, including
     * chapter, page and lastReadDate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(Book book);

    @Query("DELETE FROM Book WHERE id = :id")
    public abstract int deleteById(Long id);

    @Query("UPDATE Book SET lastReadDate = :date WHERE id = :id")
    public abstract int updateLastReadDate(Long id, Date date);

    /**
     * 只更新最后阅读章节和页，其他字段（如最后阅读日期）保持库中的值
     */
    public int updateChapterAndPage(Book book) {
        return updateChapterAndPage(book.getId(), book.getChapter(), book.getPage());
    }

    /**
     * Package-private, so outside callers go through the Book overload above; null chapter or page
     * values are bound as SQL NULL.
     */
    @Query("UPDATE Book SET chapter = :chapter, page = :page WHERE id = :id")
    abstract int updateChapterAndPage(Long id, Integer chapter, Integer page);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveChapter(List<BookChapter> chapters);

    @Query("SELECT * FROM BookChapter WHERE bookId = :bookId ORDER BY id")
    public abstract LiveData<List<BookChapter>> selectChaptersByBookId(Long bookId);
}
