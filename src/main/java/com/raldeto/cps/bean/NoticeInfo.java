/*
 * Holds the announcement list, and the same ListBean type also serves as a single announcement's
 * detail, so list rows and details share fields. Id, title, content and read flag have setters.
 * Code can therefore build or update an entry locally, for example marking it read with
 * setIsRead("1").
 */
package com.raldeto.cps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公告列表（getAnnouncements）；ListBean 也是公告详情（getAnnouncementDetail）
 */
public class NoticeInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 经 Intent 与 EventBus 传递，需可序列化
     */
    public static class ListBean implements Serializable {
        private String id;
        /**
         * Kept as text, so match with a string comparison such as "1".equals(type), not
         * numerically.
         */
        private String type;//"1"新游 "2"活动 "3"下架 "4"换包 "5"官方 "7"充值
        private String title;
        private String content;//HTML
        private String createTime;//秒
        private String isRead;//"1" 已读

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }
    }
}
