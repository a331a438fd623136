/*
 * Holds the message box list; each entry has an id, a related record id, a numeric type, title,
 * content, time in seconds and a read flag. The read flag is the only field with a setter, so an
 * entry can be marked read locally, for example with setIsRead("1"), without reloading the list.
 */
package com.raldeto.cps.bean;

import java.util.List;

/**
 * 消息盒子（getNotices）
 */
public class MessageInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String fk;//关联记录id（充值/提现/寄售）
        private int type;//1官方 2充值 3公告 4提现 5寄售 6新游 7下架 8活动
        private String title;
        private String content;
        private String time;//秒
        private String isRead;//"1" 已读

        public String getId() {
            return id;
        }

        public String getFk() {
            return fk;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }
    }
}
