/*
 * Holds a single unread count, kept as a string for callers to parse.
 */
package com.raldeto.cps.bean;

/**
 * 未读数量（getUnReadNoticeCount / getUnReadAnnouncementCount）
 */
public class MessageNumInfo {

    private String count;

    public String getCount() {
        return count;
    }
}
