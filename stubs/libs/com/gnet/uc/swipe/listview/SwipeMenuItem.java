// Stand-in for the SwipeMenuListView library's SwipeMenuItem: one button of a row's menu (background, size, title).
package com.gnet.uc.swipe.listview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

public class SwipeMenuItem {
    Drawable background;
    int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    int height = ViewGroup.LayoutParams.MATCH_PARENT;
    String title;
    int titleSize = 15;
    int titleColor = Color.BLACK;

    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    /** In pixels. */
    public void setWidth(int width) {
        this.width = width;
    }

    /** In pixels, or a ViewGroup.LayoutParams constant. */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** In sp. */
    public void setTitleSize(int size) {
        titleSize = size;
    }

    public void setTitleColor(int color) {
        titleColor = color;
    }
}
