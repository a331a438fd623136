/*
 * Shows adapter items in one horizontally scrolling row: an inner GridView gets one column per
 * item and an explicit pixel width, and the outer HorizontalScrollView scrolls it. setAdapter must
 * run before setSelect, since it sets the item width that scrolling uses.
 */
package com.raldeto.cps.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 横向单行列表：GridView 列数等于条目数，每列宽 itemSize（按 dp 计，乘以屏幕密度），外层横向滚动
 */
public class HorizontalView extends HorizontalScrollView {

    private GridView gridView;
    private int itemSize;

    public HorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        gridView = new GridView(context);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // GridView 放在 LinearLayout 中，宽度才按 LayoutParams 计算
        LinearLayout container = new LinearLayout(context);
        container.addView(gridView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(container);
    }

    public void setAdapter(int itemSize, BaseAdapter adapter) {
        // Converts dp to pixels: with itemSize 60 and density 2.0 each column is 120 px, and five
        // items make the grid 600 px wide. The column count is fixed here, so a changed adapter
        // count needs another call.
        this.itemSize = (int) (itemSize * getResources().getDisplayMetrics().density);
        int count = adapter.getCount();
        gridView.setNumColumns(count);
        gridView.setColumnWidth(this.itemSize);
        gridView.getLayoutParams().width = this.itemSize * count;
        gridView.setAdapter(adapter);
        gridView.requestLayout();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }

    /**
     * 将第 position 项滚动到可见区域中间
     */
    public void setSelect(int position) {
        // Centres the item: with a 720 px view and 120 px items, position 4 scrolls to 480 - 300 =
        // 180. Early positions would go negative and are clamped to 0.
        smoothScrollTo(Math.max(0, position * itemSize - (getWidth() - itemSize) / 2), 0);
    }
}
