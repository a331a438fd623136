/*
 * Shows a pull-to-refresh list of notices of one type, loaded page by page through a
 * MessagePresenter and reported back through the MessageContract callbacks. initView registers
 * with EventBus, builds the list and its Pagination, then loads page 1. Pulling down clears the
 * list and reloads page 1, pulling up requests the next page, and a failed load steps the page
 * back. Tapping a notice marks it read, posts it on EventBus and opens its detail. Each
 * NoticeInfo.ListBean event, including its own post, moves the adapter's current-message marker.
 */
package com.raldeto.cps.ui.manager.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.gznb.common.base.BaseFragment;
import com.gznb.common.commonutils.DisplayUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.NoticeInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.ui.manager.activity.NoticeDetailActivity;
import com.raldeto.cps.ui.manager.adapter.NoticeAdapter;
import com.raldeto.cps.ui.manager.contract.MessageContract;
import com.raldeto.cps.ui.manager.presenter.MessagePresenter;
import com.raldeto.cps.widget.FullListView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NoticeListFragment extends BaseFragment<MessagePresenter>
        implements AdapterView.OnItemClickListener, MessageContract.View, PullToRefreshBase.OnRefreshListener2 {

    /**
     * Holds the notice type as text. setCurrentType must set a number before initView runs,
     * because loadData parses this value with Integer.parseInt.
     */
    private String currentType = "";

    public void setCurrentType(String currentType) {
        this.currentType = currentType;
    }

    @BindView(R.id.full_list_view)
    FullListView fullListView;

    ListView listView;
    NoticeAdapter topMessageAdapter;
    Pagination pagination;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_top_message_list;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // initViewPage must run before loadData, because it creates the Pagination that loadData
        // hands to the presenter.
        initViewPage();
        loadData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadData() {
        // Passes -1 for both isNeesPage and maxId. The page number comes only from the shared
        // Pagination, which the refresh handlers set before each call.
        mPresenter.getMessages(Integer.parseInt(currentType), -1, -1, pagination);
    }

    public void refreshData() {
        // If called before initView has built the adapter, this does nothing and no load starts.
        if (null != topMessageAdapter) {
            topMessageAdapter.clearData();
            pagination.page = 1;
            loadData();
        }
    }

    private void initViewPage() {
        fullListView.setDividerColor(getResources().getColor(R.color.divider_color), DisplayUtil.dip2px(1));
        listView = fullListView.getPullListView().getRefreshableView();
        topMessageAdapter = new NoticeAdapter(mContext);
        listView.setAdapter(topMessageAdapter);
        fullListView.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        fullListView.getPullListView().setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        // Twenty items per page, starting at page 1. The handlers below change only the page
        // number.
        pagination = new Pagination(1, 20);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        topMessageAdapter.clearData();
        pagination.page = 1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Advances the page before loading. getMessagesFail undoes this on failure, so the next
        // pull-up retries the same page.
        pagination.page++;
        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Offsets the position by one before reading the adapter, so the row at position 1 maps to
        // adapter item 0.
        NoticeInfo.ListBean item = (NoticeInfo.ListBean) topMessageAdapter.getItem(position - 1);
        item.setIsRead("1");
        // isRead is set before posting, so subscribers receive the notice already marked read.
        EventBus.getDefault().post(item);
        topMessageAdapter.setCurrentMessageId(item.getId());
        NoticeDetailActivity.startAction(mContext, item.getId());
    }

    /**
     * EventBus calls this on the main thread for each posted NoticeInfo.ListBean. It only moves
     * the adapter's current-message marker and does not change the read flag.
     */
    public void onEventMainThread(NoticeInfo.ListBean event) {
        topMessageAdapter.setCurrentMessageId(event.getId());
    }

    @Override
    public void getMessagesSuccess(List<NoticeInfo.ListBean> notices) {
        fullListView.getPullListView().onRefreshComplete();
        // An empty or null result shows the no-data view only on page 1. For example, if page 3
        // returns an empty list, the rows already shown stay and the empty list still goes to
        // addData.
        if (pagination.page == 1 && (notices == null || notices.size() == 0)) {
            fullListView.showNoDataView();
        } else {
            fullListView.showDataView();
            topMessageAdapter.addData(notices, 1);
        }
    }

    @Override
    public void getMessagesFail() {
        fullListView.getPullListView().onRefreshComplete();
        // Rolls back the increment from onPullUpToRefresh, but never below page 1. A failed load
        // of page 4 leaves page 3, so the next pull-up asks for page 4 again.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

}
