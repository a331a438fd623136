/*
 * Base for the app's Fragments, working like BaseActivity but without the title bar. The first
 * onCreateView inflates the layout, binds ButterKnife, builds the presenter from the generic
 * argument and calls initView(); later calls return the same view. Bindings and subscriptions last
 * until onDestroy, not onDestroyView, which matches the reused view.
 */
package com.gznb.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.gznb.common.commonutils.ToastUitl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：布局只加载一次（视图重建时复用），绑定 ButterKnife，按泛型参数创建 Presenter，
 * 然后调用一次 initView()。
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {
    protected Context mContext;
    protected T mPresenter;
    private View rootView;
    private Unbinder unbinder;

    protected abstract int getLayoutResource();

    protected abstract void initView();

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so the kept view is detached from its old container
        // before being returned again; binding and initView are not repeated.
        if (rootView != null) {
            if (rootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mContext = getActivity();
        // As in BaseActivity, only a directly parameterized superclass yields a presenter;
        // otherwise mPresenter stays null.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            try {
                mPresenter = ((Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0]).newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            mPresenter.mContext = mContext;
            mPresenter.mView = this;
        }
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            // Cancels the presenter's requests before unbinding so no result reaches unbound
            // views.
            mPresenter.mRxManage.clear();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void showShortToast(String text) {
        ToastUitl.show(text, Toast.LENGTH_SHORT);
    }

    public void showLongToast(String text) {
        ToastUitl.show(text, Toast.LENGTH_LONG);
    }
}
