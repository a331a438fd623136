/*
 * Shows one notice: its title goes into the screen header, its HTML body is rendered in a WebView
 * with a progress bar, and a message request is sent for its id as soon as the screen opens.
 * Callers open it through startAction, which puts the notice bean in the intent for initView to
 * read back.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.gznb.common.base.BaseActivity;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.NoticeInfo;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.util.DataRequestUtil;

public class MessageDetailActivity extends BaseActivity {
    /**
     * Stores the notice under the key "noticeInfo", the same key initView reads back with
     * getSerializableExtra.
     */
    public static void startAction(Context mContext, NoticeInfo.ListBean noticeInfo) {
        Intent intent = new Intent(mContext, MessageDetailActivity.class);
        intent.putExtra("noticeInfo", noticeInfo);
        mContext.startActivity(intent);
    }

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    NoticeInfo.ListBean noticeInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_message_detail;
    }

    @Override
    public void initView() {
        // The screen must be started with the "noticeInfo" extra, as startAction does; without it,
        // the title lookup on the next line has no bean to read.
        noticeInfo = (NoticeInfo.ListBean) getIntent().getSerializableExtra("noticeInfo");
        showTitle(noticeInfo.getTitle(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once loading reaches 60 rather than 100. At 40 it shows 40; at
                // 75 it is gone.
                if (newProgress >= 60) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // With a null base URL the HTML string is rendered as given, so relative links in it have
        // no base to resolve against.
        webview.loadDataWithBaseURL(null, noticeInfo.getContent(), "text/html", "UTF-8", null);
        // This runs once on opening with an empty callback, so nothing on this screen waits for or
        // reacts to its result.
        DataRequestUtil.getInstance(mContext).opetateMessageById(false, 2, noticeInfo.getId(), 1, new CommonCallBack() {
            @Override
            public void getCallBack() {

            }
        });
    }

}
