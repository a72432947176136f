/*
 * Book record that serves two roles: it is the Gson model for the server's book lists and the Room
 * row for the bookshelf, where it also carries reading progress. Server JSON fills the descriptive
 * fields. Chapter, page and lastReadDate are set locally and updated column by column through
 * BookDao.
 */
package com.belviren.famousreader.repository.persistence.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.util.Date;

/**
 * 书籍（服务端的书籍信息，加入书架后存于本地）
 */
@Entity
public class Book {

    @PrimaryKey
    private Long id;

    private String name;

    private String cover;

    private String summary;

    private String author;

    /**
     * 最后阅读章节
     */
    private Integer chapter;

    /**
     * 最后阅读页
     */
    private Integer page;

    /**
     * 最后阅读日期
     */
    private Date lastReadDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Integer getChapter() {
        return chapter;
    }

    public void setChapter(Integer chapter) {
        this.chapter = chapter;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Date getLastReadDate() {
        return lastReadDate;
    }

    public void setLastReadDate(Date lastReadDate) {
        this.lastReadDate = lastReadDate;
    }
}
