package com.valmelin.land.tenant.utils;

import com.google.gson.Gson;
import com.valmelin.land.tenant.BaseApplication;
import com.valmelin.land.tenant.net.APIService;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

/**
 * The app's way to the server: the APIService of BaseApplication's Retrofit, and JSON bodies.
 */
public class NetworkUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final Gson GSON = new Gson();

    private static Retrofit sRetrofit;
    private static APIService sApiService;

    /**
     * The service is made once per Retrofit instance and kept while BaseApplication holds the same
     * one.
     */
    public static synchronized APIService getApiService() {
        Retrofit retrofit = BaseApplication.getRetrofitClient();
        if (sApiService == null || sRetrofit != retrofit) {
            sRetrofit = retrofit;
            sApiService = retrofit.create(APIService.class);
        }
        return sApiService;
    }

    /**
     * The map goes out as one JSON object; its values keep their JSON types, so a list becomes an
     * array.
     */
    public static RequestBody getRequestBody(Map<String, ?> map) {
        return RequestBody.create(JSON, GSON.toJson(map));
    }
}
