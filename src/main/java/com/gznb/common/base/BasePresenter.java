package com.gznb.common.base;

import android.content.Context;

import com.gznb.common.baserx.RxManager;

/**
 * MVP 中 Presenter 的基类。mView、mContext 由 BaseActivity / BaseFragment 创建 Presenter 时赋值，
 * 宿主销毁时 mRxManage.clear() 取消所有请求。
 */
public abstract class BasePresenter<V> {
    protected Context mContext;
    protected V mView;
    protected RxManager mRxManage = new RxManager();
}
