// Stand-in for SectorMenu's SectorMenuButton: a round main button (the first ButtonData) that opens and closes a column
// of round item buttons above it (the other ButtonData); tapping an item closes the column and reports its index.
package com.rance.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class SectorMenuButton extends LinearLayout {
    private ButtonEventListener listener;
    private boolean expanded;

    public SectorMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }

    /** The first entry is the main button; the others are the items, shown bottom-up in list order. */
    public void setButtonDatas(List<ButtonData> buttonDatas) {
        removeAllViews();
        expanded = false;
        for (int i = buttonDatas.size() - 1; i >= 0; i--) {
            View b = button(buttonDatas.get(i), i);
            b.setVisibility(i == 0 ? VISIBLE : GONE);
        }
    }

    public void setButtonEventListener(ButtonEventListener listener) {
        this.listener = listener;
    }

    private View button(ButtonData d, final int index) {
        float dp = getResources().getDisplayMetrics().density;
        View v;
        if (d.iconResId != 0) {
            ImageView iv = new ImageView(getContext());
            iv.setImageResource(d.iconResId);
            int p = (int) (d.iconPaddingDp * dp);
            iv.setPadding(p, p, p, p);
            v = iv;
        } else {
            TextView tv = new TextView(getContext());
            tv.setText(TextUtils.join("\n", d.texts));
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            v = tv;
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(d.backgroundColor);
        v.setBackground(bg);
        int size = (int) ((index == 0 ? 56 : 48) * dp);
        LayoutParams lp = new LayoutParams(size, size);
        lp.topMargin = (int) (8 * dp);
        addView(v, lp);
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (index == 0) {
                    setExpanded(!expanded);
                } else {
                    setExpanded(false);
                    if (listener != null) {
                        listener.onButtonClicked(index);
                    }
                }
            }
        });
        return v;
    }

    private void setExpanded(boolean expand) {
        expanded = expand;
        for (int i = 0; i < getChildCount() - 1; i++) {
            // Items simply become visible in a straight column in this stub. SectorMenu's
            // SectorMenuButton instead animates them out along an arc around the main button.
            getChildAt(i).setVisibility(expand ? VISIBLE : GONE);
        }
        if (listener != null) {
            if (expand) {
                listener.onExpand();
            } else {
                listener.onCollapse();
            }
        }
    }
}
