/*
 * Exposes advertisement data to the UI as LiveData: banner ads as a list and discovery-page ads as
 * a PageWrapper, each wrapped in Resource and each served by its own cache object created with the
 * view model.
 */
package com.belviren.famousreader.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.belviren.famousreader.repository.cache.AdBannerCache;
import com.belviren.famousreader.repository.cache.AdCache;
import com.belviren.famousreader.repository.persistence.AppDataBase;
import com.belviren.famousreader.repository.persistence.dao.AdDao;
import com.belviren.famousreader.repository.persistence.entity.Ad;
import com.belviren.famousreader.repository.webservice.RetrofitClient;
import com.belviren.famousreader.repository.webservice.api.AdService;
import com.belviren.famousreader.repository.webservice.cache.Resource;
import com.belviren.famousreader.repository.webservice.model.PageWrapper;

import java.util.List;

public class AdViewModel extends ViewModel {

    /**
     * Ad持久化处理
     */
    private AdDao adDao;

    /**
     * Ad Service
     */
    private AdService adService;

    /**
     * 广告页面Banner缓存处理类
     */
    private AdBannerCache adBannerCache;

    /**
     * 广告发现页缓存处理类
     */
    private AdCache adCache;

    /**
     * The DAO comes from the AppDataBase singleton and the service from the shared RetrofitClient,
     * while both caches are created fresh for each view model instance.
     */
    public AdViewModel(){
        this.adDao = AppDataBase.getInstance().adDao();
        this.adService = RetrofitClient.getInstance().create(AdService.class);
        this.adBannerCache = new AdBannerCache();
        this.adCache = new AdCache();
    }

    /**
     * 广告Banner
     */
    public LiveData<Resource<List<Ad>>> adBanners() {
        // Hands back the banner cache's LiveData as is, so observers receive Resource-wrapped ad
        // lists from it.
        return adBannerCache.getAsLiveData();
    }

    /**
     * 广告发现页
     */
    public LiveData<Resource<PageWrapper<Ad>>> adDiscovery() {
        return adCache.getAsLiveData();
    }

}
