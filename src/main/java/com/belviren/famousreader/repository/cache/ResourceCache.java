/*
 * Keeps one server response per instance in memory and exposes it as LiveData. The first
 * getAsLiveData call marks the data as loading and enqueues the subclass's call; the callback
 * stores success or error in the same LiveData, which later calls return unchanged.
 */
package com.belviren.famousreader.repository.cache;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.belviren.famousreader.repository.webservice.cache.Resource;
import com.belviren.famousreader.repository.webservice.model.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 接口数据的内存缓存：第一次取时从服务端加载，之后返回已加载的数据；errno 为0时成功，否则带上错误信息
 */
abstract class ResourceCache<T> {

    /**
     * Shared by every caller of this instance; it holds null until the first getAsLiveData, then
     * loading, then success or error.
     */
    private final MutableLiveData<Resource<T>> liveData = new MutableLiveData<>();

    /**
     * 要缓存的接口调用
     */
    protected abstract Call<Result<T>> createCall();

    public LiveData<Resource<T>> getAsLiveData() {
        // A request starts only while no value is stored, so once an error is set later calls
        // return it and never retry.
        if (liveData.getValue() == null) {
            // Setting loading before enqueueing means a second call made before the response
            // arrives finds a value and starts no duplicate request; setValue also requires the
            // main thread.
            liveData.setValue(Resource.loading(null));
            createCall().enqueue(new Callback<Result<T>>() {
                @Override
                public void onResponse(Call<Result<T>> call, Response<Result<T>> response) {
                    Result<T> result = response.body();
                    if (result == null) {
                        // A null body occurs for a non-2xx HTTP response or an empty body, so the
                        // HTTP status message becomes the error text.
                        liveData.setValue(Resource.error(response.message(), null));
                    } else if (result.getErrno() != 0) {
                        // A parsed body with errno other than 0 is a server-side failure and
                        // carries errmsg; errno 0 yields success with the data.
                        liveData.setValue(Resource.error(result.getErrmsg(), null));
                    } else {
                        liveData.setValue(Resource.success(result.getData()));
                    }
                }

                @Override
                public void onFailure(Call<Result<T>> call, Throwable t) {
                    // Network or conversion failures end here, and the throwable's message may be
                    // null.
                    liveData.setValue(Resource.error(t.getMessage(), null));
                }
            });
        }
        return liveData;
    }
}
