/*
 * An empty RelativeLayout subclass that only forwards its Context to the parent constructor.
 */
package com.raldeto.cps.widget;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * 引导浮层（页面中仅声明字段，暂未使用）
 */
public class GuideView extends RelativeLayout {

    public GuideView(Context context) {
        super(context);
    }
}
