/*
 * Builds the network request behind a cache of recommended book lists: its cache base class holds
 * the list and calls createCall for the request that fills it.
 */
package com.belviren.famousreader.repository.cache;

import com.belviren.famousreader.repository.webservice.RetrofitClient;
import com.belviren.famousreader.repository.webservice.api.BookService;
import com.belviren.famousreader.repository.webservice.model.BookWrapper;
import com.belviren.famousreader.repository.webservice.model.Result;

import java.util.List;

import retrofit2.Call;

/**
 * 商城推荐专题缓存
 */
public class ShopCache extends ResourceCache<List<BookWrapper>> {

    @Override
    protected Call<Result<List<BookWrapper>>> createCall() {
        // A BookService is created from RetrofitClient's instance on every call, and each call
        // returns a new request.
        return RetrofitClient.getInstance().create(BookService.class).getRecommendBooks();
    }
}
