/*
 * Asks for a mobile number, validates it, and requests a verification code through ForgetPresenter
 * for the flow named by the "type" extra. When the code is sent, it opens VerifyCodeActivity with
 * the number, the type, the title and the isSkipMainActivity flag. The screen stays open until a
 * "closeView" string event arrives over EventBus or the user leaves through the title bar, whose
 * text comes from the titleName extra.
 */
package com.raldeto.cps.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.FormatUtil;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonwidget.ClearableEditText;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.raldeto.cps.R;
import com.raldeto.cps.ui.user.contract.ForgetContract;
import com.raldeto.cps.ui.user.presenter.ForgetPresenter;

import de.greenrobot.event.EventBus;

public class PhoneInputActivity extends BaseActivity<ForgetPresenter> implements ForgetContract.View {

    @BindView(R.id.login_user_edit)
    ClearableEditText loginUserEdit;
    @BindView(R.id.ensure_btn)
    Button ensureBtn;
    String type = "";
    String titleName = "";

    /**
     * Callers using this overload leave the isSkipMainActivity extra out, so it reads back as
     * false in getVerifyCodeSuccess.
     */
    public static void startAction(Context mContext, String type, String titleName) {
        Intent intent = new Intent(mContext, PhoneInputActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("titleName", titleName);
        mContext.startActivity(intent);
    }

    public static void startAction(Context mContext, String type, String titleName, boolean isSkipMainActivity) {
        Intent intent = new Intent(mContext, PhoneInputActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("titleName", titleName);
        intent.putExtra("isSkipMainActivity", isSkipMainActivity);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_forgetpwd1;
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        titleName = getIntent().getStringExtra("titleName");
        // Registration here is paired with unregister in onDestroy. Without it, the closeView
        // event posted after a password change or a successful bind or unbind would not close this
        // screen.
        EventBus.getDefault().register(this);
        showTitle(titleName, new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread for every String posted. Only "closeView" finishes
     * the screen; other strings are ignored.
     */
    public void onEventMainThread(String eventBean) {
        if (eventBean.equals("closeView")) {
            finish();
        }
    }

    @OnClick(R.id.ensure_btn)
    public void onViewClicked() {
        String phone = loginUserEdit.getText().toString().toString();
        // An empty number is rejected first. Otherwise FormatUtil.isMobileNO decides whether the
        // code request is sent or a format error is shown.
        if (StringUtil.isEmpty(phone)) {
            showShortToast("输入手机号不能为空");
        } else if (FormatUtil.isMobileNO(phone)) {
            mPresenter.getVerifyCode(type, phone);
        } else {
            showShortToast("手机号格式有误，请重新输入");
        }
    }

    @Override
    public void getVerifyCodeSuccess(Object verifyCodeInfo) {
        showLongToast("验证码发送成功，请注意查收");
        VerifyCodeActivity.startAction(mContext, loginUserEdit.getText().toString().toString(), type, titleName, getIntent().getBooleanExtra("isSkipMainActivity", false));

    }

    @Override
    public void getVerifyCode() {

    }

    @Override
    public void forgetPwdSuccess(Object loginInfo) {

    }

    @Override
    public void forgetPwdCode() {

    }


}
