/*
 * Shows a web payment page in a WebView and hands payment links off to the Alipay or WeChat apps.
 * startAction passes a URL under the extra key "userName" plus a type, and initView loads either a
 * recharge URL built from that value (type 1) or the value itself as the page URL, each time with
 * the headers from getHeader. The WebViewClient stores each started page in pageUrl, and
 * isSameHost compares hosts against the first URL to decide which loads carry the headers and
 * whether the JavaScript bridge JsToJava acts. Native Alipay orders from the bridge run on a
 * worker thread in payTask and come back through handler on the main thread.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.SPUtils;
import com.gznb.common.commonwidget.LoadingDialog;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.raldeto.cps.R;
import com.raldeto.cps.ui.user.activity.LoginActivity;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

public class PayWebActivity extends BaseActivity{

    private static final String TAG = PayWebActivity.class.getSimpleName();

    @BindView(R.id.webview)
    WebView wv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Filled only for type 1, with the recharge URL; while empty, isSameHost falls back to the
     * intent URL and onKeyUp skips its first-page check.
     */
    StringBuffer urlBuffer = new StringBuffer();
    private volatile String pageUrl; // the page now shown; the bridge answers only pages on the first page's host

    /**
     * Type 1 treats the extra as a user name for the recharge URL; any other type treats it as the
     * page URL, and type 2 also mirrors page titles into the screen title.
     */
    public static void startAction(Context mContext, String url, int type) {
        Intent intent = new Intent(mContext,PayWebActivity.class);
        intent.putExtra("userName",url);
        intent.putExtra("type",type);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_webview;
    }

    @Override
    public void initView() {
        initWebView();

        // A missing type defaults to 0, which takes the else branch and loads the extra as a full
        // URL.
        if (1 == getIntent().getIntExtra("type",0)){
            showTitle("代充平台币", new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    finish();
                }
            });
            urlBuffer.append("https://api.demo-host.example/recharge");
            // Uri.encode escapes the name so it cannot break the query string; e.g. "a b" becomes
            // "a%20b".
            urlBuffer.append("?username="+Uri.encode(getIntent().getStringExtra("userName")));
            wv.loadUrl(urlBuffer.toString(),getHeader());
        }else{
            wv.loadUrl(getIntent().getStringExtra("userName"),getHeader());
        }

    }

    private void initWebView() {
        // Wide viewport with overview mode fits the page to the screen width, and caching is off
        // so every load fetches the page again; JavaScript must be on for the page to reach the
        // bridge registered below.
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setDefaultFontSize(15);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setGeolocationEnabled(true);

        //允许java接口
        wv.addJavascriptInterface(new PayWebActivity.JsToJava(), "raldeto");

        wv.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Only type 2 copies the page title into the header; type 1 keeps the fixed title
                // set in initView.
                if (2 == getIntent().getIntExtra("type", 0)){
                    showTitle(title, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // The bar hides from 60 percent onward: progress 45 shows and fills it, while
                    // 60 or 100 hides it.
                    if (newProgress >= 60) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }


        });

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlConection) {
                Log.e("webview url", urlConection);

                //如果链接里面包含alipay字符串
                if (urlConection.contains("alipay.com") || urlConection.contains("alipays://") || urlConection.contains("alipayqr://")) {
                    // startPayActivity opens the external app and closes this screen if the launch
                    // succeeds.
                    startPayActivity(urlConection);

                } else if (urlConection.startsWith("weixin://wap/pay?")) {//微信
                    // Without WeChat installed the screen closes and a toast asks the user to
                    // install it.
                    if (DeviceUtil.isWeixinAvilible(mContext)) {
                        startPayActivity(urlConection);
                    } else {
                        finish();
                        showShortToast("请先安装微信客户端");
                    }

                } else {
                    // Headers carrying the token, user id and user name go only to links on the
                    // first page's host; other hosts are loaded without them.
                    if (isSameHost(urlConection)) {
                        view.loadUrl(urlConection, getHeader()); //让webview自己处理
                    } else {
                        view.loadUrl(urlConection);
                    }
                }

                // Returning true for every URL means this client decides each navigation itself,
                // reloading plain links through loadUrl.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bridge methods check this value, so it moves to each new page as its load
                // begins.
                pageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Any exception from closing the loading dialog is printed and ignored so the page
                // callback carries on.
                try {
                    LoadingDialog.cancelDialogForLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    private boolean isSameHost(String url) {
        String first = urlBuffer.length() > 0 ? urlBuffer.toString() : getIntent().getStringExtra("userName");
        if (url == null || first == null) return false;
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(first).getHost());
    }

    //加载webview的头部数据
    private Map<String, String> getHeader() {
        // A new map is built on each call, so the token, user id and user name are read again at
        // every load.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("content-type", "text/html");
        headerMap.put("agent", DataUtil.getCurrentAgent(mContext));
        headerMap.put("device-type", "1");
        headerMap.put("device-version", DeviceUtil.getPhoneModel());
        headerMap.put("app-version", DeviceUtil.getVersion(mContext));
        headerMap.put("token", DataUtil.getToken(mContext));
        headerMap.put("userid", DataUtil.getUserId(mContext));
        headerMap.put("username", SPUtils.getUserName(mContext));
        headerMap.put("Referer", "http://www.demo-host.example");

        return headerMap;
    }


    /**
     * 跳转支付宝 H5页面 方式
     *
     * @param urlConection
     */
    private void handleAliPayUrl(String urlConection) {
        // Lets the Alipay SDK take over an Alipay H5 URL; its callback result is handled on the UI
        // thread.
        final PayTask task = new PayTask(this);
        boolean isIntercepted = task.payInterceptorWithUrl(urlConection, true, new H5PayCallback() {
            @Override
            public void onPayResult(H5PayResultModel result) {
                final String url = result.getReturnUrl();
                final String resultStatus = result.getResultCode();
                // 判断resultCode 是否为9000 则代表支付成功
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // A result without a return URL counts as failure; with one, only code
                        // "9000" counts as success. Every branch closes the screen.
                        if (!TextUtils.isEmpty(url)) {
                            if ("9000".equals(resultStatus)) {
                                showShortToast("支付成功");
                                finish();
                            } else {
                                showShortToast("支付失败");
                                finish();
                            }
                        } else {
                            showShortToast("支付失败");
                            finish();
                        }


                    }
                });
            }
        });

        /**
         * 判断是否成功拦截
         * 若成功拦截，则无需继续加载该URL；否则继续加载
         */
        if (!isIntercepted) {
            // When the SDK does not take the URL, the recharge URL is loaded again with headers.
            wv.loadUrl(urlBuffer.toString(),getHeader());

        }
    }

    //调起支付宝，微信支付相关
    private void startPayActivity(String url) {
        Intent intent = null;
        try {
            intent = Intent.parseUri(url,
                    Intent.URI_INTENT_SCHEME);
            // The BROWSABLE category and the cleared component and selector leave the target to
            // intent resolution instead of any component or selector named in the URI.
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
            finish();
            return;
        } catch (Exception e) {
            // If parsing or launching fails, e.g. no app handles the scheme, a toast is shown and
            // the page stays open.
            e.printStackTrace();
            showShortToast("无法打开支付应用");
            return;
        }

    }


    /**
     * 交给 Handler 处理的常量
     */
    private static final int RQF_PAY = 1000;    // 调用支付结果标示
    /**
     * 解析支付宝返回的结果
     */
    private Handler handler = new Handler() {
        // Created during field initialization, so this handler runs on the activity's main thread
        // and can touch the UI.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case RQF_PAY:
                    String result = (String) msg.obj;
                    if (result != null){
                        String[] result_obj = result.split(";");


                        // The string is split on ";" and each part's value is taken between its
                        // first "{" and last "}"; e.g. "resultStatus={9000};memo={ok}" gives
                        // status 9000 and memo "ok".
                        int resultStatus = Integer.parseInt(result_obj[0].substring(result_obj[0].indexOf("{") + 1, result_obj[0].lastIndexOf("}")));
                        String resultMemo = result_obj[1].substring(result_obj[1].indexOf("{") + 1, result_obj[1].lastIndexOf("}"));

                        if (resultStatus == 9000){
                            showShortToast("支付成功");
                            finish();
                        } else {
                            showShortToast("支付失败");
                            finish();
                        }
                    } else {
                        // A null result leaves the outcome unknown, so the toast points the user
                        // to the backend records.
                        showShortToast("无法判别充值是否成功！具体请查看后台数据");
                        finish();
                    }

                    break;
            }

        }
    };

    /**
     * 在子线程调起支付宝支付，结果交给 Handler 处理
     */
    private void payTask(final String orderInfo) {
        // pay runs on a new thread, and its result reaches handler as an RQF_PAY message so the UI
        // is updated on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayWebActivity.this);
                String result = alipay.pay(orderInfo, false);
                Message msg = new Message();
                msg.what = RQF_PAY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 退出登录
    public void logoutUser() {
        // Clears stored user data via DataUtil, closes this screen and opens LoginActivity.
        showShortToast("登录失效，请重新登录");
        DataUtil.clearData(mContext);
        finish();
        startActivity(LoginActivity.class);
    }

    /**
     * 添加 JavaScript 与 java 交互
     */
    public class JsToJava {
        @JavascriptInterface
        public void payresult(String result) {

        }

        @JavascriptInterface
        public void showToast(String result) {
            showLongToast(result);
        }

        @JavascriptInterface
        public void logout() {
            // logout, closeView, openUrl and alipayapp act only while the current page shares the
            // first page's host, and otherwise return silently.
            if (!isSameHost(pageUrl)) return;
            logoutUser();
        }

        @JavascriptInterface
        public void closeView() {
            if (!isSameHost(pageUrl)) return;
            finish();
        }

        @JavascriptInterface
        public void openUrl(String url) {
            if (!isSameHost(pageUrl)) return;
            // Opens the URL with ACTION_VIEW in whatever app handles it; startActivity throws if
            // none does.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void alipayapp(String orderstring) {
            if (!isSameHost(pageUrl)) return;

            // The order string reaches payTask only when Alipay is installed; otherwise a toast
            // asks the user to install it.
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(orderstring);
            } else showShortToast("请先安装支付宝客户端");
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wv.canGoBack()) {
                if (urlBuffer.length() > 0 && wv.getUrl().startsWith(urlBuffer.toString()))//如果是第一页，直接返回退出即可
                    finish();
                else wv.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading about:blank before destroy clears the current page; the reference is dropped
        // after destroy.
        if (wv != null) {
            wv.stopLoading();
            wv.loadUrl("about:blank");
            wv.destroy();
            wv = null;
        }

        finish();
    }
}
