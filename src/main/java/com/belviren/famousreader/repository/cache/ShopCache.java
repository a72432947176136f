package com.belviren.famousreader.repository.cache;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.belviren.famousreader.repository.webservice.api.BookService;
import com.belviren.famousreader.repository.webservice.model.BookWrapper;
import com.belviren.famousreader.repository.webservice.RetrofitClient;
import com.belviren.famousreader.repository.webservice.cache.Resource;

import java.util.List;

/**
 * 商城推荐专题缓存
 */
public class ShopCache {

    private final MutableLiveData<Resource<List<BookWrapper>>> liveData = new MutableLiveData<>();

    /**
     * 第一次取时从服务端加载，之后返回已加载的数据
     */
    public LiveData<Resource<List<BookWrapper>>> getAsLiveData() {
        if (liveData.getValue() == null) {
            RetrofitClient.getInstance().create(BookService.class).getRecommendBooks().enqueue(new ResourceCallback<>(liveData));
        }
        return liveData;
    }
}
