package com.belviren.famousreader.repository.cache;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.belviren.famousreader.repository.webservice.api.BookService;
import com.belviren.famousreader.repository.webservice.model.Classification;
import com.belviren.famousreader.repository.webservice.RetrofitClient;
import com.belviren.famousreader.repository.webservice.cache.Resource;

import java.util.List;

/**
 * 书籍分类缓存
 */
public class ClassificationCache {

    private final MutableLiveData<Resource<List<Classification>>> liveData = new MutableLiveData<>();

    /**
     * 第一次取时从服务端加载，之后返回已加载的数据
     */
    public LiveData<Resource<List<Classification>>> getAsLiveData() {
        if (liveData.getValue() == null) {
            RetrofitClient.getInstance().create(BookService.class).getClassifications().enqueue(new ResourceCallback<>(liveData));
        }
        return liveData;
    }
}
