/*
 * Builds one OkHttp client and Retrofit instance against the R.string.api_server base URL and
 * hands out the ApiService proxy made from them. getDefault creates that single instance on first
 * use, stores it under key 0, and returns its service. Each request goes through the cache-rewrite
 * interceptor, then the header interceptor, then body logging. When a request reaches the network,
 * it passes through the same cache-rewrite instance again as a network interceptor. Connectivity
 * is read from NetWorkUtils on every call and decides both the Cache-Control sent and the caching
 * rules written onto responses kept in a 100 MiB disk cache.
 */
package com.raldeto.cps.api;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gznb.common.commonutils.LogUtils;
import com.gznb.common.commonutils.NetWorkUtils;
import com.gznb.common.commonutils.SPUtils;
import com.raldeto.cps.R;
import com.raldeto.cps.app.GameApplication;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.util.DeviceUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {
    /**
     * Both timeouts are in milliseconds, since the builder passes TimeUnit.MILLISECONDS, so 30000
     * means 30 seconds.
     */
    public static final int CONNECT_TIME_OUT = 30000;
    public static final int READ_TIME_OUT = 30000;
    /**
     * 60*60*24*365 = 31,536,000 seconds, one year; the product fits in int before it is widened to
     * long.
     */
    private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 365;    //缓存时间
    /**
     * Resolves to "only-if-cached, max-stale=31536000": answer only from the cache and accept
     * entries up to a year stale, used while offline.
     */
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;
    /**
     * Sent while online; it marks stored responses stale at once, so the cache must revalidate
     * rather than serve them unchecked.
     */
    private static final String CACHE_CONTROL_AGE = "max-age=0";
    public ApiService movieService;
    public Retrofit retrofit;

    private Api() {
        new HttpLoggingInterceptor();
        // At BODY level every request and response, with headers and full bodies, goes out through
        // LogUtils.loge.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.loge(message);
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        File cacheFile = new File(GameApplication.getAppContext().getCacheDir(), "cache");

        // 1024*1024*100 = 104,857,600 bytes; GameApi opens a cache in the same "cache"
        // subdirectory.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 100); //100Mb

        //添加公共请求头
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                // The values are looked up on every request, so a changed user, token or agent
                // applies to the next call without rebuilding the client. addHeader appends, so a
                // header the caller already set under one of these names would be sent twice.
                Request originalRequest = chain.request();
                Request.Builder requestBuilder = originalRequest.newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("Cache-Control", getCacheControl())
                        .addHeader("device-type", "1")
                        .addHeader("device-version", String.valueOf(DeviceUtil.getVersionCode(GameApplication.getAppContext())))
                        .addHeader("IMEI", DeviceUtil.getDeviceId(GameApplication.getAppContext()))
                        .addHeader("username", SPUtils.getUserName(GameApplication.getAppContext()))
                        .addHeader("userid", DataUtil.getUserId(GameApplication.getAppContext()))
                        .addHeader("token", DataUtil.getToken(GameApplication.getAppContext()))
                        .addHeader("agent", DataUtil.getCurrentAgent(GameApplication.getAppContext()));


                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };

        // Application interceptors run in the order added. The cache rewrite sees the request
        // before Cache-Control is added, and logging runs last so it prints the added headers. As
        // a network interceptor, the same rewrite instance sees the added header and rewrites the
        // response before the cache stores it.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(mRewriteCacheControlInterceptor)
                .addNetworkInterceptor(mRewriteCacheControlInterceptor)
                .addInterceptor(headerInterceptor)
                .addInterceptor(loggingInterceptor)
                .cache(cache)
                .build();

        //使用Gson作为数据转换器
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .serializeNulls()
                .create();

        // The base URL resource must end in "/", or Retrofit's builder throws. The Rx adapter is
        // created without a scheduler, so each call runs on the thread that subscribes.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(GameApplication.getAppContext().getString(R.string.api_server))
                .build();

        //创建"网络请求接口"的实例
        movieService = retrofit.create(ApiService.class);

    }

    /**
     * Only key 0 is used; the capacity is HostType.TYPE_COUNT (1). Being static, the instance
     * lasts for the process.
     */
    private static SparseArray<Api> sRetrofitManager = new SparseArray<>(HostType.TYPE_COUNT);

    //获取对应的Service
    public static ApiService getDefault() {
        // The first call builds the cache, client and Retrofit, so GameApplication's context must
        // already be available.
        Api retrofitManager = sRetrofitManager.get(0);
        if (retrofitManager == null) {
            retrofitManager = new Api();
            sRetrofitManager.put(0, retrofitManager);
        }
        return retrofitManager.movieService;
    }

    @NonNull
    public static String getCacheControl() {
        // Checked per request: online gives "max-age=0", offline gives "only-if-cached,
        // max-stale=31536000".
        return NetWorkUtils.isNetConnected(GameApplication.getAppContext()) ? CACHE_CONTROL_AGE : CACHE_CONTROL_CACHE;
    }

    /**
     * A field initializer runs before the constructor body, so this is non-null when the builder
     * adds it.
     */
    private final Interceptor mRewriteCacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // In the application pass this holds only what the caller set; in the network pass it
            // includes the header interceptor's Cache-Control.
            String cacheControl = request.cacheControl().toString();
            // Offline, an empty value forces the network and any other value forces the cache;
            // online the request is left unchanged.
            if (!NetWorkUtils.isNetConnected(GameApplication.getAppContext())) {
                request = request.newBuilder()
                        .cacheControl(TextUtils.isEmpty(cacheControl) ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE)
                        .build();
            }
            Response originalResponse = chain.proceed(request);
            // Connectivity is checked again after the response arrives, so this branch can differ
            // from the one above.
            if (NetWorkUtils.isNetConnected(GameApplication.getAppContext())) {
                return originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")      //清除Pragma头
                        .build();
            } else {
                // Offline responses are stored as "public, only-if-cached, max-stale=31536000".
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, " + CACHE_CONTROL_CACHE)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };
}
