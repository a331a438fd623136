/*
 * Displays one news item in a WebView. Both startAction overloads pass an id and a title. An empty
 * id makes initView render HTML carried in the intent, while a non-empty id asks the presenter for
 * details. getDetailSuccess then replaces the title and fills the date and content. The page's
 * load progress drives a progress bar that hides once loading passes 60 percent.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.TimeUtil;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.NewsDetailInfo;
import com.raldeto.cps.ui.manager.contract.NewsDetailContract;
import com.raldeto.cps.ui.manager.presenter.NewsDetailPresenter;

public class NewsDetailActivity extends BaseActivity<NewsDetailPresenter> implements NewsDetailContract.View {

    @BindView(R.id.news_date)
    TextView newsDate;

    @BindView(R.id.news_content)
    WebView newsContent;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    NewsDetailInfo newsDetailInfo;

    public static void startAction(Context mContext, String newsId,String newsName, String newsContent) {
        Intent intent = new Intent(mContext, NewsDetailActivity.class);
        // NEW_TASK allows launching from a context that is not an activity. CLEAR_TOP closes any
        // activities above an existing instance of this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("newsId", newsId);
        intent.putExtra("newsName", newsName);
        intent.putExtra("newsContent", newsContent);
        mContext.startActivity(intent);
    }
    /**
     * This overload carries no content extra, so it only has something to show when the id is
     * non-empty.
     */
    public static void startAction(Context mContext, String newsId,String newsName) {
        Intent intent = new Intent(mContext, NewsDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("newsId", newsId);
        intent.putExtra("newsName", newsName);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_news_detail;
    }

    @Override
    public void initView() {

        // The WebView is configured before either branch loads content into it.
        initWebView();

        showTitle(getIntent().getStringExtra("newsName"), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        if (StringUtil.isEmpty(getIntent().getStringExtra("newsId"))){
            String content =getIntent().getStringExtra("newsContent");
            // A null base URL means relative links in the supplied HTML are not resolved against
            // any site.
            newsContent.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }else {
            mPresenter.getDetail(getIntent().getStringExtra("newsId"));
        }
    }
    private void initWebView(){
        WebSettings webSettings = newsContent.getSettings();

        /* 设置字符编码 */
        webSettings.setDefaultTextEncodingName("UTF-8");
        // The WebView stores neither passwords nor form data typed into the page.
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);// 不保存表单数据
        /* 支持JavaScript */
        webSettings.setJavaScriptEnabled(true);
        /* 禁止缩放 */
        webSettings.setSupportZoom(false);

        newsContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading each link in this same WebView and returning true keeps navigation
                // inside the screen instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

        //监听页面进度条
        newsContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // For example, at 45 the bar shows 45. At 60 or more it is hidden, even before the
                // page finishes loading.
                if (newProgress >= 60) { // 加载到60%以上，隐藏进度条
                    progressBar.setVisibility(View.GONE);
                } else { // 网页正在加载
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress); // 改变进度
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void getDetailSuccess(NewsDetailInfo detailInfo) {
        newsDetailInfo = detailInfo;
        // The server's title replaces the one passed in the intent.
        showTitle(newsDetailInfo.getNews_info().getTitle(), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // The creation date is parsed with Long.decode as seconds and multiplied by 1000, because
        // formatData takes milliseconds.
        newsDate.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD,Long.decode(newsDetailInfo.getNews_info().getCreat_date())*1000));
        newsContent.loadDataWithBaseURL(null, newsDetailInfo.getNews_info().getContent(), "text/html", "UTF-8", null);
    }

    @Override
    public void getDetailFail() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
