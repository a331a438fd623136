/*
 * Builds a second OkHttp client and Retrofit instance pointed at the R.string.game_api_server base
 * URL and hands out its own ApiService proxy. The setup matches Api: a cache-rewrite interceptor
 * used at both application and network level, per-request identity headers, body logging and a 100
 * MiB disk cache. Its headers add a "channel" header carrying the same agent value as "agent".
 * getDefault creates the instance once under key 0 in a static array separate from Api's, so the
 * two clients never share interceptors or connection pools.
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

public class GameApi {
  /**
   * Millisecond timeouts: 30000 is 30 seconds for both connecting and reading.
   */
  public static final int CONNECT_TIME_OUT = 30000;
  public static final int READ_TIME_OUT = 30000;
  /**
   * One year in seconds: 31,536,000.
   */
  private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 365;    //缓存时间
  /**
   * Becomes "only-if-cached, max-stale=31536000" and is used whenever the device reports no
   * connection.
   */
  private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;
  private static final String CACHE_CONTROL_AGE = "max-age=0";
  public ApiService movieService;
  public Retrofit retrofit;

  private GameApi() {
    new HttpLoggingInterceptor();
    // Body-level logging writes full headers and bodies through LogUtils.loge.
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
      @Override
      public void log(String message) {
        LogUtils.loge(message);
      }
    });
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

    File cacheFile = new File(GameApplication.getAppContext().getCacheDir(), "cache");

    // The cache uses the same "cache" directory as Api, capped at 104,857,600 bytes.
    Cache cache = new Cache(cacheFile, 1024 * 1024 * 100); //100Mb

    //添加公共请求头
    Interceptor headerInterceptor = new Interceptor() {
      @Override
      public okhttp3.Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Each value is read at call time. "channel" and "agent" both come from
        // DataUtil.getCurrentAgent, so they always carry the same string.
        Request.Builder requestBuilder = originalRequest.newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Cache-Control", getCacheControl())
                .addHeader("device-type", "1")
                .addHeader("device-version", String.valueOf(DeviceUtil.getVersionCode(GameApplication.getAppContext())))
                .addHeader("IMEI", DeviceUtil.getDeviceId(GameApplication.getAppContext()))
                .addHeader("username", SPUtils.getUserName(GameApplication.getAppContext()))
                .addHeader("userid", DataUtil.getUserId(GameApplication.getAppContext()))
                .addHeader("token", DataUtil.getToken(GameApplication.getAppContext()))
                .addHeader("agent", DataUtil.getCurrentAgent(GameApplication.getAppContext()))
                .addHeader("channel", DataUtil.getCurrentAgent(GameApplication.getAppContext()));


        Request request = requestBuilder.build();
        return chain.proceed(request);
      }
    };

    // The cache rewrite is added first, so it reads the request before the header interceptor adds
    // Cache-Control. Its network-level copy then sees that header and shapes what the cache
    // stores. Logging comes last and shows the final headers.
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

    // The resource value must end in "/" for Retrofit to accept it; paths in ApiService resolve
    // against this host.
    retrofit = new Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl(GameApplication.getAppContext().getString(R.string.game_api_server))
            .build();

    //创建"网络请求接口"的实例
    movieService = retrofit.create(ApiService.class);

  }

  /**
   * Static and keyed only by 0, so every getDefault call after the first returns the same proxy.
   */
  private static SparseArray<GameApi> sRetrofitManager = new SparseArray<>(HostType.TYPE_COUNT);

  //获取对应的Service
  public static ApiService getDefault() {
    // The first call needs GameApplication's context for the cache directory and base URL string.
    GameApi retrofitManager = sRetrofitManager.get(0);
    if (retrofitManager == null) {
      retrofitManager = new GameApi();
      sRetrofitManager.put(0, retrofitManager);
    }
    return retrofitManager.movieService;
  }

  @NonNull
  public static String getCacheControl() {
    // For example, offline yields "only-if-cached, max-stale=31536000".
    return NetWorkUtils.isNetConnected(GameApplication.getAppContext()) ? CACHE_CONTROL_AGE : CACHE_CONTROL_CACHE;
  }

  /**
   * Initialized before the constructor body runs, which is what lets the builder reference it
   * there.
   */
  private final Interceptor mRewriteCacheControlInterceptor = new Interceptor() {
    @Override
    public Response intercept(Chain chain) throws IOException {
      Request request = chain.request();
      // Empty in the application pass unless the caller set a directive; filled in the network
      // pass.
      String cacheControl = request.cacheControl().toString();
      // Offline only: an empty directive forces the network, any other forces the cache.
      if (!NetWorkUtils.isNetConnected(GameApplication.getAppContext())) {
        request = request.newBuilder()
                .cacheControl(TextUtils.isEmpty(cacheControl) ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE)
                .build();
      }
      Response originalResponse = chain.proceed(request);
      // Connectivity is re-read here, after the response has arrived.
      if (NetWorkUtils.isNetConnected(GameApplication.getAppContext())) {
        return originalResponse.newBuilder()
                .header("Cache-Control", cacheControl)
                .removeHeader("Pragma")      //清除Pragma头
                .build();
      } else {
        // Offline responses are stamped "public, only-if-cached, max-stale=31536000".
        return originalResponse.newBuilder()
                .header("Cache-Control", "public, " + CACHE_CONTROL_CACHE)
                .removeHeader("Pragma")
                .build();
      }
    }
  };
}
