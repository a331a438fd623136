/*
 * Shows a single button. Its click asks RegisterPresenter to register a fixed phone number with
 * the MD5 digest of a fixed password and an empty third argument. initView and the result
 * callbacks have empty bodies.
 */
package com.raldeto.cps.ui.user.activity;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.security.Md5Security;
import com.raldeto.cps.R;
import com.raldeto.cps.ui.user.contract.RegisterContract;
import com.raldeto.cps.ui.user.presenter.RegisterPresenter;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.btn)
    Button btn;

    @Override
    public int getLayoutId() {
        return R.layout.act_register;
    }

    @Override
    public void initView() {

    }

    @Override
    public void registerSuccess() {

    }

    @Override
    public void registerFail() {

    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        mPresenter.register("13000000000", Md5Security.getMD5("123456"), "");
    }
}
