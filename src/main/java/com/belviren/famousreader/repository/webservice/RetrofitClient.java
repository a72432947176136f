/*
 * Lazily builds one shared Retrofit instance. Its base URL comes from a string resource, bodies
 * are parsed with Gson, and LiveData return types are handled by LiveDataCallAdapterFactory.
 */
package com.belviren.famousreader.repository.webservice;

import com.blankj.utilcode.util.Utils;
import com.belviren.famousreader.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 服务端接口的Retrofit，地址取自设置 server_url
 */
public class RetrofitClient {

    /**
     * volatile so that the double-checked locking below publishes a fully built instance to other
     * threads.
     */
    private static volatile Retrofit retrofit;

    public static Retrofit getInstance() {
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                if (retrofit == null) {
                    retrofit = new Retrofit.Builder()
                            .baseUrl(Utils.getApp().getString(R.string.server_url))
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                            .build();
                }
            }
        }
        return retrofit;
    }
}
