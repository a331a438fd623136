/*
 * Stores the application context in a static field during onCreate, so code without its own
 * Context can reach it through getAppContext.
 */
package com.raldeto.cps.app;

import android.app.Application;
import android.content.Context;

import com.tencent.bugly.crashreport.inner.InnerAPI;

/**
 * 应用入口：保存全局 Context（接口请求、缓存目录、设备信息均经 getAppContext 取得）
 */
public class GameApplication extends Application {

    /**
     * Null until onCreate runs, so any call made before then gets null.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // 提现详情页用 Bugly 持有的 Context 打开图片浏览
        InnerAPI.context = appContext;
    }
}
