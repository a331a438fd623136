/*
 * Lists the user's messages in a pull-to-refresh list that loads page by page through
 * MessageListPresenter. It adds a swipe-out delete action, a header button that marks everything
 * read, and item clicks that mark one message read before opening a screen chosen by its type. The
 * shared Pagination object ties the flow together: the refresh handlers set its page, loadData
 * asks the presenter for that page, and the success and failure callbacks either replace or append
 * the adapter's rows or roll the page back.
 */
package com.raldeto.cps.ui.manager.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;

import com.gnet.uc.swipe.listview.SwipeMenu;
import com.gnet.uc.swipe.listview.SwipeMenuCreator;
import com.gnet.uc.swipe.listview.SwipeMenuItem;
import com.gnet.uc.swipe.listview.SwipeMenuListView;
import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.DisplayUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.MessageInfo;
import com.raldeto.cps.bean.NoticeInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.ui.manager.adapter.MessageNewAdapter;
import com.raldeto.cps.ui.manager.contract.MessageListContract;
import com.raldeto.cps.ui.manager.presenter.MessageListPresenter;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DialogUtil;
import com.raldeto.cps.widget.FullListView;

public class MessageListActivity extends BaseActivity<MessageListPresenter> implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2, MessageListContract.View {

    @BindView(R.id.refreshListView)
    FullListView refreshListView;
    MessageNewAdapter messageNewAdapter;
    SwipeMenuListView messageListView;
    /**
     * Its page field is the only paging state; the refresh handlers, the mark-all action and the
     * fail callback all change it around a load.
     */
    Pagination pagination;

    @Override
    public int getLayoutId() {
        return R.layout.act_message;
    }

    @Override
    public void initView() {
        showTitle("消息", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both directions are enabled: pull-down reloads from page 1 and pull-up fetches the next
        // page.
        refreshListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setDividerColor(getResources().getColor(R.color.divider_color), DisplayUtil.dip2px(1));
        refreshListView.getPullListView().setOnRefreshListener(this);
        refreshListView.getPullListView().setOnItemClickListener(this);
        // The inner refreshable view is a SwipeMenuListView, which the swipe menu setup below
        // depends on.
        messageListView = (SwipeMenuListView) refreshListView.getPullListView().getRefreshableView();
        pagination = new Pagination(1, 20);
        messageNewAdapter = new MessageNewAdapter(mContext);
        messageListView.setAdapter(messageNewAdapter);
        initSwipeMenuListView();
        // This must run after the adapter is set, because the presenter's results are written into
        // messageNewAdapter.
        loadData();

        showRightBtn("一键已读", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends an empty id with true as the first argument; once it completes, the list
                // is reloaded from page 1, so the cleared and refilled rows show the new state.
                DataRequestUtil.getInstance(mContext).opetateMessageById(true, 2, "", 1, new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        pagination.page = 1;
                        loadData();
                    }
                });
            }
        });

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initSwipeMenuListView() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                // set item background
                deleteItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red)));
                // set item width
                deleteItem.setWidth(DisplayUtil.dip2px(71));
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(15);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        messageListView.setMenuCreator(creator);
        // listen for menu item clicks
        messageListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener1() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the delete item, the only item the creator adds.
                switch (index) {
                    case 0:
                        // The swipe callback's position is used directly as the adapter index,
                        // unlike onItemClick, which subtracts one.
                        final MessageInfo.ListBean item = (MessageInfo.ListBean) messageNewAdapter.getItem(position);
                        DialogUtil.showEnsureDialogView(mContext, "消息操作", "确定要删除此消息吗？", new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                // This is sent only after the user confirms. The row leaves the
                                // adapter only when the request's callback runs, and the empty
                                // view comes back if it was the last row.
                                DataRequestUtil.getInstance(mContext).opetateMessageById(true, 2, item.getId(), 0, new CommonCallBack() {
                                    @Override
                                    public void getCallBack() {
                                        messageNewAdapter.removeItemById(item.getId());
                                        refreshListView.showNoDataView(messageNewAdapter.getCount() == 0);
                                    }
                                });
                            }
                        });
                        break;
                }
                return false;
            }
        });
    }


    private void loadData() {
        mPresenter.getMessageList(false, "", pagination);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position runs one ahead of the adapter index, so the first message arrives as
        // position 1 and maps to item 0.
        final MessageInfo.ListBean item = (MessageInfo.ListBean) messageNewAdapter.getItem(position - 1);
        // The request goes out before any navigation, and the next screen opens only inside its
        // callback.
        DataRequestUtil.getInstance(mContext).opetateMessageById(true, 2, item.getId(), 1, new CommonCallBack() {
            @Override
            public void getCallBack() {
                messageNewAdapter.setCurrentMessageId(item.getId());
                // Types other than 1, 2, 4 and 5 still get the request and are set as current in
                // the adapter, but they open no screen.
                switch (item.getType()) {
                    case 1:
                        // The id, title and content are copied into the notice bean that the
                        // detail screen shows.
                        NoticeInfo.ListBean noticeInfo = new NoticeInfo.ListBean();
                        noticeInfo.setId(item.getId());
                        noticeInfo.setTitle(item.getTitle());
                        noticeInfo.setContent(item.getContent());
                        MessageDetailActivity.startAction(mContext, noticeInfo);
                        break;
                    case 2:
                        RechargeDetailActivity.startAction(mContext, item.getFk(), item.getId());
                        break;
                    case 4:
                        //提现
                        WithdrawDetailActivity.startAction(mContext, item.getFk(), item.getId(), "1");
                        break;
                    case 5:
                        //米币兑换
                        WithdrawDetailActivity.startAction(mContext, item.getFk(), item.getId(), "3");
                        break;
                }
            }
        });
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Going back to page 1 makes getMessageListSuccess clear the old rows before adding the
        // new ones.
        pagination.page = 1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is raised before the request; if the request fails, getMessageListFail lowers
        // it again so the next pull retries the same page. For example, page 2 fails, the page
        // returns to 1, and the next pull asks for 2 again.
        pagination.page++;
        loadData();
    }

    @Override
    public void getMessageListSuccess(MessageInfo messageInfo) {
        refreshListView.getPullListView().onRefreshComplete();
        // Only the first page replaces the list and decides the empty view. Later pages are
        // appended, so an empty later page keeps the existing rows and shows no empty view.
        if (pagination.page == 1) {
            messageNewAdapter.clearData();
            refreshListView.showNoDataView(messageInfo.getList() == null || messageInfo.getList().size() == 0);
        }
        messageNewAdapter.addData(messageInfo.getList());
    }

    @Override
    public void getMessageListFail() {
        refreshListView.getPullListView().onRefreshComplete();
        // Page 1 is never lowered, so the page stays at 1 or above.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }
}
