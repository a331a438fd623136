// Stand-in for the SwipeMenuListView library's pull-to-refresh list: the served PullToRefreshListView whose
// refreshable view is a SwipeMenuListView.
package com.gnet.uc.swipe.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PullToRefreshSwipeMenuListView extends PullToRefreshListView {
    public PullToRefreshSwipeMenuListView(Context context) {
        super(context);
    }

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createListView(Context context, AttributeSet attrs) {
        return new SwipeMenuListView(context, attrs);
    }
}
