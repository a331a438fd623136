/*
 * Wraps one news item under news_info: title, creation time in seconds and HTML body.
 */
package com.raldeto.cps.bean;

/**
 * 资讯详情（base/news/getNewsDetail）
 */
public class NewsDetailInfo {

    private NewsInfoBean news_info;

    public NewsInfoBean getNews_info() {
        return news_info;
    }

    public static class NewsInfoBean {
        private String title;
        private String creat_date;//秒（接口拼写）
        /**
         * This is markup, so it needs an HTML-capable view or Html parsing rather than plain
         * setText.
         */
        private String content;//HTML

        public String getTitle() {
            return title;
        }

        public String getCreat_date() {
            return creat_date;
        }

        public String getContent() {
            return content;
        }
    }
}
