package com.teltanor.network;

import com.teltanor.network.constant.Constants;
import com.teltanor.network.retrofiturlmanager.RetrofitUrlManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建Retrofit客户端
 */
public class InitRetrofit {

    /**
     * The base URL is read from NetWorkConfig, so setDomain must have been called first. Requests
     * carrying a "urlname" header are redirected by RetrofitUrlManager to that name's domain.
     */
    public Retrofit getRetrofitClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(Constants.NET_TIMEOUT_30, TimeUnit.SECONDS)
                .readTimeout(Constants.NET_TIMEOUT_30, TimeUnit.SECONDS)
                .writeTimeout(Constants.NET_TIMEOUT_30, TimeUnit.SECONDS);
        // The domain swap runs before logging, so the log shows the final URL.
        RetrofitUrlManager.getInstance().with(builder);
        builder.addInterceptor(loggingInterceptor);

        return new Retrofit.Builder()
                .baseUrl(NetWorkConfig.getInstance().getDomain())
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
