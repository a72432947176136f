package com.belviren.famousreader.repository.cache;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.belviren.famousreader.repository.persistence.entity.Ad;
import com.belviren.famousreader.repository.webservice.api.AdService;
import com.belviren.famousreader.repository.webservice.model.PageWrapper;
import com.belviren.famousreader.repository.webservice.RetrofitClient;
import com.belviren.famousreader.repository.webservice.cache.Resource;

/**
 * 发现页广告缓存：第一页
 */
public class AdCache {

    private final MutableLiveData<Resource<PageWrapper<Ad>>> liveData = new MutableLiveData<>();

    /**
     * 第一次取时从服务端加载，之后返回已加载的数据
     */
    public LiveData<Resource<PageWrapper<Ad>>> getAsLiveData() {
        if (liveData.getValue() == null) {
            RetrofitClient.getInstance().create(AdService.class).getDiscoveryAds(1, 10).enqueue(new ResourceCallback<>(liveData));
        }
        return liveData;
    }
}
