package com.belviren.famousreader.repository.webservice.api;

import com.belviren.famousreader.repository.persistence.entity.Ad;
import com.belviren.famousreader.repository.webservice.model.PageWrapper;
import com.belviren.famousreader.repository.webservice.model.Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 广告接口
 */
public interface AdService {

    /**
     * 商城页Banner广告
     */
    @GET("ad/banners")
    Call<Result<List<Ad>>> getBannerAds();

    /**
     * 发现页广告，pi 从1开始
     */
    @GET("ad/discovery")
    Call<Result<PageWrapper<Ad>>> getDiscoveryAds(@Query("pi") int pi, @Query("ps") int ps);
}
