package com.belviren.famousreader.repository.cache;

import android.arch.lifecycle.MutableLiveData;

import com.belviren.famousreader.repository.webservice.cache.Resource;
import com.belviren.famousreader.repository.webservice.model.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 把接口结果交给缓存的LiveData：errno 为0时成功，否则带上错误信息
 */
class ResourceCallback<T> implements Callback<Result<T>> {

    private final MutableLiveData<Resource<T>> liveData;

    ResourceCallback(MutableLiveData<Resource<T>> liveData) {
        this.liveData = liveData;
        liveData.setValue(Resource.loading(null));
    }

    @Override
    public void onResponse(Call<Result<T>> call, Response<Result<T>> response) {
        Result<T> result = response.body();
        if (result == null) {
            liveData.setValue(Resource.error(response.message(), null));
        } else if (result.getErrno() != 0) {
            liveData.setValue(Resource.error(result.getErrmsg(), null));
        } else {
            liveData.setValue(Resource.success(result.getData()));
        }
    }

    @Override
    public void onFailure(Call<Result<T>> call, Throwable t) {
        liveData.setValue(Resource.error(t.getMessage(), null));
    }
}
