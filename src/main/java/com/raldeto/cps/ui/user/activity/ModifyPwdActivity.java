/*
 * Collects the old password and a new password typed twice, checks them locally, and hands only a
 * passing set to the presenter's modifyPassword. The presenter answers through the
 * ModifyPwdContract.View callbacks. On success the screen posts a "closeView" string event, which
 * PhoneInputActivity and VerifyCodeActivity listen for. It then saves login data with the current
 * user name and an empty password value, closes the activities and opens LoginActivity.
 */
package com.raldeto.cps.ui.user.activity;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.baseapp.AppManager;
import com.gznb.common.commonutils.SPUtils;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonwidget.ClearableEditText;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.raldeto.cps.R;
import com.raldeto.cps.ui.user.contract.ModifyPwdContract;
import com.raldeto.cps.ui.user.presenter.ModifyPwdPresenter;

import de.greenrobot.event.EventBus;

public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter> implements ModifyPwdContract.View {

    @BindView(R.id.old_pwd_edit)
    ClearableEditText oldPwdEdit;
    @BindView(R.id.pwd_edit)
    ClearableEditText pwdEdit;
    @BindView(R.id.pwd_ensure_edit)
    ClearableEditText pwdEnsureEdit;
    @BindView(R.id.ensure_btn)
    Button ensureBtn;


    @Override
    public int getLayoutId() {
        return R.layout.act_modify_pwd;
    }

    @Override
    public void initView() {
        showTitle("修改密码", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void modifyPasswordSuccess(Object loginInfo) {
        EventBus.getDefault().post("closeView");
        showShortToast("密码修改成功，请重新登录");

        SPUtils.saveLoginData(mContext, SPUtils.getUserName(mContext), "");
        // Activities are finished before LoginActivity is started, so the login screen is not
        // among those closed.
        AppManager.getAppManager().finishAllActivity();
        startActivity(LoginActivity.class);

    }

    @Override
    public void modifyPasswordFail() {

    }

    @OnClick(R.id.ensure_btn)
    public void onViewClicked() {
        String oldPwd = oldPwdEdit.getText().toString().toString();
        String pwd = pwdEdit.getText().toString().toString();
        String ensurePwd = pwdEnsureEdit.getText().toString().toString();
        // Checks run in a fixed order and only the first failure is shown: all three fields must
        // be non-empty, then long enough, then equal. For a new password "abcdef" and a
        // confirmation "abcde", the confirmation-length toast appears, not the mismatch one.
        if (StringUtil.isEmpty(oldPwd)) {
            showShortToast("旧密码不能为空");
        } else if (StringUtil.isEmpty(pwd)) {
            showShortToast("新密码不能为空");
        } else if (StringUtil.isEmpty(ensurePwd)) {
            showShortToast("确认新密码不能为空");
        } else if (pwd.length() < 6) {
            showShortToast("新密码长度不能小于6位");
        } else if (ensurePwd.length() < 6) {
            showShortToast("确认新密码长度不能小于6位");
        } else if (!pwd.equals(ensurePwd)) {
            showShortToast("新密码输入不一致，请重新输入");
        } else {
            mPresenter.modifyPassword(oldPwd, pwd);
        }
    }
}
