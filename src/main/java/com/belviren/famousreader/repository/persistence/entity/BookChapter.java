/*
 * Chapter row stored per book. Its helpers map the chapter's download address to a file in the
 * app's external cache directory and check whether that file is already there.
 */
package com.belviren.famousreader.repository.persistence.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * 书籍章节，path为章节文件的下载地址
 */
@Entity
public class BookChapter {

    @PrimaryKey
    private Long id;

    /**
     * Links the chapter to Book.id; BookDao selects chapters by this column, ordered by chapter
     * id.
     */
    private Long bookId;

    private String title;

    private String path;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBookId() {
        return bookId;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 章节文件下载后的本地路径：缓存目录下，以下载地址的文件名命名
     */
    public String getFilePath() {
        // The file name is everything after the last '/'. For example, a path ending in
        // "/files/ch12.txt" becomes the cache path plus "/ch12.txt". With no '/' the whole path is
        // used, because lastIndexOf returns -1 and the substring starts at 0.
        return PathUtils.getExternalAppCachePath() + "/" + path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean isFileExist() {
        return new File(getFilePath()).exists();
    }
}
