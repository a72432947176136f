package com.belviren.famousreader.repository.cache;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.belviren.famousreader.repository.persistence.entity.Ad;
import com.belviren.famousreader.repository.webservice.api.AdService;
import com.belviren.famousreader.repository.webservice.RetrofitClient;
import com.belviren.famousreader.repository.webservice.cache.Resource;

import java.util.List;

/**
 * 商城页Banner广告缓存
 */
public class AdBannerCache {

    private final MutableLiveData<Resource<List<Ad>>> liveData = new MutableLiveData<>();

    /**
     * 第一次取时从服务端加载，之后返回已加载的数据
     */
    public LiveData<Resource<List<Ad>>> getAsLiveData() {
        if (liveData.getValue() == null) {
            RetrofitClient.getInstance().create(AdService.class).getBannerAds().enqueue(new ResourceCallback<>(liveData));
        }
        return liveData;
    }
}
