/*
 * Menu entry built in code: a title and an icon resource id, both fixed at construction.
 */
package com.raldeto.cps.bean;

/**
 * 首页菜单项（本地构造）：标题与图标资源
 */
public class HomeBean {

    private String title;
    private int icon;

    public HomeBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
