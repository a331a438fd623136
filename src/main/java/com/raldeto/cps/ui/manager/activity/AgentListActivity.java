/*
 * Lets the user pick a sub-agent from a searchable, pageable list and returns the choice to the
 * calling screen as an activity result. initView builds the list through initViewPage, then asks
 * the presenter for page 1. Typing, the keyboard search key and pull-down all empty the adapter
 * and reset the page to 1 before reloading, while pull-up only advances the page. loadData sends
 * the shared searchContent and pagination fields, and the two contract callbacks either render the
 * reply or roll the page back. Tapping a row sets RESULT_OK with that row under "info" and closes
 * the screen.
 */
package com.raldeto.cps.ui.manager.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.gznb.common.commonutils.SPUtils;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.ChildInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.ui.manager.adapter.ChildAdapter;
import com.raldeto.cps.ui.manager.contract.AgentContract;
import com.raldeto.cps.ui.manager.presenter.AgentPresenter;
import com.raldeto.cps.widget.FullListView;

import java.util.ArrayList;
import java.util.List;

public class AgentListActivity extends BaseActivity<AgentPresenter> implements AdapterView.OnItemClickListener, AgentContract.View, PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.full_list_view)
    FullListView fullListView;

    ListView listView;

    /**
     * Trimmed search text sent with every request; it starts empty, so the first load asks for the
     * unfiltered list.
     */
    String searchContent = "";
    /**
     * Created in initViewPage at page 1. The reset and paging handlers change it, and the success
     * callback reads it to tell a fresh list from an appended page.
     */
    Pagination pagination;
    ChildAdapter childAdapter;

    /**
     * Opens the picker for a result, so the caller receives the chosen row in onActivityResult
     * under the given requestCode.
     */
    public static void startAction(Activity mContext, boolean isReturn, int requestCode) {
        Intent intent = new Intent(mContext, AgentListActivity.class);
        intent.putExtra("isReturn", isReturn);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_agent_list;
    }

    @Override
    public void initView() {
        showTitle("选择子代理", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchContent = searchEdit.getText().toString().trim();
                childAdapter.clearData();
                pagination.page = 1;
                loadData();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //请求ListView
                    searchContent = searchEdit.getText().toString().trim();
                    KeyBordUtil.hideSoftKeyboard(searchEdit);
                    childAdapter.clearData();
                    pagination.page = 1;
                    loadData();
                    handled = true;
                }
                return handled;
            }
        });

        // Must come before loadData, because pagination and childAdapter are created here and
        // loadData reads pagination.
        initViewPage();
        loadData();
    }

    private void loadData() {
        mPresenter.getAgentChilds(searchContent, pagination);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViewPage() {
        fullListView.setDividerColor(getResources().getColor(R.color.transparent), DisplayUtil.dip2px(1.0F));
        listView = fullListView.getPullListView().getRefreshableView();
        childAdapter = new ChildAdapter(mContext);
        listView.setAdapter(childAdapter);
        // BOTH enables pull-down (reload from page 1) and pull-up (next page), which the two
        // onPull callbacks below handle.
        fullListView.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        fullListView.getPullListView().setOnRefreshListener(this);

        listView.setOnItemClickListener(this);

        pagination = new Pagination(1, 20);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        childAdapter.clearData();
        pagination.page = 1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Advances before the request; if it fails, getAgentChildsFail decrements it, so a failed
        // page 3 returns to 2 and the next pull asks for 3 again.
        pagination.page++;
        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one because list position 0 is the pull view's header row; position 1 is
        // adapter item 0, which after a first-page load is the prepended current-user entry.
        ChildInfo.ListBean childInfo = (ChildInfo.ListBean) childAdapter.getItem(position - 1);
        Intent data = new Intent();
        data.putExtra("info", childInfo);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void getAgentChildsSuccess(List<ChildInfo.ListBean> childInfoList) {
        fullListView.getPullListView().onRefreshComplete();
        // Only an empty first page shows the no-data view; an empty later page falls to the else
        // branch and leaves the existing rows visible.
        if (pagination.page == 1 && (childInfoList == null || childInfoList.size() == 0)) {
            fullListView.showNoDataView();
        } else {
            fullListView.showDataView();
            if (pagination.page == 1) {
                // Clears again so page 1 replaces whatever the adapter holds, then puts one extra
                // row, built from the saved user name and the label 当前默认, ahead of the returned
                // sub-agents.
                childAdapter.clearData();
                List<ChildInfo.ListBean> dataList = new ArrayList<>();
                dataList.add(new ChildInfo.ListBean(SPUtils.getUserName(mContext), "", "当前默认"));
                dataList.addAll(childInfoList);
                childAdapter.addData(dataList);
            } else {
                // Later pages are appended as they arrive, without the extra first row.
                childAdapter.addData(childInfoList);
            }
        }
    }

    @Override
    public void getAgentChildsFail() {
        // Stops the refresh spinner and steps a failed next page back; the list is left unchanged.
        fullListView.getPullListView().onRefreshComplete();
        if (pagination.page > 1) {
            pagination.page--;
        }
    }
}
