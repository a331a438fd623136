/*
 * Opens a notice by id, fetches it through DataRequestUtil, sets the title and renders the HTML
 * body in a WebView, then reports the notice as read. startAction is the entry point: it puts the
 * id in the intent, and initView reads it back. The title starts empty and is replaced when the
 * fetch returns, and the read report is sent only after the content has been handed to the
 * WebView.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.gznb.common.base.BaseActivity;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.NoticeInfo;
import com.raldeto.cps.interfaces.NoticeDetailCallBack;
import com.raldeto.cps.util.DataRequestUtil;

/**
 * 公告详情：按 id 取公告，标题与 HTML 内容显示后标记为已读
 */
public class NoticeDetailActivity extends BaseActivity {

    public static void startAction(Context mContext, String id) {
        Intent intent = new Intent(mContext, NoticeDetailActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    WebView webview;
    ProgressBar progressBar;

    @Override
    public int getLayoutId() {
        return R.layout.act_notice_detail;
    }

    @Override
    public void initView() {
        final String id = getIntent().getStringExtra("id");
        webview = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        showTitle("", v -> finish());
        // Hides the bar once loading passes 60 percent rather than at 100. For example, at 45 the
        // bar shows 45, and at 60 it disappears.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 60) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        DataRequestUtil.getInstance(mContext).getAnnouncementDetail(id, new NoticeDetailCallBack() {
            @Override
            public void getCallBack(NoticeInfo.ListBean listBean) {
                showTitle(listBean.getTitle(), v -> finish());
                // A null base URL loads the HTML with no page origin, so relative links inside the
                // content do not resolve against any site.
                webview.loadDataWithBaseURL(null, listBean.getContent(), "text/html", "UTF-8", null);
                // 1：公告，1：已读
                DataRequestUtil.getInstance(mContext).opetateMessageById(false, 1, id, 1, () -> {
                });
            }
        });
    }
}
