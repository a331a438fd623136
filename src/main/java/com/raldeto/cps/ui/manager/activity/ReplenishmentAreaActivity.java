/*
 * Shows a paged, pull-to-refresh list of games and opens a game's details when one is tapped.
 * initView sets up the list and asks the presenter for the first page. The presenter answers
 * through getMessagesSuccess or getMessagesFail. A pull down clears the list and requests page 1;
 * a pull up requests the next page. Empty pages and failures roll pagination.page back, so the
 * next pull asks for the same page again.
 */
package com.raldeto.cps.ui.manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.DisplayUtil;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.GameInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.bean.ReplenishmentAreaInfo;
import com.raldeto.cps.ui.manager.adapter.GameReplenishmentAreaAdapter;
import com.raldeto.cps.ui.manager.contract.ReplenishmentAreaContract;
import com.raldeto.cps.ui.manager.presenter.ReplenishmentAreaPresenter;
import com.raldeto.cps.widget.FullListView;

public class ReplenishmentAreaActivity extends BaseActivity<ReplenishmentAreaPresenter> implements AdapterView.OnItemClickListener, ReplenishmentAreaContract.View, PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.full_list_view)
    FullListView fullListView;

    /**
     * Opens this screen from any activity; no extras are passed.
     */
    public static void startAction(Activity mContext) {
        Intent intent = new Intent(mContext, ReplenishmentAreaActivity.class);
        mContext.startActivity(intent);
    }


    //列表样式
    ListView listView;
    GameReplenishmentAreaAdapter adapter;

    //分页参数对象
    Pagination pagination;
    View footView;

    @Override
    public int getLayoutId() {
        return R.layout.act_replenishment_area;
    }

    @Override
    public void initView() {
        initTitle();
        initViewPage();
        loadData(true);
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        showTitle("高分成专区", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    private void initViewPage() {
        // pagination.page starts at 1 and is the only part of the pagination object that this
        // class changes.
        pagination = new Pagination(1, 20);
        fullListView.setDividerColor(getResources().getColor(R.color.divider_color), DisplayUtil.dip2px(1f));
        listView = fullListView.getPullListView().getRefreshableView();
        listView.setDividerHeight(0);
        adapter = new GameReplenishmentAreaAdapter(mContext);
        listView.setAdapter(adapter);
        // BOTH enables pull down (refresh) and pull up (load more), which arrive as the two
        // callbacks below.
        fullListView.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        fullListView.getPullListView().setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
    }

    private void loadData(boolean isShowDialog) {
        // Results come back asynchronously through getMessagesSuccess or getMessagesFail.
        mPresenter.getGameList(isShowDialog, pagination);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // 下拉刷新
        adapter.clearData();
        pagination.page = 1;
        loadData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // 加载更多
        pagination.page++;
        loadData(false);
    }

    @Override
    public void getMessagesSuccess(ReplenishmentAreaInfo gameInfos) {
        // Stops the refresh spinner whether or not the page has items.
        fullListView.getPullListView().onRefreshComplete();
        // An empty first page shows the no-data view. The footer is inflated on first use, and on
        // later empty first pages it is detached instead.
        if (pagination.page == 1 && (gameInfos.getList() == null || gameInfos.getList().size() == 0)) {
            fullListView.showNoDataView();
            if (footView == null) {
                footView = LayoutInflater.from(this).inflate(R.layout.lv_bottom, null);
            } else {
                listView.removeFooterView(footView);
            }
        } else {
            fullListView.showDataView();
            if (gameInfos.getList() != null) {
                adapter.addData(gameInfos.getList());
            }

            // An empty later page adds the footer once to mark the end of the list. A page with items
            // makes sure it is detached.
            if (gameInfos.getList() == null || gameInfos.getList().size() == 0) {
                // For example, when page 3 comes back empty the counter returns to 2, so the next
                // pull up asks for page 3 again.
                pagination.page--;
                listView.removeFooterView(footView);
                listView.addFooterView(footView);
            } else {
                if (footView == null) {
                    footView = LayoutInflater.from(this).inflate(R.layout.lv_bottom, null);
                } else {
                    listView.removeFooterView(footView);
                }
            }
        }

    }


    @Override
    public void getMessagesFail() {
        fullListView.getPullListView().onRefreshComplete();
        // Undoes the increment from a pull up; page 1 is never lowered below 1.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position counts the pull-to-refresh header
        ReplenishmentAreaInfo.ListBean item = (ReplenishmentAreaInfo.ListBean) adapter.getItem(position - 1);
        GameInfo.ListBean listBean = new GameInfo.ListBean();
        listBean.setGameId(item.getGameId());
        // The numeric fields arrive as strings, and Integer.parseInt throws NumberFormatException
        // when one is not an integer.
        listBean.setGameType(Integer.parseInt(item.getGameType()));
        listBean.setGameName(item.getGameName());
        listBean.setGameIcon(item.getGameIcon());
        listBean.setGameClassType(item.getGameClassType());
        listBean.setDeviceType(Integer.parseInt(item.getDeviceType()));
        listBean.setCommissionedRatio(item.getCommissionedRatio());
        listBean.setReleaseTime(item.getReleaseTime());
        listBean.setDiscountRatio(item.getDiscountRatio());
        listBean.setAndroidDownUrl(item.getAndroidDownUrl());
        listBean.setIosDownUrl(item.getIosDownUrl());
        listBean.setGameStatus(Integer.parseInt(item.getGameStatus()));
        // The ListBean carries the copied fields to GameDetailActivity together with the game id
        // and name.
        GameDetailActivity.startAction(mContext, listBean.getGameId(),listBean.getGameName(),listBean);
    }
}
