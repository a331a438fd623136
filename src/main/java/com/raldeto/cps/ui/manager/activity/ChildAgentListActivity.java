/*
 * Paged, searchable list of child agents loaded through AgentPresenter. Search text, the search
 * key, pull-down and EventBus tag 1001 each reset the page to 1, clear the adapter and call
 * loadData. Pull-up moves to the next page. The presenter reports back through
 * getAgentChildsSuccess or getAgentChildsFail, which stop the refresh indicator and adjust the
 * list. pagination and searchContent are the shared state that loadData sends.
 */
package com.raldeto.cps.ui.manager.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.DisplayUtil;
import com.gznb.common.commonutils.KeyBordUtil;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.ChildInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.ui.manager.adapter.ChildAgentAdapter;
import com.raldeto.cps.ui.manager.contract.AgentContract;
import com.raldeto.cps.ui.manager.presenter.AgentPresenter;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.widget.FullListView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ChildAgentListActivity extends BaseActivity<AgentPresenter> implements AdapterView.OnItemClickListener, AgentContract.View, PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.full_list_view)
    FullListView fullListView;
    @BindView(R.id.search_edit)
    EditText searchEdit;

    /**
     * Created in initViewPage; the search listeners that touch it are registered earlier but fire
     * only on later user input.
     */
    Pagination pagination;
    ChildAgentAdapter childAdapter;
    ListView listView;
    /**
     * An empty string is sent as the search term when nothing has been typed.
     */
    String searchContent = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_agent_list;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so each created instance is registered
        // exactly once.
        EventBus.getDefault().register(this);
        showTitle("子代理用户", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box triggers no reload, but searchContent becomes empty, so the
                // next pull refresh loads without a filter.
                searchContent = editable.toString().trim();
                if (!StringUtil.isEmpty(searchContent)) {
                    pagination.page = 1;
                    childAdapter.clearData();
                    loadData();
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The search action is consumed even when the text is empty, so the keyboard's
                // default handling does not run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索按键action
                    searchContent = searchEdit.getText().toString().trim();
                    if (!StringUtil.isEmpty(searchContent)) {
                        KeyBordUtil.hideSoftKeyboard(searchEdit);
                        childAdapter.clearData();
                        pagination.page = 1;
                        loadData();
                    }
                    return true;
                }
                return false;
            }
        });
        // initViewPage must precede loadData, because loadData reads pagination and results go
        // into the adapter created there.
        initViewPage();
        loadData();
        // Only agent levels 1 and 2 get the add button; the add screen is opened with request code
        // 1000.
        if (DataUtil.getCurrentUserInfo(mContext).getAgentLevel() == 2 || DataUtil.getCurrentUserInfo(mContext).getAgentLevel() == 1) {
            showRightBtn("新增子代理", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AgentAddActivity.startAction(ChildAgentListActivity.this, 1000);
                }
            });
        }
    }

    //监听添加 更新数据
    public void onEventMainThread(Integer tag) {
        // EventBus delivers Integer events here on the main thread; only tag 1001 reloads from
        // page 1, and other values are ignored.
        switch (tag) {
            case 1001:
                childAdapter.clearData();
                pagination.page = 1;
                loadData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //<editor-fold desc="刷新UI数据">
    //加载数据
    private void loadData() {
        mPresenter.getAgentChilds(searchContent, pagination);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViewPage() {
        fullListView.setDividerColor(getResources().getColor(R.color.transparent), DisplayUtil.dip2px(1));
        listView = fullListView.getPullListView().getRefreshableView();
        childAdapter = new ChildAgentAdapter(mContext);
        listView.setAdapter(childAdapter);
        fullListView.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        fullListView.getPullListView().setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        // Paging starts at page 1; the second argument is passed as given to Pagination.
        pagination = new Pagination(1, 20);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {//下拉刷新，清除页码、数据，刷新界面
        childAdapter.clearData();
        pagination.page = 1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {//上拉加载
        // If this page fails, getAgentChildsFail steps the page back again.
        pagination.page++;
        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions from the refreshable list count its header row, so item i of the list is
        // adapter entry i - 1.
        ChildInfo.ListBean childInfo = (ChildInfo.ListBean)childAdapter.getItem(i - 1);
        AgentDetailActivity.startAction(mContext, childInfo);
    }

    //</editor-fold>

    @Override
    public void getAgentChildsSuccess(List<ChildInfo.ListBean> childInfoList) {
        fullListView.getPullListView().onRefreshComplete();
        // 判断刷新后，数据该怎么显示
        if (pagination.page == 1)
            childAdapter.clearData();
        // Only an empty first page shows the no-data view; an empty later page keeps the rows
        // already shown.
        if (pagination.page == 1 && (childInfoList == null || childInfoList.size() == 0)) {// 第一页无数据显示nullView，
            fullListView.showNoDataView();
        } else {// 有数据显示listView
            fullListView.showDataView();
            childAdapter.addData(childInfoList);
        }
    }

    @Override
    public void getAgentChildsFail() {
        // This stops the refresh indicator and steps a failed next page back. The list contents
        // stay unchanged.
        fullListView.getPullListView().onRefreshComplete();
        // Page 1 is never stepped back. For example, a failure on page 3 sets it to 2, so the next
        // pull-up asks for page 3 again.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }
}
