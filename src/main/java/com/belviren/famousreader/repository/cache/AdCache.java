/*
 * Supplies ResourceCache with the discovery page's ad request, so that page of ads is fetched once
 * and then kept in memory.
 */
package com.belviren.famousreader.repository.cache;

import com.belviren.famousreader.repository.persistence.entity.Ad;
import com.belviren.famousreader.repository.webservice.RetrofitClient;
import com.belviren.famousreader.repository.webservice.api.AdService;
import com.belviren.famousreader.repository.webservice.model.PageWrapper;
import com.belviren.famousreader.repository.webservice.model.Result;

import retrofit2.Call;

/**
 * 发现页广告缓存：第一页
 */
public class AdCache extends ResourceCache<PageWrapper<Ad>> {

    @Override
    protected Call<Result<PageWrapper<Ad>>> createCall() {
        // Requests page 1, passing 10 as the second argument; other pages are never fetched
        // through this cache.
        return RetrofitClient.getInstance().create(AdService.class).getDiscoveryAds(1, 10);
    }
}
