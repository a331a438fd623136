/*
 * Shows one of several fixed web pages in a WebView, chosen by the integer "type" extra that sets
 * both the screen title and the URL. initWebView sets a custom user agent, disables the cache,
 * enables JavaScript and registers the JsToJava bridge under the name "raldeto". A WebViewClient
 * then records each started page in pageUrl. The bridge's back and openUrl act only while that
 * page is on the same host as the first URL. onDestroy clears cookies and cache and destroys the
 * WebView.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.baseapp.AppManager;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.ToastUitl;
import com.raldeto.cps.R;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {
    private WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private String url = "";
    /**
     * Volatile because it is written from WebViewClient callbacks and read from
     * JavascriptInterface methods, which Android runs on a separate thread.
     */
    private volatile String pageUrl; // the page now shown; the bridge answers only pages on the first page's host

    /**
     * Only types 2 to 5 select a page; any other value leaves url empty and the activity closes at
     * once.
     */
    public static void startAction(Context mContext, int type) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_webview;
    }

    @Override
    public void initView() {
        webView = (WebView) findViewById(R.id.webview);
        // The WebView is configured before any URL is loaded, so the bridge, clients and settings
        // already apply to the first page.
        initWebView();

        switch (getIntent().getIntExtra("type", 0)) {
            case 2:
                showTitle("在线客服专员", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                url = "https://api.cps.service-one.example/csAndFaq";
                break;

            case 3:
                showTitle("提现说明", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                url = "https://cps.service-one.example/withdrawIntro";
                break;

            case 4:
                showTitle("使用说明", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                url = "https://cps.service-two.example/withdrawTypeIntro";
                break;

            case 5:
                showTitle("推广合作协议", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                url = "https://rule.service-two.example/";
                break;
            default:
        }
        // An unmatched type leaves url at its initial value, which shows a toast and finishes
        // without loading.
        if (StringUtil.isEmpty(url)) {
            ToastUitl.showShort("加载链接不能为空");
            finish();
        } else {
            // The extra headers from getHeader go only with this first load; the navigation
            // handler further down calls loadUrl without them.
            webView.loadUrl(url, getHeader());
        }
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // Replaces the WebView's default user agent entirely with the platform name, phone brand
        // and model; the bridge's getUserAgent builds the same string.
        String userAgent = "Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel();
        settings.setUserAgentString(userAgent);

        // LOAD_NO_CACHE fetches every page from the network and ignores cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置支持javascript脚本
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.addJavascriptInterface(new JsToJava(), "raldeto");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links are loaded inside this WebView rather than handed to another app, and
                // onPageStarted then records the new page.
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Keeps pageUrl on the page that is loading now, which is the value isOwnHost
                // checks for bridge calls.
                pageUrl = url;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //newProgress的值在0到100之间。
                if (newProgress >= 60) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }


    private boolean isOwnHost(String target) {
        // Compares hosts ignoring case against the host of the initially chosen url. A null
        // target, or a string with no host such as a relative path, gives a null host and so
        // returns false.
        String host = target == null ? null : Uri.parse(target).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    private Map<String, String> getHeader() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("content-type", "text/html");
        // The agent value and the token come from the app's stored session data through DataUtil.
        headerMap.put("agent", DataUtil.getCurrentAgent(mContext));
        headerMap.put("device-type", "1");
        headerMap.put("device-version", DeviceUtil.getVersion(this));
        headerMap.put("token", DataUtil.getToken(this));
        return headerMap;
    }

    @Override
    protected void onDestroy() {
        // Removes all cookies and syncs the removal, then detaches the clients, disables
        // JavaScript and clears the cache before destroy, so nothing from this session stays in
        // the WebView.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();

        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
        webView.destroy();
        // Also removes this activity from AppManager's tracked activities before the framework's
        // own teardown.
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    //定义方法供h5调用
    public class JsToJava {

        @JavascriptInterface
        public String getUserAgent() {
            String userAgent = "Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel();
            return userAgent;
        }

        @JavascriptInterface
        public void alert(String message) {
            ToastUitl.showShort(message);
        }

        @JavascriptInterface
        public void back() {
            // Ignored unless the current page's host matches the host of the first URL.
            if (!isOwnHost(pageUrl)) return;
            finish();
        }

        @JavascriptInterface
        public void openUrl(String url) {
            // Uses the same host check as back; the given url is then opened in whatever app
            // handles ACTION_VIEW for it.
            if (!isOwnHost(pageUrl)) return;
            //得到一个Action为VIEW的Intent对象
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back closes the screen rather than stepping back through the WebView's history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 按下的如果是BACK
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }
}
