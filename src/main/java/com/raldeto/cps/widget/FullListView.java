/*
 * Compound view that stacks a pull-to-refresh list and an empty-state panel, both inflated from
 * full_list_view, inside a RelativeLayout that fills this view. Pull refreshing starts disabled.
 * Owners either call setRefreshMode or take the inner PullToRefreshListView from getPullListView
 * to set modes, listeners and adapters directly. The show and hide methods only flip the
 * visibility of the two children, so callers choose which state to present after each load.
 */
package com.raldeto.cps.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raldeto.cps.R;
import com.raldeto.cps.interfaces.CommonCallBack;

public class FullListView extends RelativeLayout {
    private PullToRefreshListView pullListView;
    private LinearLayout noDataView;
    private ImageView noDataImage;
    private TextView noDataText;
    private ListView listView;
    Context mContext;
    private CommonCallBack refreshCallBack;

    public void setRefreshCallBack(CommonCallBack refreshCallBack) {
        this.refreshCallBack = refreshCallBack;
    }

    public FullListView(Context context) {
        super(context);
        initView(context);
    }

    public FullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;

        // Inflated with a null parent, so the root's own layout params are dropped and replaced by
        // the MATCH_PARENT params passed to addView below.
        View scrollView = LayoutInflater.from(mContext).inflate(R.layout.full_list_view, null);

        pullListView = (PullToRefreshListView) scrollView.findViewById(R.id.refreshListView);

        //设置刷新模式，禁止下拉刷新加载
        pullListView.setMode(PullToRefreshBase.Mode.DISABLED);

        listView = pullListView.getRefreshableView();

        // Default divider height of 2 pixels, which setDividerColor can replace.
        listView.setDividerHeight(2);

        noDataView = (LinearLayout) scrollView.findViewById(R.id.no_data_view);
        noDataImage = (ImageView) scrollView.findViewById(R.id.no_data_image);
        noDataText = (TextView) scrollView.findViewById(R.id.no_data_text);

        // Default empty-state icon; showNoDataView(int, String) swaps both the icon and the text.
        noDataImage.setImageResource(R.drawable.no_data_icon);

        addView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    //设置刷新模式
    public void setRefreshMode(PullToRefreshBase.Mode refreshMode) {
        pullListView.setMode(refreshMode);
    }

    public PullToRefreshListView getPullListView() {
        return pullListView;
    }

    //数据为空提示
    public void showNoDataView(int imageId, String tip) {
        noDataView.setVisibility(VISIBLE);

        noDataImage.setImageResource(imageId);
        noDataText.setText(tip);
    }

    /**
     * Only reveals the empty panel and leaves the list's visibility as it was, so after
     * showNoNetworkView the list stays hidden.
     */
    public void showNoDataView() {
        noDataView.setVisibility(VISIBLE);
    }

    /**
     * Unlike showDataView, passing true keeps the list visible beneath the panel as well; false
     * behaves like hideNoDataView.
     */
    public void showNoDataView(boolean isShowNoData) {
        if (isShowNoData) {
            noDataView.setVisibility(VISIBLE);
            pullListView.setVisibility(VISIBLE);
        } else {
            noDataView.setVisibility(GONE);
            pullListView.setVisibility(VISIBLE);
        }
    }

    public void hideNoDataView() {
        noDataView.setVisibility(GONE);
        pullListView.setVisibility(VISIBLE);
    }

    //显示有数据布局
    public void showDataView() {
        pullListView.setVisibility(VISIBLE);
        noDataView.setVisibility(GONE);
    }

    //网络异常时隐藏数据列表和空数据布局
    public void showNoNetworkView() {
        // Hides both children and leaves the area blank; hideNoNetworkView brings back only the
        // list.
        pullListView.setVisibility(GONE);
        noDataView.setVisibility(GONE);
    }

    //重新显示数据列表
    public void hideNoNetworkView() {
        pullListView.setVisibility(VISIBLE);
    }

    //设置listView分割线高度和颜色
    public void setDividerColor(int color, int dividerHeight) {
        // The int is a color value wrapped in a ColorDrawable, not a resource id; the height is in
        // pixels.
        listView.setDivider(new ColorDrawable(color));
        listView.setDividerHeight(dividerHeight);
    }

    //设置listView分割线高度和颜色
    public void setDividerColor(Drawable color, int dividerHeight) {
        listView.setDivider(color);
        listView.setDividerHeight(dividerHeight);
    }
}
