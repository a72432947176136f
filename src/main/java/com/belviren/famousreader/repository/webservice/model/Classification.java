/*
 * Gson model of a book category; its id is a primitive, so a missing value reads as 0.
 */
package com.belviren.famousreader.repository.webservice.model;

/**
 * 书籍分类
 */
public class Classification {

    private long id;

    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
