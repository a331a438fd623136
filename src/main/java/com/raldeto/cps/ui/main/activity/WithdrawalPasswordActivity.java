/*
 * Walks the user through setting or changing the withdrawal password as a chain of instances of
 * this same activity, each started with a type extra that picks which completion listener is
 * attached to the code input. Setting runs type 1 then type 2, where the second entry must match
 * the first before the server call. Changing runs types 3, 4 and 5: the server checks the old
 * password, which is kept in AppConstant.oldPassword for the final call. Each entry travels to the
 * next step in the password extra, and the code extra is passed along unchanged to the server
 * calls.
 */
package com.raldeto.cps.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gznb.common.base.BaseActivity;
import com.raldeto.cps.R;
import com.raldeto.cps.app.AppConstant;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.ui.manager.activity.ChangePasswordActivity;
import com.raldeto.cps.ui.manager.activity.PropertyActivity;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.util.VerificationCodeInput;

/**
 * 设置提现密码、修改提现密码
 */

public class WithdrawalPasswordActivity extends BaseActivity {
    UserInfo currentUserInfo;
    @BindView(R.id.verificationCodeInput)
    VerificationCodeInput verificationCodeInput;
    boolean isSetWithdrawPassword;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    /**
     * All five values come from the launch intent in initView; password holds the previous step's
     * entry, not a stored password.
     */
    private String hint,type,titleName,password,code;

    /**
     * Every step relaunches through here, so these extras and AppConstant.oldPassword are the only
     * state carried between steps.
     */
    public static void startAction(Context mContext,String hint,String type,String titleName,String password,String code) {
        Intent intent   = new Intent(mContext, WithdrawalPasswordActivity.class);
        intent.putExtra("hint",hint);
        intent.putExtra("type",type);
        intent.putExtra("titleName",titleName);
        intent.putExtra("password",password);
        intent.putExtra("code",code);

        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_withpassword;
    }

    @Override
    public void initView() {
        hint=getIntent().getStringExtra("hint");
        type=getIntent().getStringExtra("type");
        titleName=getIntent().getStringExtra("titleName");
        password=getIntent().getStringExtra("password");
        code=getIntent().getStringExtra("code");
        currentUserInfo = DataUtil.getCurrentUserInfo(mContext);
        tv_hint.setText(hint);
        showTitle(titleName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // No check happens at this step; any completed entry is forwarded as the password extra.
        if("1".equals(type)){
            verificationCodeInput.setOnCodeFinishListener(new VerificationCodeInput.OnCodeFinishListener() {
                @Override
                public void onComplete(String content) {
                    startAction(mContext,"请在此输入提现密码，用于修改验证","2","再次输入提现密码",content,code);
                }
            });

        }

        // With an empty or missing password no listener is attached, so completing the input does
        // nothing; the same holds for any type outside 1 to 5.
        if("2".equals(type) && !TextUtils.isEmpty(password)){
            verificationCodeInput.setOnCodeFinishListener(new VerificationCodeInput.OnCodeFinishListener() {
                @Override
                public void onComplete(String content) {
                    if(content.equals(password)){
                        // Setting sends an empty old password and true; on success
                        // PropertyActivity is started with CLEAR_TOP, which finishes the password
                        // screens above it if it is already in the task.
                        DataRequestUtil.getInstance(mContext).setWithdrawPassword("", password, code, true, new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                showLongToast("密码设置成功！");
                                Intent intent = new Intent();
                                intent.setClass(WithdrawalPasswordActivity.this, PropertyActivity.class);
                                intent.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });

                    } else {
                        showLongToast("两次密码输入不一致！");
                    }
                }
            });
        }
        // The old password is stored only after checkOldPassword reports success; it is also
        // forwarded as the password extra, which type 4 does not read.
        if("3".equals(type)){
            verificationCodeInput.setOnCodeFinishListener(new VerificationCodeInput.OnCodeFinishListener() {
                @Override
                public void onComplete(final String content) {
                    DataRequestUtil.getInstance(mContext).checkOldPassword(content, new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            AppConstant.oldPassword = content;
                            startAction(mContext,"请设置新的提现密码，用于提现验证","4","修改提现密码",content,code);
                        }
                    });
                }
            });
        }

        if("4".equals(type)){
            verificationCodeInput.setOnCodeFinishListener(new VerificationCodeInput.OnCodeFinishListener() {
                @Override
                public void onComplete(String content) {
                   // The new entry replaces the password extra, so type 5 compares the repeat
                   // against it.
                   startAction(mContext,"请再次输入提现密码，用于修改验证","5","再次输入提现密码",content,code);
                }
            });
        }

        if("5".equals(type)){
            verificationCodeInput.setOnCodeFinishListener(new VerificationCodeInput.OnCodeFinishListener() {
                @Override
                public void onComplete(final String content) {
                    if(content.equals(password)){
                        // Unlike type 2, this path also finishes the current screen after starting
                        // ChangePasswordActivity.
                        DataRequestUtil.getInstance(mContext).setWithdrawPassword(AppConstant.oldPassword, content, code, false, new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                showLongToast("密码设置成功！");
                                Intent intent = new Intent();
                                intent.setClass(WithdrawalPasswordActivity.this, ChangePasswordActivity.class);
                                intent.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        });

                    } else {
                        showLongToast("两次密码输入不一致！");
                    }
                }
            });
        }
    }

}
