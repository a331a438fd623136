/*
 * Last step of a password reset. startAction passes the phone and code as intent extras, and the
 * screen collects the new password twice, validates it and calls mPresenter.forgetPwd with the
 * extras. On success it posts "closeView" on the default EventBus, keeps the stored user name but
 * clears the stored password, and opens LoginActivity. The verify-code callbacks from the contract
 * have empty bodies here.
 */
package com.raldeto.cps.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.SPUtils;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonwidget.ClearableEditText;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.raldeto.cps.R;
import com.raldeto.cps.ui.user.contract.ForgetContract;
import com.raldeto.cps.ui.user.presenter.ForgetPresenter;

import de.greenrobot.event.EventBus;

public class ForgetPwdActivity extends BaseActivity<ForgetPresenter> implements ForgetContract.View {


    @BindView(R.id.pwd_edit)
    ClearableEditText pwdEdit;
    @BindView(R.id.pwd_ensure_edit)
    ClearableEditText pwdEnsureEdit;
    @BindView(R.id.ensure_btn)
    Button ensureBtn;

    /**
     * The extras "phone" and "code" are read back by these exact keys in onViewClicked. If they
     * are absent, getStringExtra returns null and that is passed on.
     */
    public static void startAction(Context mContext, String phone,String code) {
        Intent mIntent = new Intent(mContext, ForgetPwdActivity.class);
        mIntent.putExtra("phone",phone);
        mIntent.putExtra("code",code);
        mContext.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_forgetpwd3;
    }

    @Override
    public void initView() {
        // The title's back action just finishes this screen without submitting.
        showTitle("设置新密码", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void getVerifyCodeSuccess(Object verifyCodeInfo) {

    }

    @Override
    public void getVerifyCode() {

    }

    @Override
    public void forgetPwdSuccess(Object loginInfo) {
        // The string "closeView" is broadcast before this screen starts LoginActivity and
        // finishes.
        EventBus.getDefault().post("closeView");
        showShortToast("密码修改成功，请重新登录");
        // The password is saved as empty, and LoginActivity only prefills a non-empty saved
        // password, so the old one is not shown after the reset.
        SPUtils.saveLoginData(mContext, SPUtils.getUserName(mContext),"");
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void  forgetPwdCode() {

    }

    @OnClick(R.id.ensure_btn)
    public void onViewClicked() {
        String pwd = pwdEdit.getText().toString().toString().toString();
        String ensurePwd = pwdEnsureEdit.getText().toString().toString();
        // Checks run in order: empty new password, empty confirmation, length under 6 for each,
        // then equality. The first failure shows a toast and returns. For example, "abc" and
        // "abcdef" stop at the length check before any mismatch. Input is not trimmed, so spaces
        // count toward the length.
        if (StringUtil.isEmpty(pwd)){
            showShortToast("新密码不能为空");
            return;
        }
        if (StringUtil.isEmpty(ensurePwd)){
            showShortToast("确认新密码不能为空");
            return;
        }
        if (pwd.length() < 6){
            showShortToast("新密码长度不能小于6位");
            return;
        }
        if (ensurePwd.length() < 6){
            showShortToast("确认新密码长度不能小于6位");
            return;
        }
        if (!pwd.equals(ensurePwd)){
            showShortToast("新密码输入不一致，请重新输入");
            return;
        }
        // The phone and code come from the extras set by startAction.
        mPresenter.forgetPwd(getIntent().getStringExtra("phone"),pwd,getIntent().getStringExtra("code"));
    }
}
