/*
 * Shows a tabbed, searchable, paged list of messages and tracks which are read. Tabs come from
 * DataRequestUtil.getMessageTypes; picking a tab, submitting a search or pulling down clears the
 * list and asks MessagePresenter for page 1 with the current type and keyword, while pulling up
 * asks for the next page. Results return through getMessagesSuccess or getMessagesFail, which end
 * the refresh animation and either add the data or roll the page number back. Opening an item
 * marks it read and posts it on EventBus; onEventMainThread marks a matching entry read when such
 * an item arrives.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.DisplayUtil;
import com.gznb.common.commonutils.KeyBordUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.MessageTypeInfo;
import com.raldeto.cps.bean.NoticeInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.interfaces.MessageTypeCallBack;
import com.raldeto.cps.ui.manager.adapter.ClassifyAdapter;
import com.raldeto.cps.ui.manager.adapter.NoticeAdapter;
import com.raldeto.cps.ui.manager.contract.MessageContract;
import com.raldeto.cps.ui.manager.presenter.MessagePresenter;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.widget.FullListView;
import com.raldeto.cps.widget.HorizontalView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PromotionAnnouncementActivity extends BaseActivity<MessagePresenter> implements MessageContract.View, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.classifyListView)
    HorizontalView classifyListView;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fullListView)
    FullListView fullListView;
    ClassifyAdapter classifyAdapter;
    NoticeAdapter adapter;
    List<MessageTypeInfo> messageTypeList = new ArrayList<>();
    /**
     * "-1" is the filter before any tab is picked; it is parsed to int on every request, so a
     * non-numeric tab id throws NumberFormatException.
     */
    String type = "-1";
    String kwd = "";
    Pagination pagination;
    ListView mListView;
    /**
     * Index of the selected tab, passed to the adapter with each batch of results.
     */
    int tabNum = 0;

    @Override
    public int getLayoutId() {
        return R.layout.act_promotion_announcement;
    }

    @Override
    public void initView() {

        initTab();

        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action runs a query and is consumed; other actions
                // return false and go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    kwd = et.getText().toString().trim();
                    KeyBordUtil.hideSoftKeyboard(et);
                    // pagination is created in initTab, which runs before this listener is set.
                    adapter.clearData();
                    pagination.page = 1;
                    mPresenter.getMessages(Integer.parseInt(type), -1, -1, kwd, pagination);
                    return true;
                }
                return false;
            }
        });
    }

    private void initTab() {

        classifyAdapter = new ClassifyAdapter(mContext);
        DataRequestUtil.getInstance(mContext).getMessageTypes(new MessageTypeCallBack() {
            @Override
            public void getCallBack(List<MessageTypeInfo> messageTypeInfos) {
                // Replacing the list keeps tab clicks indexing the same list the adapter shows.
                messageTypeList = messageTypeInfos;

                classifyAdapter.addAllData(messageTypeInfos);

                // The 35 dp value is converted to pixels for HorizontalView.setAdapter.
                classifyListView.setAdapter(DisplayUtil.dip2px(35), classifyAdapter);
            }
        });

        classifyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                tabNum = i;
                adapter.clearData();
                kwd = et.getText().toString().trim();
                // The tab index picks the type id; e.g. clicking a tab whose id is "3" requests
                // type 3 from page 1.
                type = messageTypeList.get(i).getId();
                classifyListView.setSelect(i);
                MessageTypeInfo itemModel = (MessageTypeInfo) classifyAdapter.getItem(i);
                classifyAdapter.setCurrentClassifyId(itemModel.getId());
                pagination.page = 1;
                mPresenter.getMessages(Integer.parseInt(type), -1, -1, kwd, pagination);


            }
        });

        mListView = fullListView.getPullListView().getRefreshableView();
        mListView.setDividerHeight(0);
        // Pages of 20 from page 1; every request shares this object and changes its page in place.
        pagination = new Pagination(1, 20);
        adapter = new NoticeAdapter(mContext);
        mListView.setAdapter(adapter);
        // BOTH enables pull-down refresh and pull-up load-more, routed to the OnRefreshListener2
        // methods below.
        fullListView.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        fullListView.getPullListView().setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);

        // The first load uses type -1 and an empty keyword.
        mPresenter.getMessages(Integer.parseInt(type), -1, -1, kwd, pagination);
    }


    @Override
    public void getMessagesSuccess(List<NoticeInfo.ListBean> noticeInfos) {
        fullListView.getPullListView().onRefreshComplete();
        // Only an empty or null first page shows the no-data view; an empty later page is handed
        // to addData as is.
        if (pagination.page == 1 && (noticeInfos == null || noticeInfos.size() == 0)) {
            fullListView.showNoDataView();
        } else {
            fullListView.showDataView();
            adapter.addData(noticeInfos,tabNum);
        }
    }

    @Override
    public void getMessagesFail() {
        fullListView.getPullListView().onRefreshComplete();
        // Undoes the increment from onPullUpToRefresh so the next pull retries that page; e.g.
        // page 3 failing sets it back to 2, while page 1 stays 1.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }


    @OnClick({R.id.tv_goback, R.id.tv_allRead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goback:
                finish();
                break;
            case R.id.tv_allRead:
                // Local items are flagged "1" and the list redrawn only when the server call
                // reports back through the callback.
                DataRequestUtil.getInstance(mContext).opetateMessageById(true, 1, "", 1, new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        for (NoticeInfo.ListBean bean : adapter.modelList) {
                            bean.setIsRead("1");
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    public void onEventMainThread(NoticeInfo.ListBean item) {
        // Only the first entry with a matching id is flagged before returning.
        for (NoticeInfo.ListBean bean : adapter.modelList) {
            if (bean.getId().equals(item.getId())) {
                bean.setIsRead("1");
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position - 1 skips the header row that the pull-to-refresh ListView puts before the
        // adapter's items; tapping the first message gives position 1 and item 0.
        NoticeInfo.ListBean item = (NoticeInfo.ListBean) adapter.getItem(position - 1);
        item.setIsRead("1");
        // Posting the item lets subscribers such as onEventMainThread mark the same message read.
        EventBus.getDefault().post(item);
        adapter.setCurrentMessageId(item.getId());
        NoticeDetailActivity.startAction(mContext, item.getId());
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down starts over from page 1 with the current type and keyword.
        adapter.clearData();
        pagination.page = 1;

        mPresenter.getMessages(Integer.parseInt(type), -1, -1, kwd, pagination);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page advances before the request; getMessagesFail sets it back if the load fails.
        pagination.page++;
        mPresenter.getMessages(Integer.parseInt(type), -1, -1, kwd, pagination);
    }
}
