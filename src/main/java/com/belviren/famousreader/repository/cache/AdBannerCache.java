/*
 * Supplies ResourceCache with the banner ad request for the shop page, so the list is fetched once
 * and then served from memory.
 */
package com.belviren.famousreader.repository.cache;

import com.belviren.famousreader.repository.persistence.entity.Ad;
import com.belviren.famousreader.repository.webservice.RetrofitClient;
import com.belviren.famousreader.repository.webservice.api.AdService;
import com.belviren.famousreader.repository.webservice.model.Result;

import java.util.List;

import retrofit2.Call;

/**
 * 商城页Banner广告缓存
 */
public class AdBannerCache extends ResourceCache<List<Ad>> {

    @Override
    protected Call<Result<List<Ad>>> createCall() {
        // A new AdService proxy is created on each call, but ResourceCache only calls this while
        // its LiveData holds no value.
        return RetrofitClient.getInstance().create(AdService.class).getBannerAds();
    }
}
