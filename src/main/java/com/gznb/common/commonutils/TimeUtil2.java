/*
 * Computes the local-midnight start of today, yesterday, this week, this month and last month.
 * Every result starts from the Calendar that today() truncates to 00:00:00.000 in the default time
 * zone.
 */
package com.gznb.common.commonutils;

import java.util.Calendar;
import java.util.Date;

/**
 * 常用起始时间（均为当地 0 点）
 */
public class TimeUtil2 {

    private static Calendar today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** 今天 0 点 */
    public static Date getDayBegin() {
        return today().getTime();
    }

    /** 昨天 0 点 */
    public static Date getBeginDayOfYesterday() {
        Calendar c = today();
        c.add(Calendar.DAY_OF_MONTH, -1);
        return c.getTime();
    }

    /** 本周一 0 点 */
    public static Date getBeginDayOfWeek() {
        Calendar c = today();
        // The week is Monday-based whatever the locale. DAY_OF_WEEK runs from Sunday = 1 to
        // Saturday = 7, so Monday (2) goes back 0 days, Saturday (7) goes back 5 and Sunday (1)
        // goes back 6.
        int offset = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -offset);
        return c.getTime();
    }

    /** 本月 1 号 0 点 */
    public static Date getBeginDayOfMonth() {
        Calendar c = today();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    /** 上月 1 号 0 点 */
    public static Date getBeginDayOfLastMonth() {
        Calendar c = today();
        // The day is set to 1 before going back a month, so the result is always the 1st.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -1);
        return c.getTime();
    }
}
