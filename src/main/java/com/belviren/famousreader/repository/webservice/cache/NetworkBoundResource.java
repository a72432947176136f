/*
 * Exposes one MediatorLiveData that first emits LOADING. The first database value then decides
 * whether to refresh from the network. On success the response is saved on an IO thread and the
 * data is read again from the database; on failure the cached data is emitted with the error
 * message. The constructor starts all this at once, so the subclass's abstract methods run before
 * its own constructor body and cannot rely on fields set there.
 */
package com.belviren.famousreader.repository.webservice.cache;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * 先取本地数据，需要时从网络获取并存入本地，结果总是从本地读出
 *
 * @param <ResultType>  本地数据类型
 * @param <RequestType> 接口返回类型
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {

    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    public NetworkBoundResource() {
        result.setValue(Resource.loading(null));
        final LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, data -> {
            // Only the first database emission decides. Removing the source first stops later
            // emissions from triggering another fetch.
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource);
            } else {
                result.addSource(dbSource, newData -> result.setValue(Resource.success(newData)));
            }
        });
    }

    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        final LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        // While the request is in flight, database changes are still passed on, marked as LOADING.
        result.addSource(dbSource, newData -> result.setValue(Resource.loading(newData)));
        result.addSource(apiResponse, response -> {
            // Both sources are dropped before branching, so each outcome below attaches exactly
            // the source it needs.
            result.removeSource(apiResponse);
            result.removeSource(dbSource);
            if (response.isSuccessful()) {
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                    @Override
                    public Object doInBackground() {
                        // Runs on an IO thread, since Room does not allow database access on the
                        // main thread by default. The whole body is passed on, including its
                        // Result wrapper for the chapter call.
                        saveCallResult(response.body);
                        return null;
                    }

                    @Override
                    public void onSuccess(Object nothing) {
                        // Observes a fresh loadFromDb query, because the old dbSource was removed
                        // above.
                        result.addSource(loadFromDb(), newData -> result.setValue(Resource.success(newData)));
                    }
                });
            } else {
                result.addSource(dbSource, newData -> result.setValue(Resource.error(response.errorMessage, newData)));
            }
        });
    }

    public LiveData<Resource<ResultType>> getAsLiveData() {
        return result;
    }

    protected abstract void saveCallResult(RequestType item);

    protected abstract boolean shouldFetch(ResultType data);

    protected abstract LiveData<ResultType> loadFromDb();

    protected abstract LiveData<ApiResponse<RequestType>> createCall();
}
