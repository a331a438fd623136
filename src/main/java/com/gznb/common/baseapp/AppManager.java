/*
 * Eager singleton that tracks live Activities in creation order and keeps the application Context
 * from the latest registration; finishAllActivity ends every tracked Activity.
 */
package com.gznb.common.baseapp;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理，BaseActivity 创建时加入、销毁时移除；同时记下应用的 Context 供无 Context 的工具类使用。
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    /**
     * Null until the first addActivity call.
     */
    private static Context appContext;
    private final List<Activity> activityStack = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public void addActivity(Activity activity) {
        appContext = activity.getApplicationContext();
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 移出栈并结束该 Activity（已在结束中的不再调用 finish）
     */
    public void finishActivity(Activity activity) {
        removeActivity(activity);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束所有 Activity，包括调用者自己
     */
    public void finishAllActivity() {
        // Iterates over a copy because finishActivity removes entries from activityStack, which
        // would otherwise break the loop with a ConcurrentModificationException. The later
        // removeActivity calls from onDestroy find nothing left to remove.
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
        activityStack.clear();
    }
}
