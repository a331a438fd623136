/*
 * Shows the user's messages in a pull-to-refresh list with paging, swipe-to-delete and
 * tap-to-open. initView builds the list and adapter and asks the presenter for the first page. The
 * presenter answers through getMessageListSuccess or getMessageListFail: page 1 replaces the rows,
 * later pages append, and a failed load rolls the page counter back. Deleting, opening and marking
 * all as read each go through DataRequestUtil, and the adapter changes only inside that request's
 * callback.
 */
package com.raldeto.cps.ui.main.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gnet.uc.swipe.listview.SwipeMenu;
import com.gnet.uc.swipe.listview.SwipeMenuCreator;
import com.gnet.uc.swipe.listview.SwipeMenuItem;
import com.gnet.uc.swipe.listview.SwipeMenuListView;
import com.gznb.common.base.BaseFragment;
import com.gznb.common.commonutils.DisplayUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.MessageInfo;
import com.raldeto.cps.bean.NoticeInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.ui.main.activity.MessageActivity;
import com.raldeto.cps.ui.manager.activity.MessageDetailActivity;
import com.raldeto.cps.ui.manager.activity.RechargeDetailActivity;
import com.raldeto.cps.ui.manager.activity.WithdrawDetailActivity;
import com.raldeto.cps.ui.manager.adapter.MessageNewAdapter;
import com.raldeto.cps.ui.manager.contract.MessageListContract;
import com.raldeto.cps.ui.manager.presenter.MessageListPresenter;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DialogUtil;
import com.raldeto.cps.widget.FullListView;

import de.greenrobot.event.EventBus;

/**
 * 消息列表
 */

public class MessageFragment extends BaseFragment<MessageListPresenter> implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2, MessageListContract.View  {

    /**
     * Wrapper around the pull-to-refresh list. It handles refresh modes, the divider and the empty
     * view.
     */
    @BindView(R.id.refreshListView)
    FullListView refreshListView;
    /**
     * Inner swipeable list taken from refreshListView in initView; it is null before that.
     */
    SwipeMenuListView messageListView;
    /**
     * Shared paging state. Pull-down resets page to 1, pull-up advances it, a failed load undoes
     * the advance, and a success on page 1 clears the adapter first.
     */
    public Pagination pagination;
    MessageNewAdapter messageNewAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        // BOTH turns on pull-down and pull-up, which arrive at onPullDownToRefresh and
        // onPullUpToRefresh.
        refreshListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setDividerColor(getResources().getColor(R.color.divider_color),DisplayUtil.dip2px( 1));
        refreshListView.getPullListView().setOnRefreshListener(this);
        refreshListView.getPullListView().setOnItemClickListener(this);
        // The cast requires the refreshable view to be a SwipeMenuListView; any other class throws
        // ClassCastException here.
        messageListView = (SwipeMenuListView) refreshListView.getPullListView().getRefreshableView();

        // Paging starts at page 1, which getMessageListSuccess treats as a fresh list.
        pagination = new Pagination(1, 20);
        messageNewAdapter = new MessageNewAdapter(mContext);
        messageListView.setAdapter(messageNewAdapter);
        initSwipeMenuListView();
        // The adapter and swipe menu are set before the first load, so the response has a list to
        // fill. true is passed as isShow for this first request only; refreshes pass false.
        loadData(true);
    }

    /**
     * Gives each row one swipe item, a red delete button 71 dp wide. It is the only item, so it
     * arrives in the listener as index 0.
     */
    private void initSwipeMenuListView() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                deleteItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red)));
                deleteItem.setWidth(DisplayUtil.dip2px( 71));
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(15);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        messageListView.setMenuCreator(creator);
        
        messageListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener1() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Only index 0 exists. Any other index does nothing, and the method returns false
                // in every case.
                switch (index) {
                    case 0:
                        // The position is used as is here, unlike onItemClick, which subtracts
                        // one.
                        final MessageInfo.ListBean item = (MessageInfo.ListBean) messageNewAdapter.getItem(position);
                        // The request runs only if the user confirms. The row is removed only when
                        // the request calls back, and then the empty view is shown if no rows are
                        // left.
                        DialogUtil.showEnsureDialogView(mContext, "消息操作", "确定要删除此消息吗？", new CommonCallBack() {
                            @Override
                            public void getCallBack() {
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


    /**
     * Requests whatever page pagination currently holds, so callers set pagination.page before
     * calling.
     */
    public void loadData(boolean isShow) {
        mPresenter.getMessageList(isShow, "", pagination);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's click positions are one ahead of the adapter's, so the first message comes in
        // as position 1 and maps to adapter item 0.
        final MessageInfo.ListBean item = (MessageInfo.ListBean) messageNewAdapter.getItem(position - 1);
        DataRequestUtil.getInstance(mContext).opetateMessageById(false, 2, item.getId(), 1, new CommonCallBack() {
            @Override
            public void getCallBack() {
                // Everything below runs only after the request calls back. It posts "messageNum"
                // on the default EventBus and marks this message as the current one in the
                // adapter.
                EventBus.getDefault().post("messageNum");

                messageNewAdapter.setCurrentMessageId(item.getId());
                // The type picks the screen. 1 opens the message itself, 2 opens a recharge
                // detail, and 4 and 5 open a withdraw detail that differs only in the last
                // argument. Any other type is still marked read but opens nothing.
                switch (item.getType()) {
                    case 1:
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
                        WithdrawDetailActivity.startAction(mContext, item.getFk(), item.getId(), "1");
                        break;
                    case 5:
                        WithdrawDetailActivity.startAction(mContext, item.getFk(), item.getId(), "3");
                        break;
                }

            }
        });


    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down restarts at page 1, and the success handler then clears the old rows.
        pagination.page = 1;
        loadData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is advanced before the request, and getMessageListFail undoes it so a retry
        // asks for the same page. For example, on page 3 a pull-up requests page 4; if that fails,
        // page goes back to 3.
        pagination.page++;
        loadData(false);
    }



    @Override
    public void getMessageListSuccess(MessageInfo messageInfo) {
        // Stops the refresh animation for either pull direction before the data is handled.
        refreshListView.getPullListView().onRefreshComplete();

        // Page 1 replaces the rows and decides the empty view. Later pages only append, so an
        // empty later page leaves the rows and the empty view as they were.
        if (pagination.page == 1) {
            messageNewAdapter.clearData();
            refreshListView.showNoDataView(messageInfo.getList() == null || messageInfo.getList().size() == 0);
        }

        messageNewAdapter.addData(messageInfo.getList());
    }

    @Override
    public void getMessageListFail() {
        refreshListView.getPullListView().onRefreshComplete();
        // Page 1 is never decremented, so the counter stays at 1 or more.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    /**
     * tv_goback requires the host to be MessageActivity; under any other activity the cast throws.
     */
    @OnClick({R.id.tv_goback, R.id.tv_allRead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goback:
                MessageActivity messageActivity = (MessageActivity) getActivity();
                messageActivity.goback();
                break;
            case R.id.tv_allRead:
                // Sends one request without a message id. Only when it calls back does the adapter
                // clear every red marker and "messageNum" get posted.
                DataRequestUtil.getInstance(mContext).opetateMessageById(true, 2, "", 1, new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        messageNewAdapter.removeAllRed();
                        EventBus.getDefault().post("messageNum");
                    }
                });

                break;
        }
    }

}
