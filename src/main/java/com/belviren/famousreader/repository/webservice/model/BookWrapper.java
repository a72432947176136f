/*
 * Gson model for one recommended topic in the store: a topic title and its books, with no setters
 * because Gson fills the private fields directly.
 */
package com.belviren.famousreader.repository.webservice.model;

import com.belviren.famousreader.repository.persistence.entity.Book;

import java.util.List;

/**
 * 商城推荐专题：专题名与其书籍
 */
public class BookWrapper {

    private String topic;

    private List<Book> books;

    public String getTopic() {
        return topic;
    }

    public List<Book> getBooks() {
        return books;
    }
}
