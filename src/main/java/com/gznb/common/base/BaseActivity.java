/*
 * Base for the app's Activities: onCreate stacks a shared title bar above the subclass layout,
 * registers with AppManager, binds ButterKnife views, builds the presenter named by the generic
 * argument, and only then calls initView(), so subclasses can use views and mPresenter there.
 * onDestroy undoes this in reverse order: it cancels the presenter's Rx subscriptions, unbinds
 * views and unregisters. The title-bar helpers look views up by id in that shared bar, so they
 * work only after onCreate has set the content.
 */
package com.gznb.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gznb.common.baseapp.AppManager;
import com.gznb.common.commonutils.ToastUitl;
import com.raldeto.cps.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类：在内容布局上方加一个公共标题栏（调用 showTitle / showRightBtn / showRightImageView 后才显示），
 * 绑定 ButterKnife，按泛型参数创建 Presenter，然后调用 initView()。
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {
    protected Context mContext;
    protected T mPresenter;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering also records the application Context that ToastUitl relies on, so toasts do
        // nothing until the first BaseActivity has been created.
        AppManager.getAppManager().addActivity(this);
        mContext = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(this);
        root.addView(inflater.inflate(R.layout.base_title_bar, root, false));
        View content = inflater.inflate(getLayoutId(), root, false);
        // Height 0 with weight 1 lets the content take all the height left under the title bar.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Must come after setContentView, since binding looks up the views just added.
        unbinder = ButterKnife.bind(this);
        // Only the direct superclass is read. A class declared as extends
        // BaseActivity<SomePresenter> gets a presenter. A subclass of that class sees a
        // non-parameterized superclass and keeps mPresenter null.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            try {
                // The presenter class needs an accessible no-argument constructor. Any failure,
                // including a type argument that is not a concrete class, becomes a
                // RuntimeException that aborts onCreate.
                mPresenter = ((Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0]).newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            mPresenter.mContext = this;
            mPresenter.mView = this;
        }
        // Called last so subclasses see bound views and a wired presenter.
        initView();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Cleared first so no pending request delivers a result after the views below are
            // unbound.
            mPresenter.mRxManage.clear();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 只显示标题，不显示返回
     */
    public void showTitle(String title) {
        findViewById(R.id.base_title_bar).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.base_title)).setText(title);
        findViewById(R.id.base_back).setVisibility(View.GONE);
    }

    /**
     * 显示标题和返回按钮
     */
    public void showTitle(String title, View.OnClickListener backListener) {
        showTitle(title);
        View back = findViewById(R.id.base_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(backListener);
    }

    public void showRightBtn(String text, View.OnClickListener listener) {
        findViewById(R.id.base_title_bar).setVisibility(View.VISIBLE);
        TextView right = findViewById(R.id.base_right_btn);
        right.setText(text);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(listener);
    }

    public void showRightImageView(int resId, View.OnClickListener listener) {
        findViewById(R.id.base_title_bar).setVisibility(View.VISIBLE);
        ImageView right = getRightImage();
        right.setImageResource(resId);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(listener);
    }

    public ImageView getRightImage() {
        return findViewById(R.id.base_right_img);
    }

    /**
     * 设置状态栏颜色（5.0 及以上）
     */
    public void SetStatusBarColor(int color) {
        // The status bar color can only be set from API 21; older devices keep the theme color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * 任意线程可调用
     */
    public void showShortToast(String text) {
        ToastUitl.show(text, Toast.LENGTH_SHORT);
    }

    public void showLongToast(String text) {
        ToastUitl.show(text, Toast.LENGTH_LONG);
    }

    /**
     * Shorthand for launching an Activity by class with an Intent that carries no extras.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }
}
