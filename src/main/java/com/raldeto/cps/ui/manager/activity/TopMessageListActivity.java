/*
 * Lists pinned notices in a pull-to-refresh list, twenty per page. Pulling down clears the adapter
 * and asks the presenter for page 1, and pulling up asks for the next page. The presenter answers
 * through getMessagesSuccess or getMessagesFail, which end the refresh animation and keep the
 * Pagination page in step with what the adapter actually holds. The right-hand button marks
 * messages read on the server and then reloads from page 1.
 */
package com.raldeto.cps.ui.manager.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.DisplayUtil;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.NoticeInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.ui.manager.adapter.TopMessageAdapter;
import com.raldeto.cps.ui.manager.contract.MessageContract;
import com.raldeto.cps.ui.manager.presenter.MessagePresenter;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.widget.FullListView;

import java.util.List;

public class TopMessageListActivity extends BaseActivity<MessagePresenter> implements AdapterView.OnItemClickListener, MessageContract.View, PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.full_list_view)
    FullListView fullListView;

    ListView listView;
    TopMessageAdapter topMessageAdapter;
    /**
     * Shared by every load path; its page field is moved forward by pull-up, reset to 1 by
     * refresh, and moved back by a failed load.
     */
    Pagination pagination;

    @Override
    public int getLayoutId() {
        return R.layout.act_top_message_list;
    }

    @Override
    public void initView() {
        showTitle("置顶公告", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // initViewPage must run before loadData, since it creates the adapter and the Pagination
        // that the load passes to the presenter.
        initViewPage();
        loadData();
        showRightBtn("一键已读", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the server confirms, the list is rebuilt from page 1 so that items already
                // loaded are not shown twice.
                DataRequestUtil.getInstance(mContext).opetateMessageById(true, 1, "", 1, new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        topMessageAdapter.clearData();
                        pagination.page = 1;
                        loadData();
                    }
                });
            }
        });
    }

    private void loadData() {
        // The Pagination object itself is handed to the presenter, so the page number the request
        // uses is whatever this activity last set.
        mPresenter.getMessages(-1, 1, -1, pagination);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViewPage() {
        fullListView.setDividerColor(getResources().getColor(R.color.transparent), DisplayUtil.dip2px(8));
        listView = fullListView.getPullListView().getRefreshableView();
        topMessageAdapter = new TopMessageAdapter(mContext);
        listView.setAdapter(topMessageAdapter);
        // Mode BOTH enables pull-down refresh and pull-up paging, which arrive at the two
        // OnRefreshListener2 callbacks below.
        fullListView.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        fullListView.getPullListView().setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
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
        // Moves to the next page before loading; if that load fails, getMessagesFail undoes the
        // step.
        pagination.page++;
        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is one ahead of the adapter index, so list position 1 reads adapter
        // item 0.
        NoticeInfo.ListBean item = (NoticeInfo.ListBean) topMessageAdapter.getItem(position - 1);
        // Marks the item read locally and records it as the current message in the adapter before
        // opening its detail screen.
        item.setIsRead("1");
        topMessageAdapter.setCurrentMessageId(item.getId());
        NoticeDetailActivity.startAction(mContext, item.getId());
    }

    @Override
    public void getMessagesSuccess(List<NoticeInfo.ListBean> noticeInfos) {
        fullListView.getPullListView().onRefreshComplete();
        // Only an empty first page shows the no-data view. An empty later page takes the else
        // branch and adds nothing, so items already shown stay visible.
        if (pagination.page == 1 && (noticeInfos == null || noticeInfos.size() == 0)) {
            fullListView.showNoDataView();
        } else {
            fullListView.showDataView();
            topMessageAdapter.addData(noticeInfos);
        }
    }

    @Override
    public void getMessagesFail() {
        fullListView.getPullListView().onRefreshComplete();
        // Rolls back the increment from a failed pull-up. For example, if page 3 fails the page
        // returns to 2, and the next pull-up asks for 3 again. Page 1 is never lowered.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }
}
