/*
 * Lets the user edit a payout account: payee name, account type, account number, ID number and an
 * SMS verification code. initView sets the title and the countdown, then setData prefills the
 * fields from the user config and separately loads the account types used by the picker. Clicks on
 * the type row, the get-code label and the confirm button all reach onViewClicked. It opens the
 * picker, sends a code, or validates the five values and submits them as one joined string.
 * Submission happens only for an authenticated user; otherwise the identity form opens instead.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonwidget.ClearableEditText;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.AccountTypeInfo;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.interfaces.AccountTypeListCallBack;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.interfaces.UserInfoCallBack;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.util.DialogUtil;
import com.raldeto.cps.widget.CountDownTimerUtils;

import java.util.ArrayList;
import java.util.List;

public class ModifyAlipayActivity extends BaseActivity {

    @BindView(R.id.content_edit)
    ClearableEditText contentEdit;
    @BindView(R.id.ensure_btn)
    Button ensureBtn;
    @BindView(R.id.et_name)
    ClearableEditText et_name;
    @BindView(R.id.et_idcard)
    ClearableEditText et_idcard;
    @BindView(R.id.tv_getCode)
    TextView tv_getCode;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_type)
    TextView tv_type;

    String content = "";
    /**
     * Picker labels, filled in mListType order so a picked index maps straight back into
     * mListType; null until the type list has loaded.
     */
    String[] types;
    List<AccountTypeInfo.ListBean> mListType = new ArrayList<>();

    /**
     * Id and name of the chosen account type, prefilled from the user config and replaced on each
     * pick; typeKey is what gets validated and submitted.
     */
    String typeKey = "";
    String typeValue = "";
    private CountDownTimerUtils mCountDownTimerUtils;

    public static void startAction(Context mContext, int type, String content) {
        Intent intent = new Intent(mContext, ModifyAlipayActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_modify_alipay;
    }

    @Override
    public void initView() {
        // Only the content extra is read, into this field; the local variable of the same name in
        // onViewClicked shadows it.
        content = getIntent().getStringExtra("content");
        String title = "收款账户信息";
        showTitle(title, new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        // Created once for tv_getCode with 60000 and 1000 as arguments; sendCode starts it only
        // after the code request succeeds.
        mCountDownTimerUtils = new CountDownTimerUtils(tv_getCode, 60000, 1000);
        setData();
    }


    private void setData() {
        // The two requests are independent and may finish in either order; each callback writes
        // only its own fields.
        DataRequestUtil.getInstance(this).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo userInfo) {
                // Values StringUtil reports as empty are shown as an empty string instead.
                et_name.setText(StringUtil.isEmpty(userInfo.getMoney_real_name()) ? "" : userInfo.getMoney_real_name());
                contentEdit.setText(StringUtil.isEmpty(userInfo.getMoney_zfb()) ? "" : userInfo.getMoney_zfb());
                et_idcard.setText(StringUtil.isEmpty(userInfo.getMoney_id_number()) ? "" : userInfo.getMoney_id_number());
                typeKey = StringUtil.isEmpty(userInfo.getAccountTypeId()) ? "" : userInfo.getAccountTypeId();
                typeValue = StringUtil.isEmpty(userInfo.getAccountTypeName()) ? "" : userInfo.getAccountTypeName();
                tv_type.setText(typeValue);
            }
        });

        DataRequestUtil.getInstance(mContext).getAccountTypeList(false,new AccountTypeListCallBack() {
            @Override
            public void getCallBack(AccountTypeInfo list) {
                mListType = list.getList();
                // Labels are rebuilt from scratch on each load; an empty list gives a zero-length
                // array, which the type click treats as not ready.
                types = new String[mListType.size()];
                for (int i = 0; i < mListType.size(); i++) {
                    types[i] = mListType.get(i).getName();
                }
            }
        });
    }


    private void sendCode( ) {
        // The code goes to the mobile number of the locally stored current user, not to anything
        // typed on this screen.
        UserInfo userInfo = DataUtil.getCurrentUserInfo(mContext);
        DataRequestUtil.getInstance(mContext).sendVerifyCode(userInfo.getMobile(), "updateAccount", new CommonCallBack() {
            @Override
            public void getCallBack() {
                mCountDownTimerUtils.start();
            }
        });
    }


    @OnClick({R.id.ll_type,R.id.tv_getCode, R.id.ensure_btn})
    public void onViewClicked(View view) {
        // All four inputs are read and trimmed on every click, including type and code clicks that
        // do not use them.
        String name = et_name.getText().toString().trim();
        String content = contentEdit.getText().toString().trim();
        String idcard = et_idcard.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ll_type:
                // Ignores the tap until the type list has loaded, because the picker needs labels
                // and a picked index must be valid in mListType.
                if (mListType.size()==0||types==null){
                    return;
                }
                DialogUtil.optionPickere(ModifyAlipayActivity.this, types,
                        new OptionPicker.OnOptionPickListener() {
                            @Override
                            public void onOptionPicked(int index, String item) {
                                // Example: with types built from entries A and B, picking index 1
                                // stores B's id and B's name.
                                typeKey = mListType.get(index).getId();
                                typeValue = mListType.get(index).getName();
                                tv_type.setText(typeValue);
                            }
                        });
                break;
            case R.id.tv_getCode:
                sendCode();
                break;
            case R.id.ensure_btn:
                // Checks run in a fixed order and stop at the first empty value, so each tap shows
                // at most one message.
                if (StringUtil.isEmpty(name)) {
                    showShortToast("收款人名称不能为空");
                    return;
                }
                if (StringUtil.isEmpty(typeKey)) {
                    showLongToast("请选择收款类型");
                    return;
                }
                if (StringUtil.isEmpty(content)) {
                    showShortToast("收款人账号不能为空");
                    return;
                }
                if (StringUtil.isEmpty(idcard)) {
                    showShortToast("收款人身份证号不能为空");
                    return;
                }
                if (StringUtil.isEmpty(code)) {
                    showShortToast("验证码不能为空");
                    return;
                }



                // An unauthenticated user is sent to the identity form with empty name and ID
                // number, and nothing is submitted.
                UserInfo userInfo= DataUtil.getCurrentUserInfo(mContext);
                if (!userInfo.isAuthentication()){
                    ModifyInfosActivity.startAction(mContext,"修改身份信息","","");
                    return;
                }

                // 操作类型 18：姓名、账号、身份证号、验证码、收款类型以 " --- " 拼接提交
                DataRequestUtil.getInstance(mContext).setUserConfig(18, name+" --- "+content+" --- "+
                        idcard+" --- "+code+" --- "+typeKey, new CommonCallBack() {

                    @Override
                    public void getCallBack() {
                        showShortToast("提交成功，等待审核！如有疑问，请联系渠道客服。");
                        // Reloads the user config before closing, so finish runs only when that
                        // second request's callback fires.
                        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
                            @Override
                            public void getCallBack(UserInfo userInfo) {
                                finish();
                            }
                        });
                    }
                });

                break;
        }
    }
}
