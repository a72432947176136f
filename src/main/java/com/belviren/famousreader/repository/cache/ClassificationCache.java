/*
 * Supplies ResourceCache with the book classification request, so the list is fetched from
 * BookService once and then served from memory.
 */
package com.belviren.famousreader.repository.cache;

import com.belviren.famousreader.repository.webservice.RetrofitClient;
import com.belviren.famousreader.repository.webservice.api.BookService;
import com.belviren.famousreader.repository.webservice.model.Classification;
import com.belviren.famousreader.repository.webservice.model.Result;

import java.util.List;

import retrofit2.Call;

/**
 * 书籍分类缓存
 */
public class ClassificationCache extends ResourceCache<List<Classification>> {

    @Override
    protected Call<Result<List<Classification>>> createCall() {
        // Called by ResourceCache only while its LiveData is still empty.
        return RetrofitClient.getInstance().create(BookService.class).getClassifications();
    }
}
