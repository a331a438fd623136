/*
 * One announcement category as an id and a name; the two-argument constructor lets code build
 * entries directly, besides those read from a response.
 */
package com.raldeto.cps.bean;

/**
 * 公告分类（getAnnouncementTypes）
 */
public class MessageTypeInfo {

    private String id;
    private String name;

    public MessageTypeInfo() {
    }

    public MessageTypeInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
