/*
 * Shows a fixed web page in a WebView with JavaScript enabled and a progress bar that hides once
 * loading passes 60 percent. The page address is the api_server string resource with
 * promotionGuide appended, so that resource must end with a slash.
 */
package com.raldeto.cps.ui.manager.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.gznb.common.base.BaseActivity;
import com.raldeto.cps.R;
import com.raldeto.cps.util.DeviceUtil;

/**
 * 推广攻略网页
 */
public class TGGLWebViewActivity extends BaseActivity {

    WebView webview;
    ProgressBar progressBar;

    @Override
    public int getLayoutId() {
        return R.layout.act_tggl_webview;
    }

    @Override
    public void initView() {
        showTitle("推广攻略", v -> finish());
        webview = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        WebSettings settings = webview.getSettings();
        // Replaces the whole user agent with a string such as "Android--Brand--Model", built from
        // Build.BRAND and Build.MODEL, so the page sees only this string and not the WebView
        // default.
        settings.setUserAgentString("Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel());
        settings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webview.setWebViewClient(new WebViewClient());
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
        // 推广攻略页放在接口服务器（api_server）所在主机上
        webview.loadUrl(getString(R.string.api_server) + "promotionGuide");
    }

}
