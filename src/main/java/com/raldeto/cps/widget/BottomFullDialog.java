/*
 * Bottom-anchored, screen-wide dialog that lets the user search and page through a list fetched
 * with DataRequestUtil.getProxyList, and hands the tapped row to the OnCallBackListener given to
 * the constructor. The constructor inflates the layout and sets it as content. onCreate sizes the
 * window and then runs initView, which wires the search box, the pull-to-refresh list and the
 * adapter before the first loadData. Search edits, the IME search action and pull-down all reset
 * to page 1 and clear the adapter, while pull-up advances the page. All of them funnel into
 * loadData, whose requestSeq check drops replies that are no longer the latest.
 */
package com.raldeto.cps.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gznb.common.commonutils.KeyBordUtil;
import com.gznb.common.commonutils.SPUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.ChildInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.interfaces.OnCallBackListener;
import com.raldeto.cps.ui.manager.adapter.ChildAdapter;
import com.raldeto.cps.util.DataRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出框
 */
public class BottomFullDialog extends Dialog implements PullToRefreshBase.OnRefreshListener2{

    View contentView;
    OnCallBackListener onCallBackListener;
    Context mContext;
    EditText et;
    FullListView fullListView;
    ListView listView;
    public ChildAdapter childAdapter;

    Pagination pagination;
    /**
     * Counter raised by each loadData call; only the callback whose captured number still equals
     * it may change the list.
     */
    int requestSeq;

    public BottomFullDialog(@NonNull Context context) {
        super(context);
    }

    public BottomFullDialog(@NonNull Context context, int themeResId, OnCallBackListener onCallBackListener) {
        super(context, themeResId);

        contentView = getLayoutInflater().inflate(R.layout.dialog_select_proxy, null);
        mContext = context;
        this.onCallBackListener = onCallBackListener;

        // Shared paging state: the refresh handlers rewrite its page field, and loadData sends the
        // whole object with each request.
        pagination = new Pagination(1, 20);

        //去掉dialog的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //实现点击浮于dialog蒙层上的视图隐藏dialog
        contentView.setOnTouchListener(new View.OnTouchListener() {
            //点击隐藏
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });

        super.setContentView(contentView);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置宽度为屏宽、靠近屏幕底部。
        final Window window = getWindow();
        // Pins the window to the bottom and stretches it to the full display width; this runs in
        // onCreate after the window exists and before initView starts loading.
        window.setGravity(Gravity.BOTTOM);

        WindowManager m = window.getWindowManager();

        Display d = m.getDefaultDisplay();// 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes();//获取对话框当前的参数值
        p.width = d.getWidth();
        window.setAttributes(p);//设置生效

        initView();
    }


    private void initView() {
        et = (EditText) contentView.findViewById(R.id.et);
        fullListView = (FullListView) contentView.findViewById(R.id.recyclerView);

        listView = fullListView.getPullListView().getRefreshableView();
        fullListView.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        fullListView.getPullListView().setOnRefreshListener(this);

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any edit, including clearing the box, restarts the search from page 1 using the
            // trimmed text.
            @Override
            public void afterTextChanged(Editable editable) {
                childAdapter.clearData();
                pagination.page = 1;
                loadData();
            }
        });

        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    //关闭输入框
                    KeyBordUtil.hideSoftKeyboard(et);

                    childAdapter.clearData();
                    pagination.page = 1;
                    loadData();

                    handled = true;
                }
                return handled;
            }

        });

        // setData must run before loadData, because both the response callback and the text
        // watcher use childAdapter.
        setData();

        loadData();
    }

    private void loadData() {
        // Captures the sequence number and page now. If the user types "a" and then "ab", requests
        // 1 and 2 go out, and a late reply to request 1 sees seq 1 != requestSeq 2 and is dropped.
        // The saved page means each reply is judged by the page it asked for, not by a later
        // value.
        final int seq = ++requestSeq;
        final int page = pagination.page;
        DataRequestUtil.getProxyList(false, pagination, et.getText().toString().trim(), new OnCallBackListener() {
            @Override
            public void callBack(Object object) {
                if (seq != requestSeq) {
                    return;
                }
                List<ChildInfo.ListBean> childInfoList = (List<ChildInfo.ListBean>) object;
                // Stops the refresh indicator for both pull directions before deciding what to
                // show.
                fullListView.getPullListView().onRefreshComplete();

                // An empty first page shows the no-data view; an empty later page falls into the
                // else branch, so the rows already shown stay visible.
                if (page == 1 && (childInfoList == null || childInfoList.size() == 0)) {

                    fullListView.showNoDataView();
                } else {

                    fullListView.showDataView();

                    // A first page replaces the adapter content and is prefixed with a synthetic
                    // row built from the saved user name and labelled 当前默认, so the list holds one
                    // more row than the server returned.
                    if (page == 1) {
                        childAdapter.clearData();

                        List<ChildInfo.ListBean> dataList = new ArrayList<>();
                        dataList.add(new ChildInfo.ListBean(SPUtils.getUserName(mContext), "", "当前默认"));
                        dataList.addAll(childInfoList);

                        childAdapter.addData(dataList);
                    } else {
                        childAdapter.addData(childInfoList);
                    }
                }
            }
        });
    }

    private void setData() {
        childAdapter = new ChildAdapter(mContext);
        listView.setAdapter(childAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView position is reduced by one to index modelList, so position 1 picks
                // the first entry, which after a first page is the synthetic default row.
                onCallBackListener.callBack(childAdapter.modelList.get(position - 1));
            }
        });
    }

    @Override   //下拉刷新
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        childAdapter.clearData();
        pagination.page = 1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Moves to the next page without clearing, so the reply is appended to the existing rows.
        pagination.page++;
        loadData();
    }
}
