/*
 * Hosts a web page for buying an invite code (type "1") or for the privilege introduction (type
 * "2"), and carries payments started from that page out to Alipay or WeChat. initView picks the
 * start URL by type, then initWebView configures the WebView, installs the JavaScript bridge and
 * loads the page with the app's identity headers. Every navigation passes through
 * shouldOverrideUrlLoading: payment URLs leave for external apps, and all others are reloaded by
 * the activity itself so headers can be attached. Order-string payments from the page run PayTask
 * on a background thread, and its result comes back through the handler, which shows the outcome
 * and closes the activity.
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
import com.raldeto.cps.ui.main.activity.RealMainActivity;
import com.raldeto.cps.ui.user.activity.LoginActivity;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.util.DeviceUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class PayInvitCodeActivity extends BaseActivity {
	private final static String TAG = "PayInvitCodeActivity";
	@BindView(R.id.webview)
	WebView wv;
	@BindView(R.id.progress_bar)
	ProgressBar progressBar;
	private String type;//类型：1=购买邀请码 2=特权介绍
	private String url;
	private volatile String pageUrl; // the page now shown; the bridge answers only pages on the first page's host
	private String activity;
	private static final int RQF_PAY = 1000;

	/**
	 * NEW_TASK lets this start from a non-activity context, and CLEAR_TOP removes activities above
	 * an existing instance. The "activity" extra matters only for WeChat pay, where the value
	 * "activity" returns the user to the main screen instead of the profile screen.
	 */
	public static void startAction(Context mcontext, String type, String activity) {
		Intent intent = new Intent(mcontext, PayInvitCodeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("type", type);
		intent.putExtra("activity", activity);
		mcontext.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_webview;
	}

	@Override
	public void initView() {
		type = getIntent().getStringExtra("type");
		activity = getIntent().getStringExtra("activity");
		switch (type) {
			case "1":
				showTitle("购买邀请码", new OnNoDoubleClickListener() {
					@Override
					protected void onNoDoubleClick(View v) {
						finish();
					}
				});
				// The start URL also fixes the host that isOwnHost treats as the app's own, so
				// identity headers and the guarded bridge calls depend on it.
				url = "https://api.cps.sample.example/vipsign/getInviteCode";
				break;
			case "2":
				showTitle("特权介绍", new OnNoDoubleClickListener() {
					@Override
					protected void onNoDoubleClick(View v) {
						finish();
					}
				});
				url = "https://api.cps.sample.example/grade";
				break;
		}
		initWebView();
	}

	private void initWebView() {
		wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应屏幕
		wv.getSettings().setUseWideViewPort(true);//扩大视图
		wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
		wv.getSettings().setLoadWithOverviewMode(true);//是否允许WebView度超出以概览方式装入页面
		wv.getSettings().setDefaultFontSize(15);
		wv.getSettings().setJavaScriptEnabled(true);//开启js支持
		wv.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
		wv.getSettings().setDomStorageEnabled(true);//开启本地DOM存储
		wv.getSettings().setGeolocationEnabled(true);
		// Exposed to page script as the global object raldeto; logout, closeView, openUrl and
		// alipayapp act only when pageUrl is on the start URL's host.
		wv.addJavascriptInterface(new JsToJava(), "raldeto");
		wv.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (progressBar != null) {
					// The bar hides from 60% onward, not at 100. For example, progress 45 shows
					// the bar at 45, and progress 60 hides it.
					if (newProgress >= 60) { // 加载完毕进度条消失
						progressBar.setVisibility(View.GONE);
					} else { // 更新进度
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
				// Any URL containing an Alipay domain or scheme is handed to the system as an
				// intent, and the activity closes.
				if (urlConection.contains("alipay.com") || urlConection.contains("alipays://") || urlConection.contains("alipayqr://")) {
					startPayActivity(urlConection);
				} else if (urlConection.startsWith("weixin://wap/pay?")) {
					if (DeviceUtil.isWeixinAvilible(PayInvitCodeActivity.this.mContext)) {
						Intent intent = new Intent();
						// The screen to return to is launched before WeChat opens. If WeChat is
						// not installed, the page closes with a prompt instead.
						if ("activity".equals(activity)) {
							intent.setClass(PayInvitCodeActivity.this.mContext, RealMainActivity.class);
						} else {
							intent.setClass(PayInvitCodeActivity.this.mContext, MyInfoActivity.class);
						}
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						startPayActivity(urlConection);
					} else {
						PayInvitCodeActivity.this.finish();
						showShortToast("请先安装微信客户端");
					}
				} else {
					// Headers are rebuilt for each load, and token, user id and user name go only
					// to the start page's host; e.g. a link to another domain loads with the
					// device and version headers alone.
					Map<String, String> headers = getHeader();
					if (!isOwnHost(urlConection)) {
						headers.remove("token");
						headers.remove("userid");
						headers.remove("username");
					}
					view.loadUrl(urlConection, headers);
				}
				// Returning true for every URL means the WebView never navigates on its own; each
				// load goes through one of the branches above.
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Records the page now loading, so that bridge calls are judged by the page that
				// made them rather than by the start URL.
				pageUrl = url;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				try {
					LoadingDialog.cancelDialogForLoading();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		wv.loadUrl(url, getHeader());
	}

	/**
	 * Its methods are called by the WebView on a background thread, not on the UI thread.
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
			if (!isOwnHost(pageUrl)) return;
			logoutUser();
		}

		@JavascriptInterface
		public void closeView() {
			if (!isOwnHost(pageUrl)) return;
			finish();
		}

		@JavascriptInterface
		public void openUrl(String url) {
			// Hands the given URL to whichever app handles VIEW for it, outside this WebView.
			if (!isOwnHost(pageUrl)) return;
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(url);
			intent.setData(content_url);
			startActivity(intent);
		}

		@JavascriptInterface
		public void alipayapp(String orderstring) {
			if (!isOwnHost(pageUrl)) return;
			if (DeviceUtil.checkAliPayInstalled(mContext)) {
				// 必须异步调用
				payTask(orderstring);
			} else {
				PayInvitCodeActivity.this.showShortToast("请先安装支付宝客户端");
			}
		}
	}
	/**
	 * Returns a fresh mutable map on each call, so callers may remove entries without affecting
	 * later loads.
	 */
	private Map<String, String> getHeader() {
		Map<String, String> headerMap = new HashMap<>();
		headerMap.put("content-type", "text/html");
		headerMap.put("agent", DataUtil.getCurrentAgent(mContext));
		headerMap.put("device-type", "1");
		headerMap.put("device-version", DeviceUtil.getPhoneModel());
		headerMap.put("app-version", DeviceUtil.getVersion(mContext));
		headerMap.put("token", DataUtil.getToken(mContext));
		headerMap.put("userid", DataUtil.getUserId(mContext));
		headerMap.put("username", SPUtils.getUserName(mContext));
		headerMap.put("Referer", "http://www.sample.example");
		return headerMap;
	}

	private boolean isOwnHost(String target) {
		// Only hosts are compared, ignoring scheme, path and letter case. A page on the start host
		// with another path passes, while a subdomain of it does not. An empty target or an unset
		// start URL gives false.
		if (TextUtils.isEmpty(target) || TextUtils.isEmpty(url)) {
			return false;
		}
		String host = Uri.parse(target).getHost();
		String baseHost = Uri.parse(url).getHost();
		return host != null && baseHost != null && host.equalsIgnoreCase(baseHost);
	}

	private void handleAliPayUrl(String urlConection) {
		// Lets the Alipay SDK try to turn an H5 pay URL into an app payment, and posts its result
		// to the UI thread. Every outcome closes the activity, and only a non-empty return URL
		// with code 9000 counts as success.
		PayTask task = new PayTask(PayInvitCodeActivity.this);
		boolean isIntercepted = task.payInterceptorWithUrl(urlConection, true, new H5PayCallback() {
			@Override
			public void onPayResult(final H5PayResultModel result) {
				final String url = result.getReturnUrl();
				final String resultStatus = result.getResultCode();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!TextUtils.isEmpty(url)) {
							if ("9000".equals(resultStatus)) {
								showShortToast("支付成功");
								finish();
							} else {
								showShortToast("支付失败");
								finish();
							}
						}else{
							showShortToast("支付失败");
							finish();
						}
					}
				});
			}
		});
		if (!isIntercepted) {
			wv.loadUrl(url, getHeader());
		}
	}

	private void startPayActivity(String url) {
		Intent intent;
		try {
			// parseUri reads intent: and custom-scheme URLs. The BROWSABLE category and the
			// cleared component limit the launch to activities that accept browser links. If
			// parsing or launching throws, the exception is printed and the activity stays open.
			intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
			intent.addCategory("android.intent.category.BROWSABLE");
			intent.setComponent(null);
			startActivity(intent);
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void payTask(final String orderInfo) {
		// PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread, and the
		// result string is passed back through the handler.
		Thread payThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// 构造PayTask对象
				PayTask alipay = new PayTask(PayInvitCodeActivity.this);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(orderInfo, false);
				Message msg = new Message();
				msg.what = RQF_PAY;
				msg.obj = result;
				handler.sendMessage(msg);
			}
		});
		// 必须异步调用
		payThread.start();
	}

	/**
	 * Created as a field while the activity is built on the UI thread, so handleMessage runs there
	 * and may show toasts and finish.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case RQF_PAY:
					String result = (String) msg.obj;
					if (result != null) {
						String[] result_obj = result.split(";");
						// The status is the text between the braces of the first ";"-separated
						// part; e.g. "resultStatus={9000};memo={};result={...}" gives 9000, the
						// only value treated as success.
						int resultStatus = Integer.parseInt(result_obj[0].substring(result_obj[0].indexOf("{") + 1, result_obj[0].lastIndexOf("}")));
						String resultMsg = result_obj[1].substring(result_obj[1].indexOf("{") + 1, result_obj[1].lastIndexOf("}"));

						if (resultStatus == 9000) {
							showShortToast("支付成功");
							// Posts the TAG string so that EventBus subscribers elsewhere can
							// react to a completed payment.
							EventBus.getDefault().post(TAG);
							finish();
						} else {
							showShortToast("支付失败");
							finish();
						}
					} else {
						showShortToast("无法判别充值是否成功！具体请查看后台数据");
						finish();
					}
					break;
			}
		}
	};
	/**
	 * Clears data stored through DataUtil, closes this page and opens the login screen.
	 */
	public void logoutUser() {
		showShortToast("登录失效，请重新登录");
		DataUtil.clearData(mContext);
		finish();
		startActivity(LoginActivity.class);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean back = true;
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// Back leaves the activity whenever the current URL begins with the start URL, even if
			// history exists. Pages reached away from the start URL step back one entry, and with
			// no history the activity closes.
			if (wv.canGoBack()) {
				String currentUrl = wv.getUrl();
				if (currentUrl.startsWith(url)) {
					finish();
				} else {
					wv.goBack();
				}
			} else {
				finish();
			}
		} else {
			back = super.onKeyUp(keyCode, event);
		}
		return back;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (wv != null) {
			// Stops loading and blanks the page before destroying the WebView, then drops the
			// reference.
			wv.stopLoading();
			wv.loadUrl("about:blank");
			wv.destroy();
			wv = null;
		}
		finish();
	}
}
