/*
 * Room database with three entities, reached through one lazily built process-wide instance that
 * exposes the book and ad DAOs.
 */
package com.belviren.famousreader.repository.persistence;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;

import com.blankj.utilcode.util.Utils;
import com.belviren.famousreader.repository.persistence.dao.AdDao;
import com.belviren.famousreader.repository.persistence.dao.BookDao;
import com.belviren.famousreader.repository.persistence.entity.Ad;
import com.belviren.famousreader.repository.persistence.entity.Book;
import com.belviren.famousreader.repository.persistence.entity.BookChapter;

/**
 * 本地数据库：书架书籍、书籍章节、广告
 */
@Database(entities = {Book.class, BookChapter.class, Ad.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDataBase extends RoomDatabase {

    // volatile makes the instance written inside the lock visible to threads that read it in the
    // unlocked first check.
    private static volatile AppDataBase instance;

    public static AppDataBase getInstance() {
        if (instance == null) {
            synchronized (AppDataBase.class) {
                // The second check stops two threads that both passed the first check from
                // building two databases.
                if (instance == null) {
                    // Uses the application context from Utils.getApp, so the database is tied to
                    // no single activity; Room by default rejects queries on the main thread.
                    instance = Room.databaseBuilder(Utils.getApp(), AppDataBase.class, "famous_reader.db").build();
                }
            }
        }
        return instance;
    }

    // Room implements these abstract DAO getters for this database.
    public abstract BookDao bookDao();

    public abstract AdDao adDao();
}
