/*
 * Gson model for one page of a paged endpoint, holding the overall item count and that page's
 * items.
 */
package com.belviren.famousreader.repository.webservice.model;

import java.util.List;

/**
 * 分页数据：总数与当前页的列表
 */
public class PageWrapper<T> {

    private long total;

    private List<T> list;

    public long getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }
}
