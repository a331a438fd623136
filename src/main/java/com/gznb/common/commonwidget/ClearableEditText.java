/*
 * An EditText that swaps its right compound drawable between the one set in XML and a clear icon.
 * Text and focus changes re-run updateClear. A tap in the icon's strip empties the text, which
 * triggers updateClear again and restores the original drawable.
 */
package com.gznb.common.commonwidget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击清空
 */
public class ClearableEditText extends EditText {
    private Drawable clearDrawable;
    private Drawable rightDrawable;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        // Index 2 is the right drawable; it is kept so it can be restored when the clear icon
        // hides.
        rightDrawable = getCompoundDrawables()[2];
        clearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is square and scales with the font: 40px text gives a 48px icon.
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        updateClear();
    }

    private void updateClear() {
        // TextView's constructor already sets text and calls onTextChanged before clearDrawable is
        // assigned, so this guard is needed.
        if (clearDrawable == null) {
            return;
        }
        Drawable[] d = getCompoundDrawables();
        Drawable right = isFocused() && length() > 0 ? clearDrawable : rightDrawable;
        // The drawables are replaced only when they differ, which avoids needless relayout.
        if (d[2] != right) {
            setCompoundDrawables(d[0], d[1], right, d[3]);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClear();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit strip is measured from the right edge: with width 600, paddingRight 20 and a
        // 48px icon, taps at x 532 or more are accepted. The event still goes to super so focus
        // and cursor handling continue.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clearDrawable
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
