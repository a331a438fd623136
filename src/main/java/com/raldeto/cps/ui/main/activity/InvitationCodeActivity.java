/*
 * Shows a paged, pull-to-refresh list of invitation codes that can be filtered by usage state
 * through a drop-down popup and by a typed keyword. Every query goes through loadData to the
 * presenter with the current keywords, codeType and shared pagination, and results come back
 * through getInvitationCodeSuccess or getInvitationCodeFail. A filter change, a search, a
 * pull-down or an EventBus refresh message clears the adapter and resets pagination to page 1
 * before loading, while a pull-up appends the next page. initView must build the popup and the
 * list before the first load, and onDestroy undoes the EventBus registration that initView makes.
 */
package com.raldeto.cps.ui.main.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.DisplayUtil;
import com.gznb.common.commonutils.KeyBordUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.InvitationCodeInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.ui.manager.activity.PayInvitCodeActivity;
import com.raldeto.cps.ui.manager.adapter.InvitationCodeAdapter;
import com.raldeto.cps.ui.manager.contract.InvitationCodeContract;
import com.raldeto.cps.ui.manager.presenter.InvitationCodePresenter;
import com.raldeto.cps.widget.FullListView;

import de.greenrobot.event.EventBus;

public class InvitationCodeActivity extends BaseActivity<InvitationCodePresenter>
        implements AdapterView.OnItemClickListener, InvitationCodeContract.View, PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.full_list_view)
    FullListView fullListView;
    ListView listView;
    InvitationCodeAdapter invitationCodeAdapter;
    /**
     * Shared page cursor, created in initViewPage as page 1 with 20 rows per page. Every query
     * sends it, and the list handlers reset it, advance it or step it back.
     */
    Pagination pagination;
    @BindView(R.id.game_type_hint_text)
    TextView gameTypeHintText;
    @BindView(R.id.game_type_parent)
    LinearLayout gameTypeParent;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_parent)
    LinearLayout searchParent;

    private PopupWindow codeTypePopupWindow;

    /**
     * Usage filter sent with each query: empty for all codes, otherwise "0" or "1" as picked in
     * the popup.
     */
    private String codeType = "";
    /**
     * Trimmed search text sent with each query; it changes only when a search is submitted, not
     * while typing.
     */
    private String keywords = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_invita_code;
    }

    @Override
    public void initView() {
        showTitle("至尊版邀请码", v -> finish());

        // Opens the purchase screen with the fixed arguments "1" and an empty string.
        showRightBtn("购买邀请码", v -> {
            PayInvitCodeActivity.startAction(mContext, "1", "");
        });

        // Registered here so onEventMainThread can receive refresh messages; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        initPopWindow();

        // initViewPage must run before loadData because it creates the pagination object that the
        // first query reads.
        initViewPage();
        loadData(false);
    }

    private void loadData(boolean isShowDialog) {
        // Results are expected back through the contract callbacks getInvitationCodeSuccess and
        // getInvitationCodeFail.
        mPresenter.getInvitationCode(isShowDialog, keywords, codeType, pagination);
    }

    @OnClick({R.id.game_type_parent, R.id.search_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_parent:
                keywords = searchEdit.getText().toString().trim();
                KeyBordUtil.hideSoftKeyboard(searchEdit);

                // A new search replaces the list: the old rows are cleared and paging restarts at
                // 1.
                invitationCodeAdapter.clearData();
                pagination.page = 1;
                loadData(false);
                break;
            case R.id.game_type_parent:
                if (codeTypePopupWindow != null) {
                    codeTypePopupWindow.showAsDropDown(gameTypeParent);
                }
                break;
        }
    }

    private void initViewPage() {
        fullListView.setDividerColor(getResources().getColor(R.color.divider_color), DisplayUtil.dip2px(1.0F));

        listView = fullListView.getPullListView().getRefreshableView();
        invitationCodeAdapter = new InvitationCodeAdapter(mContext);
        listView.setAdapter(invitationCodeAdapter);

        // BOTH enables pull-down, which reloads from page 1, and pull-up, which fetches the next
        // page; the two onPull methods handle them.
        fullListView.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        fullListView.getPullListView().setOnRefreshListener(this);

        listView.setOnItemClickListener(this);

        pagination = new Pagination(1, 20);
    }

    private void initPopWindow() {
        View type1View = LayoutInflater.from(mContext).inflate(R.layout.pop_code_type_view, null, false);
        // The last argument makes the popup focusable, and with outside touches allowed a tap
        // outside it dismisses it.
        codeTypePopupWindow = new PopupWindow(type1View, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        codeTypePopupWindow.setOutsideTouchable(true);
        codeTypePopupWindow.setTouchable(true);
        TextView allGameTypeText = type1View.findViewById(R.id.all_game_type_text);
        TextView btTypeText = type1View.findViewById(R.id.bt_type_text);
        TextView disTypeText = type1View.findViewById(R.id.dis_type_text);

        // Each of the three filter options dismisses the popup, colours itself orange, updates the
        // hint label, then restarts the query from page 1 with its own codeType. These listeners
        // use the adapter and pagination that initViewPage creates after this method runs, so they
        // work only once initView has finished.
        allGameTypeText.setOnClickListener(v -> {
            if (codeTypePopupWindow != null) {
                codeTypePopupWindow.dismiss();
            }
            allGameTypeText.setTextColor(getResources().getColor(R.color.main_orange_color));
            btTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
            disTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
            gameTypeHintText.setText("全部");
            invitationCodeAdapter.clearData();
            pagination.page = 1;
            codeType = "";
            loadData(false);
        });

        btTypeText.setOnClickListener(v -> {
            if (codeTypePopupWindow != null) {
                codeTypePopupWindow.dismiss();
            }
            allGameTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
            btTypeText.setTextColor(getResources().getColor(R.color.main_orange_color));
            disTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
            gameTypeHintText.setText("未使用");
            invitationCodeAdapter.clearData();
            pagination.page = 1;
            codeType = "0";
            loadData(false);
        });

        disTypeText.setOnClickListener(v -> {
            if (codeTypePopupWindow != null) {
                codeTypePopupWindow.dismiss();
            }
            allGameTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
            btTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
            disTypeText.setTextColor(getResources().getColor(R.color.main_orange_color));
            gameTypeHintText.setText("已使用");
            invitationCodeAdapter.clearData();
            pagination.page = 1;
            codeType = "1";
            loadData(false);
        });

        // The keyboard's search key does the same as tapping the search area. Returning true
        // consumes that action, and any other action falls through to default handling.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keywords = searchEdit.getText().toString().trim();
                KeyBordUtil.hideSoftKeyboard(searchEdit);

                invitationCodeAdapter.clearData();
                pagination.page = 1;
                loadData(false);
                return true;
            }
            return false;
        });

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // position is shifted by one for the pull-to-refresh header
        InvitationCodeInfo.CodeInfolist codeInfolist = (InvitationCodeInfo.CodeInfolist) invitationCodeAdapter.getItem(i - 1);
        // The tapped row's data object goes to the detail screen.
        InvitaCodeDetaileActivity.startAction(mContext, codeInfolist);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        invitationCodeAdapter.clearData();
        pagination.page = 1;
        loadData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is advanced before the request, and getInvitationCodeFail steps it back so a
        // retry asks for the same page. Example: page 2 is loaded and a pull-up requests 3; if
        // that fails, the page returns to 2.
        pagination.page++;
        loadData(false);
    }

    /**
     * EventBus delivers posted String events to this method on the main thread. Only the message
     * "InvitaCodeDetaileActivity" triggers a full reload from page 1; any other string is ignored.
     */
    public void onEventMainThread(String str) {
        switch (str) {
            case "InvitaCodeDetaileActivity":
                invitationCodeAdapter.clearData();
                pagination.page = 1;
                loadData(false);
                break;
        }
    }

    @Override
    public void getInvitationCodeSuccess(InvitationCodeInfo invitationCodeInfo) {
        // The refresh indicator is stopped first, whatever the result.
        fullListView.getPullListView().onRefreshComplete();
        // The empty placeholder appears only when the first page returns a null or empty list. A
        // later page always takes the else branch and its list is appended to the rows already
        // shown.
        if (pagination.page == 1 && (invitationCodeInfo.getList() == null || invitationCodeInfo.getList().size() == 0)) {
            fullListView.showNoDataView();
        } else {
            fullListView.showDataView();
            invitationCodeAdapter.addData(invitationCodeInfo.getList());
        }
    }

    @Override
    public void getInvitationCodeFail() {
        // Leaves the list as it was, steps a failed next page back, and stops the refresh indicator.
        fullListView.getPullListView().onRefreshComplete();
        // Page 1 is never decremented, so the cursor stays at 1 or more.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
