/*
 * TextView preset as a title: one line, long text cut with a trailing ellipsis, and bold added on
 * top of the typeface set by attributes.
 */
package com.gznb.common.commonwidget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 标题文字：单行、加粗、超出省略
 */
public class TitleTextView extends TextView {

    public TitleTextView(Context context) {
        this(context, null);
    }

    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        // Passing getTypeface() keeps any font family from the XML attributes and only adds bold.
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
