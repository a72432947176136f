/*
 * Retrofit call-adapter factory for service methods declared as LiveData<ApiResponse<T>>. The
 * request is enqueued the first time the returned LiveData gains an active observer, and its
 * single response or failure is posted as an ApiResponse. For other return types, such as Call,
 * get returns null and Retrofit falls back to its other adapters.
 */
package com.belviren.famousreader.repository.webservice;

import android.arch.lifecycle.LiveData;

import com.belviren.famousreader.repository.webservice.cache.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 让接口方法返回 LiveData&lt;ApiResponse&lt;T&gt;&gt;：观察时发出请求，结果交给LiveData
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        // Unwraps the nested generics. For getChapters, apiResponseType is
        // ApiResponse<Result<List<BookChapter>>>, and bodyType becomes Result<List<BookChapter>>,
        // which the Gson converter parses.
        Type apiResponseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(apiResponseType) != ApiResponse.class) {
            throw new IllegalArgumentException("type must be ApiResponse");
        }
        final Type bodyType = getParameterUpperBound(0, (ParameterizedType) apiResponseType);
        return new CallAdapter<Object, LiveData<ApiResponse<Object>>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public LiveData<ApiResponse<Object>> adapt(final Call<Object> call) {
                return new LiveData<ApiResponse<Object>>() {
                    private final AtomicBoolean started = new AtomicBoolean(false);

                    @Override
                    protected void onActive() {
                        // Makes each LiveData instance send its request only once. Later
                        // reactivations keep the value already posted instead of enqueuing the
                        // same Call again, which Retrofit rejects as already executed.
                        if (started.compareAndSet(false, true)) {
                            call.enqueue(new Callback<Object>() {
                                @Override
                                public void onResponse(Call<Object> call, Response<Object> response) {
                                    // postValue may be called from any thread. A non-2xx reply
                                    // also arrives here and becomes an error ApiResponse.
                                    postValue(new ApiResponse<>(response));
                                }

                                @Override
                                public void onFailure(Call<Object> call, Throwable t) {
                                    postValue(new ApiResponse<>(t));
                                }
                            });
                        }
                    }
                };
            }
        };
    }
}
