/*
 * Pairs an integer type code with the label shown for it. Both are set once in the constructor and
 * never change.
 */
package com.raldeto.cps.bean;

/**
 * 本地选项：类型值与显示文字
 */
public class SelectTypeInfo {

    private int type;
    private String content;

    public SelectTypeInfo(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
