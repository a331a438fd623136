/*
 * Base subscriber for API calls whose items are BaseResponse objects. onStart may open the loading
 * dialog. onNext sorts each response into success or failure, and onError turns an exception into
 * a network or generic message. onCompleted closes the dialog. Subclasses implement only _onNext
 * and _onError. The dialog is the single static one in LoadingDialog, so closing it here also
 * closes a dialog opened by another request.
 */
package com.raldeto.cps.api;

import android.app.Activity;
import android.content.Context;

import com.gznb.common.basebean.BaseResponse;
import com.gznb.common.commonutils.NetWorkUtils;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.ToastUitl;
import com.gznb.common.commonwidget.LoadingDialog;
import com.raldeto.cps.R;

import de.greenrobot.event.EventBus;
import rx.Subscriber;

/**
 * 请求回调：按需显示加载框；BaseResponse.code 为 1 时回调 _onNext，否则提示 msg 并回调 _onError；
 * code 为 -1（登录失效）时另外发出 EventBus 事件 "login"，由 RealMainActivity 跳回登录页。
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_LOGIN_EXPIRED = -1;

    private final Context mContext;
    private final String msg;
    private final boolean showDialog;

    public RxSubscriber(Context context) {
        this(context, true);
    }

    public RxSubscriber(Context context, boolean showDialog) {
        this(context, "加载中...", showDialog);
    }

    public RxSubscriber(Context context, String msg, boolean showDialog) {
        this.mContext = context;
        this.msg = msg;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog needs an Activity window, so a non-Activity context skips it even when
        // showDialog is true; when shown, the back key can cancel it.
        if (showDialog && mContext instanceof Activity) {
            try {
                LoadingDialog.showDialogForLoading((Activity) mContext, msg, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompleted() {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void onNext(T t) {
        // T must be a BaseResponse subtype; any other item type throws ClassCastException here.
        BaseResponse<?> response = (BaseResponse<?>) t;
        if (response != null && response.code == CODE_SUCCESS) {
            _onNext(t);
            return;
        }
        // Example: code 0 with an empty msg toasts "请求失败". Code -1 with msg "token expired" toasts
        // that msg, posts "login", then passes that msg to _onError.
        String message = response == null || StringUtil.isEmpty(response.msg) ? "请求失败" : response.msg;
        ToastUitl.showShort(message);
        if (response != null && response.code == CODE_LOGIN_EXPIRED) {
            EventBus.getDefault().post("login");
        }
        _onError(message);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
        // With no network the text comes from R.string.no_net; otherwise the fixed retry text is
        // used, and a null context always gets the retry text.
        String message = mContext != null && !NetWorkUtils.isNetConnected(mContext)
                ? mContext.getString(R.string.no_net) : "请求失败，请稍后重试";
        ToastUitl.showShort(message);
        _onError(message);
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
