/*
 * Screen offering two password changes. The login option opens ModifyPwdActivity directly. The
 * withdrawal option first checks the user's phone binding and then whether a withdrawal password
 * exists. User info is read once in initView and used by the click handler, which routes by view
 * id.
 */
package com.raldeto.cps.ui.manager.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.ui.main.activity.WithdrawalPasswordActivity;
import com.raldeto.cps.ui.user.activity.ModifyPwdActivity;
import com.raldeto.cps.ui.user.activity.PhoneInputActivity;
import com.raldeto.cps.util.DataUtil;

/**
 * <p>修改密码界面</p>
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.ll_denglu)
    LinearLayout ll_denglu;
    @BindView(R.id.ll_tixian)
    LinearLayout ll_tixian;
    UserInfo currentUserInfo;
    boolean isSetWithdrawPassword;

    @Override
    public int getLayoutId() {
        return R.layout.act_change_password;
    }

    @Override
    public void initView() {
        showTitle("修改密码", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        currentUserInfo = DataUtil.getCurrentUserInfo(mContext);
        // Both values are snapshots; if a later screen binds a phone or sets a withdrawal
        // password, this activity keeps the old values until it is recreated.
        isSetWithdrawPassword = currentUserInfo.isSetWithdrawPassword();
    }

    @OnClick({R.id.ll_denglu, R.id.ll_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_denglu:
                startActivity(ModifyPwdActivity.class);
                break;
            case R.id.ll_tixian:
                // The phone counts as bound only when the flag equals 1 and the number is
                // non-empty. If either check fails, the user goes to the bind flow instead.
                if (currentUserInfo.getIsBindMobile() != 1 || StringUtil.isEmpty(currentUserInfo.getMobile())) {
                    showShortToast("请先绑定手机号！");
                    PhoneInputActivity.startAction(mContext, "bind", "绑定手机号", true);
                } else {
                    // With a password present, the old one is verified first, using mode "3".
                    // Without one, the user must verify the bound phone to set one.
                    if (isSetWithdrawPassword) {
                        WithdrawalPasswordActivity.startAction(mContext, "请输入原提现密码，用于修改验证", "3", "验证原提现密码", "", "");
                    } else {
                        showLongToast("请先设置提现密码");
                        PhoneInputActivity.startAction(mContext, "setWithdrawPassword", "验证绑定手机");
                    }
                }
                break;
            default:
                break;
        }
    }

}
