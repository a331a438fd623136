/*
 * Reports whether this call came within 500 ms of the previous call, using one shared timestamp
 * guarded by the class lock.
 */
package com.raldeto.cps.util;

/**
 *常用工具类
 */
public class DoubleClickUtil {

    private static long lastClickTime;// 记录上一次点击的时间
    private static final int SPACE_TIME = 500;// 初始化触发快速点击的事件间隔

    public synchronized static boolean isDoubleClick() {
        boolean isFlag;
        long currentTime = System.currentTimeMillis();// 记录当前的点击的时间
        if (currentTime - lastClickTime > SPACE_TIME) {
            isFlag = false;
        }else {
            isFlag = true;
        }
        // Updated on every call, so taps at 0, 400 and 800 ms each count as double clicks.
        lastClickTime=currentTime;
        return isFlag;
    }
}
