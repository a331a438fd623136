/*
 * Login screen. initView prefills the saved user name, and also the saved password when
 * remember-password is on (it defaults to true). It then clears the push alias and requests
 * phone-state and storage permissions. Clicks toggle password visibility, toggle the persisted
 * remember flag, toggle agreement consent (held only in memory), or open the agreement page or the
 * forgot-password flow. Login validates input and calls the presenter. After that, loginSuccess
 * fetches the user config and leads to phone binding, a notice dialog or the main screen.
 */
package com.raldeto.cps.ui.user.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.FormatUtil;
import com.gznb.common.commonutils.SPUtils;
import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.app.TagAliasOperatorHelper;
import com.raldeto.cps.bean.LoginInfo;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.interfaces.UserInfoCallBack;
import com.raldeto.cps.ui.main.activity.RealMainActivity;
import com.raldeto.cps.ui.manager.activity.WebViewActivity;
import com.raldeto.cps.ui.user.contract.LoginContract;
import com.raldeto.cps.ui.user.presenter.LoginPresenter;
import com.raldeto.cps.util.DataRequestUtil;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.login_user_edit)
    EditText loginUserEdit;
    @BindView(R.id.login_pwd_edit)
    EditText loginPwdEdit;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.remember_img)
    ImageView rememberImg;
    @BindView(R.id.forget_pwd_btn)
    TextView forgetPwdBtn;
    @BindView(R.id.img_promotionAgreement)
    ImageView img_promotionAgreement;
    @BindView(R.id.img_displayPwd)
    ImageView img_displayPwd;

    /**
     * Consent starts false every time the activity is created and is never saved, so the user must
     * tick it before each login.
     */
    boolean isPromotionAgreement = false;
    /**
     * isRememberPwd is overwritten from preferences in initView. isDisPlayPwd false means the
     * password starts masked.
     */
    boolean isRememberPwd, isDisPlayPwd = false;

    @Override
    public int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    public void initView() {
        // A missing preference key counts as true, so passwords are remembered by default.
        isRememberPwd = SPUtils.getSharedBooleanData(mContext, "sp_key_remember_pwd", true);
        showTitle("登录");
        String userName = SPUtils.getUserName(mContext);
        String pwd = SPUtils.getUserPwd(mContext);
        if (!StringUtil.isEmpty(userName)) {
            loginUserEdit.setText(SPUtils.getUserName(mContext));
            // The cursor is moved to the end of the prefilled name.
            loginUserEdit.setSelection(userName.length());
        }
        // The saved password is shown only when it is non-empty and remembering is on.
        if (!StringUtil.isEmpty(pwd)&&isRememberPwd) {
            loginPwdEdit.setText(pwd);
            loginPwdEdit.setSelection(pwd.length());
        }

        // 清除推送别名
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.alias = "";
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean);

        // All three permissions are requested together under request code 1001, each time initView
        // runs.
        ActivityCompat.requestPermissions(this, new String[]{
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
    }

    @Override
    public void loginSuccess(LoginInfo loginInfo) {

        // The next screen is chosen only after the user config arrives, not when login succeeds.
        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo info) {
                // An account whose isBindMobile is not 1 and whose agentLevel is 2 must bind a
                // phone first. This branch does not finish the login screen. For example,
                // isBindMobile 0 with agentLevel 1 skips binding.
                if(info.getIsBindMobile()!=1&&info.getAgentLevel()==2)
                {
                    showShortToast("请先绑定手机号！");
                    PhoneInputActivity.startAction(mContext, "bind", "绑定手机号", true);
                }
                else if("1".equals(loginInfo.getIs_simple())){
                    showNormalDialog(loginInfo.getSimple_content());
                }else {
                    RealMainActivity.startAction(mContext, true);
                    finish();
                }
            }
        });

    }

    @Override
    public void loginFail() {

    }

    /**
     * Both the OK button and cancelling the dialog (back key or outside tap) go to the main screen
     * and finish, so the dialog only delays that step to show the notice.
     */
    private void showNormalDialog(String strs) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("温馨提示");
        normalDialog.setMessage(strs);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                            RealMainActivity.startAction(mContext, true);
                            finish();
                    }
                });
        normalDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                RealMainActivity.startAction(mContext, true);
                finish();
            }
        });
        // 显示
        normalDialog.show();
    }

    @OnClick({R.id.img_displayPwd, R.id.remember_img, R.id.img_promotionAgreement,R.id.tv_promotionAgreement, R.id.login_btn, R.id.forget_pwd_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //是否显示密码
            case R.id.img_displayPwd:
                // With an empty field the click does nothing, so the flag and icon keep matching
                // the field's current mode.
                if (loginPwdEdit.length() != 0) {
                    //隐藏密码
                    if (isDisPlayPwd) {
                        loginPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        img_displayPwd.setImageResource(R.mipmap.icon_display_pwd);
                    } else {//显示密码
                        loginPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        img_displayPwd.setImageResource(R.mipmap.icon_not_display_pwd);
                    }
                    //将光标移到最尾部
                    loginPwdEdit.setSelection(loginPwdEdit.length());
                    // The flag is flipped after the mode is applied, so it records the state now
                    // on screen.
                    isDisPlayPwd = !isDisPlayPwd;
                }
                break;

            //记住密码
            case R.id.remember_img:
                // personal14 marks checked and personal13 unchecked. The new value is saved at
                // once, so it applies at the next launch even without logging in.
                if (isRememberPwd) {
                    isRememberPwd = false;
                    rememberImg.setImageResource(R.mipmap.personal13);
                } else {
                    isRememberPwd = true;
                    rememberImg.setImageResource(R.mipmap.personal14);
                }
                SPUtils.setSharedBooleanData(mContext, "sp_key_remember_pwd", isRememberPwd);
                break;

            //同意推广合作协议
            case R.id.img_promotionAgreement:
                // This uses the same checked and unchecked icons as remember-password, but the
                // value is not persisted.
                if (isPromotionAgreement) {
                    img_promotionAgreement.setImageResource(R.mipmap.personal13);
                } else {
                    img_promotionAgreement.setImageResource(R.mipmap.personal14);
                }
                isPromotionAgreement = !isPromotionAgreement;
                break;

            //查看推广合作协议
            case R.id.tv_promotionAgreement:
                WebViewActivity.startAction(mContext, 5);
                break;

            //登录
            case R.id.login_btn:
                // Both inputs are trimmed here, unlike in the password-reset screen.
                String user = loginUserEdit.getText().toString().trim();
                String pwd = loginPwdEdit.getText().toString().trim();
                // Validation order is user, then password, then agreement, and only the first
                // problem is reported.
                if (StringUtil.isEmpty(user)) {
                    showShortToast("输入用户不能为空");
                } else if (StringUtil.isEmpty(pwd)) {
                    showShortToast("输入密码不能为空");
                } else if (!isPromotionAgreement) {
                    showShortToast("请同意《推广合作协议》");
                } else {
                    // A value that passes isMobileNO goes in the first argument and anything else
                    // in the third. The unused slot is sent as an empty string.
                    if (FormatUtil.isMobileNO(user))
                        mPresenter.login(user, pwd, "");
                    else
                        mPresenter.login("", pwd, user);
                }
                break;

            //忘记密码
            case R.id.forget_pwd_btn:
                // This starts the phone-input flow in "forget" mode. The binding path in
                // loginSuccess uses "bind" with an extra true flag.
                PhoneInputActivity.startAction(mContext, "forget", "找回密码");
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
