/*
 * Retrofit declarations for the book endpoints. The recommendation, classification and paged
 * listing calls return plain Calls that the caller enqueues. The chapter list returns LiveData
 * that starts on first observation, which is the shape NetworkBoundResource.createCall expects.
 */
package com.belviren.famousreader.repository.webservice.api;

import android.arch.lifecycle.LiveData;

import com.belviren.famousreader.repository.persistence.entity.Book;
import com.belviren.famousreader.repository.persistence.entity.BookChapter;
import com.belviren.famousreader.repository.webservice.cache.ApiResponse;
import com.belviren.famousreader.repository.webservice.model.BookWrapper;
import com.belviren.famousreader.repository.webservice.model.Classification;
import com.belviren.famousreader.repository.webservice.model.PageWrapper;
import com.belviren.famousreader.repository.webservice.model.Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 书籍接口
 */
public interface BookService {

    /**
     * 商城推荐专题
     */
    @GET("book/recommend")
    Call<Result<List<BookWrapper>>> getRecommendBooks();

    @GET("book/classifications")
    Call<Result<List<Classification>>> getClassifications();

    /**
     * 分类下的书籍，pi 从1开始
     */
    @GET("book/classification/books")
    Call<Result<PageWrapper<Book>>> getClassificationBooks(@Query("pi") int pi, @Query("ps") int ps,
                                                            @Query("classificationId") Long classificationId);

    /**
     * The body is still wrapped in Result, so callers must check errno even when ApiResponse
     * reports HTTP success.
     */
    @GET("book/chapters")
    LiveData<ApiResponse<Result<List<BookChapter>>>> getChapters(@Query("bookId") Long bookId);
}
