/*
 * PullToRefreshScrollView subclass that turns off fading edges in each of its four constructors.
 * It also holds a gesture detector whose listener answers whether a scroll moved further
 * vertically than horizontally.
 */
package com.raldeto.cps.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * PullToRefreshScrollView的扩展类
 */
public class MyPullToRefreshScrollView extends PullToRefreshScrollView {

    /**
     * Created once per view, with YScrollDetector supplying the onScroll result.
     */
    private GestureDetector mGestureDetector = new GestureDetector(new YScrollDetector());

    View.OnTouchListener mGestureListener;

    public MyPullToRefreshScrollView(Context context) {
        super(context);
        setFadingEdgeLength(0);
    }

    public MyPullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFadingEdgeLength(0);
    }

    public MyPullToRefreshScrollView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
        setFadingEdgeLength(0);
    }

    public MyPullToRefreshScrollView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle animStyle) {
        super(context, mode, animStyle);
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    //纵向滑动距离大于横向时返回true
    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The distances are deltas since the previous scroll event. For example, dx 3 and dy
            // -8 give 8 > 3, so the result is true; equal magnitudes give false.
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                return true;
            }
            return false;
        }
    }

}
