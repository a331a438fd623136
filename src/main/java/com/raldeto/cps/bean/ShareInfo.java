/*
 * Carries the text, image and link values used for sharing, each a string read through a getter.
 * Nothing in the class sets them, so any field the source leaves out stays null.
 */
package com.raldeto.cps.bean;

/**
 * 分享信息（getShareInfo）
 */
public class ShareInfo {

    private String title;
    private String content;
    private String imgUrl;
    private String shareUrl;
    private String regUrl;
    private String logo;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getRegUrl() {
        return regUrl;
    }

    public String getLogo() {
        return logo;
    }
}
