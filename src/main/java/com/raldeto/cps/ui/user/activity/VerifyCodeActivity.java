/*
 * Shows the number the code was sent to, runs a per-second countdown, and on confirm acts on the
 * entered code according to the "type" extra. "forget" moves on to ForgetPwdActivity. "bind" and
 * "unbind" call DataRequestUtil.bindPhone with 1 or 2, refresh the user config and then post
 * "closeView". "setWithdrawPassword" opens WithdrawalPasswordActivity with the code. The screen
 * finishes whenever a "closeView" event arrives.
 */
package com.raldeto.cps.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonwidget.ClearableEditText;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.interfaces.UserInfoCallBack;
import com.raldeto.cps.ui.main.activity.RealMainActivity;
import com.raldeto.cps.ui.main.activity.WithdrawalPasswordActivity;
import com.raldeto.cps.ui.user.contract.ForgetContract;
import com.raldeto.cps.ui.user.presenter.ForgetPresenter;
import com.raldeto.cps.util.DataRequestUtil;

import de.greenrobot.event.EventBus;

public class VerifyCodeActivity extends BaseActivity<ForgetPresenter> implements ForgetContract.View {


    @BindView(R.id.hint_text)
    TextView hintText;
    @BindView(R.id.login_user_edit)
    ClearableEditText loginUserEdit;
    @BindView(R.id.ensure_btn)
    Button ensureBtn;
    @BindView(R.id.countdown_text)
    TextView countdownText;
    String phone = "";
    String type = "";//bind绑定 unbind解绑
    String titleName = "";

    /**
     * isSkipMainActivity is read only in the "bind" branch, where true opens RealMainActivity
     * after this screen finishes.
     */
    public static void startAction(Context mContext, String phone, String type, String titleName, boolean isSkipMainActivity) {
        Intent intent = new Intent(mContext, VerifyCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        intent.putExtra("titleName", titleName);
        intent.putExtra("isSkipMainActivity", isSkipMainActivity);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_forgetpwd2;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getStringExtra("type");
        titleName = getIntent().getStringExtra("titleName");
        showTitle(titleName, new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        hintText.setText("验证码已发送至 " + phone);
        countdownText.setText("60秒后重新获取");
        // Called directly rather than posted, so the label changes to 59 at once. Each later step
        // is scheduled by the runnable itself.
        timeRunnable.run();
    }

    @Override
    protected void onDestroy() {
        // Removing pending callbacks stops the countdown from touching countdownText after the
        // activity is destroyed.
        handler.removeCallbacks(timeRunnable);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(String eventBean) {
        if (eventBean.equals("closeView")) {
            finish();
        }
    }


    @OnClick(R.id.ensure_btn)
    public void onViewClicked() {
        String code = loginUserEdit.getText().toString().toString();
        if (StringUtil.isEmpty(code)) {
            showShortToast("输入验证码不能为空");
        } else {
            // A switch on a null String throws NullPointerException, so callers must set the type
            // extra. A type matching no case does nothing.
            switch (type) {
                case "reset":
                    break;
                case "forget":
                    ForgetPwdActivity.startAction(mContext, phone, code);
                    break;
                case "bind":
                    // The success path is nested. bindPhone with 1 must succeed, then the user
                    // config is fetched. Only when that returns is the toast shown and "closeView"
                    // posted, which also closes PhoneInputActivity.
                    DataRequestUtil.getInstance(mContext).bindPhone(1, phone, code, new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
                                @Override
                                public void getCallBack(UserInfo userInfo) {
                                    showShortToast("手机绑定成功！");
                                    EventBus.getDefault().post("closeView");
                                    finish();
                                    if (getIntent().getBooleanExtra("isSkipMainActivity", false)) {
                                        RealMainActivity.startAction(mContext, true);
                                    }
                                }
                            });

                        }
                    });
                    break;
                case "unbind":
                    // Same chain with 2, for the old number. After closing the current screens, it
                    // restarts the flow at PhoneInputActivity with type "bind" and no
                    // isSkipMainActivity extra, so that later bind never opens RealMainActivity.
                    DataRequestUtil.getInstance(mContext).bindPhone(2, phone, code, new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
                                @Override
                                public void getCallBack(UserInfo userInfo) {
                                    showShortToast("原手机号码验证成功！");
                                    EventBus.getDefault().post("closeView");
                                    finish();
                                    PhoneInputActivity.startAction(mContext, "bind", "绑定手机号");
                                }
                            });

                        }
                    });

                    break;
                case "setWithdrawPassword":
                    // Forwards the entered code as the last argument and, unlike bind and unbind,
                    // leaves this screen open.
                    WithdrawalPasswordActivity.startAction(mContext, "请设置提现密码，用于提现验证", "1", "设置提现密码", "", code);
                    break;
            }
        }
    }

    @Override
    public void getVerifyCodeSuccess(Object verifyCodeInfo) {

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


    Handler handler = new Handler() {

    };
    /**
     * Seconds left. It starts at 60 and is decremented before display, so the label runs from 59
     * at start down to 0 at 59 s, and at 60 s switches to the message about going back.
     */
    int min = 60;
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (min > 0) {
                    min--;
                    countdownText.setText(min + "秒后重新获取");
                    // Reposts itself every 1000 ms on a handler created with this activity. The
                    // chain stops only when min reaches zero or onDestroy removes it.
                    handler.postDelayed(timeRunnable, 1000);
                } else {
                    countdownText.setText("请返回上级界面重新获取验证码");
                }
            } catch (Exception e) {
            }

        }
    };

}
