/*
 * Form screen that creates a sub-agent. initView fetches the account-type list into
 * accountTypeInfo. The picker dialog sets accountTypeId from that list, and an image toggles
 * allow_view_commission. The ensure button checks every field in a fixed order and turns the four
 * percentage fields into fractions. It then posts everything through DataRequestUtil.addChild, and
 * on success returns RESULT_OK to the caller and posts an EventBus event.
 */
package com.raldeto.cps.ui.manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.FormatUtil;
import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.AccountTypeInfo;
import com.raldeto.cps.interfaces.AccountTypeInfoCallBack;
import com.raldeto.cps.interfaces.AccountTypeListCallBack;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DialogUtil;
import com.raldeto.cps.widget.MoneyTextWatcher;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentAddActivity extends BaseActivity {

    @BindView(R.id.username_edit)
    EditText usernameEdit;
    @BindView(R.id.pwd_edit)
    EditText pwdEdit;
    @BindView(R.id.mobile_edit)
    EditText mobileEdit;
    @BindView(R.id.qq_edit)
    EditText qqEdit;
    @BindView(R.id.pay_receiver_edit)
    EditText payReceiverEdit;
    @BindView(R.id.account_type_text)
    TextView accountTypeText;
    @BindView(R.id.select_account_type_parent)
    RelativeLayout selectAccountTypeParent;
    @BindView(R.id.account_number_edit)
    EditText accountNumberEdit;
    @BindView(R.id.bt_percent_edit)
    EditText btPercentEdit;
    @BindView(R.id.dis_percent_edit)
    EditText disPercentEdit;
    @BindView(R.id.h5_percent_edit)
    EditText h5PercentEdit;
    @BindView(R.id.gm_percent_edit)
    EditText gmPercentEdit;

    @BindView(R.id.ensure_btn)
    Button ensureBtn;

    @BindView(R.id.bt_hint_text)
    TextView btHintText;
    @BindView(R.id.dis_hint_text)
    TextView disHintText;
    @BindView(R.id.h5_hint_text)
    TextView h5HintText;
    @BindView(R.id.gm_hint_text)
    TextView gmHintText;
    @BindView(R.id.img_canSeeShare)
    ImageView img_canSeeShare;
    /**
     * Stays "" until the user picks an entry in the account-type dialog, and submission is refused
     * while it is empty.
     */
    private String accountTypeId = "";
    /**
     * Filled by the getAccountTypeList callback and null before it arrives. showAccountListData
     * checks for that.
     */
    private AccountTypeInfo accountTypeInfo;
    /**
     * 0 or 1, flipped by the img_canSeeShare tap and sent as-is under allow_view_commission.
     */
    int allow_view_commission = 0;

    /**
     * Uses startActivityForResult so that the caller's onActivityResult receives RESULT_OK after a
     * successful add.
     */
    public static void startAction(Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, AgentAddActivity.class);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_agent_add;
    }

    @Override
    public void initView() {
        showTitle("新增子代理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        DataRequestUtil.getInstance(mContext);
        // The list is only cached here. If the picker is opened before this callback fires, the
        // user sees the "no account list" toast instead of a dialog.
        DataRequestUtil.getAccountTypeList(false, new AccountTypeListCallBack() {
            @Override
            public void getCallBack(AccountTypeInfo info) {
                accountTypeInfo = info;
            }
        });
        btHintText.setText("BT游戏抽成比例");
        disHintText.setText("折扣游戏抽成比例");
        h5HintText.setText("H5游戏抽成比例");
        gmHintText.setText("GM游戏抽成比例");
        // Each percentage field gets its own MoneyTextWatcher bound to that EditText.
        btPercentEdit.addTextChangedListener(new MoneyTextWatcher(btPercentEdit));
        disPercentEdit.addTextChangedListener(new MoneyTextWatcher(disPercentEdit));
        h5PercentEdit.addTextChangedListener(new MoneyTextWatcher(h5PercentEdit));
        gmPercentEdit.addTextChangedListener(new MoneyTextWatcher(gmPercentEdit));
        // Focuses the username field when the screen opens.
        usernameEdit.setFocusable(true);
        usernameEdit.setFocusableInTouchMode(true);
        usernameEdit.requestFocus();
    }

    @OnClick({R.id.select_account_type_parent, R.id.img_canSeeShare, R.id.ensure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_account_type_parent:
                showAccountListData();
                break;
            case R.id.img_canSeeShare:
                // Flips the flag and its image together: from 1 to 0 with not_open, or from
                // anything else to 1 with open.
                if (allow_view_commission == 1) {
                    img_canSeeShare.setImageResource(R.mipmap.not_open);
                    allow_view_commission = 0;
                } else {
                    img_canSeeShare.setImageResource(R.mipmap.open);
                    allow_view_commission = 1;
                }

                break;
            case R.id.ensure_btn:
                // Each check below shows a toast and breaks out of the switch, so the first
                // failing field stops the submit and no request is sent.
                String userName = usernameEdit.getText().toString().trim();
                if (StringUtil.isEmpty(userName)) {
                    showShortToast("用户名不能为空");
                    break;
                }
                // Lengths are measured after trim and 6 to 18 inclusive pass: "abc12" (5
                // characters) is rejected and "abc123" (6) is accepted. The password below follows
                // the same rule.
                if (userName.length() > 18 || userName.length() < 6) {
                    showShortToast("用户名长度限制为6-18位");
                    break;
                }
                String pwd = pwdEdit.getText().toString().trim();
                if (StringUtil.isEmpty(pwd)) {
                    showShortToast("密码不能为空");
                    break;
                }
                if (pwd.length() > 18 || pwd.length() < 6) {
                    showShortToast("密码长度限制为6-18位");
                    break;
                }
                String mobile = mobileEdit.getText().toString().trim();
                if (StringUtil.isEmpty(mobile)) {
                    showShortToast("手机号不能为空");
                    break;
                }
                // A non-empty mobile number must also pass FormatUtil.isMobileNO.
                if (!FormatUtil.isMobileNO(mobile)) {
                    showShortToast("手机号格式有误，请重新输入");
                    break;
                }
                String qq = qqEdit.getText().toString().trim();
                if (StringUtil.isEmpty(qq)) {
                    showShortToast("QQ号码不能为空");
                    break;
                }
                String payReceiver = payReceiverEdit.getText().toString().trim();
                if (StringUtil.isEmpty(payReceiver)) {
                    showShortToast("收款人不能为空");
                    break;
                }
                // accountTypeId can only be set through the dialog in showAccountListData, so the
                // user must have picked an entry.
                if (StringUtil.isEmpty(accountTypeId)) {
                    showShortToast("账户类型不能为空");
                    break;
                }
                String accountNumber = accountNumberEdit.getText().toString().trim();
                if (StringUtil.isEmpty(accountNumber)) {
                    showShortToast("账户号码不能为空");
                    break;
                }
                String btContent;
                String disContent;
                String h5Content;
                String gmContent;

                // An empty percentage is sent as "0". Otherwise the text is parsed and divided by
                // 100 before getSingleDouble1 formats it, so "15" becomes 0.15 before formatting.
                // Double.parseDouble throws on text it cannot parse.
                if (StringUtil.isEmpty(btPercentEdit.getText().toString())) {
                    btContent = "0";
                } else {
                    btContent = StringUtil.getSingleDouble1(Double.parseDouble(btPercentEdit.getText().toString()) / 100);
                }
                if (StringUtil.isEmpty(disPercentEdit.getText().toString())) {
                    disContent = "0";
                } else {
                    disContent = StringUtil.getSingleDouble1(Double.parseDouble(disPercentEdit.getText().toString()) / 100);
                }
                if (StringUtil.isEmpty(h5PercentEdit.getText().toString())) {
                    h5Content = "0";
                } else {
                    h5Content = StringUtil.getSingleDouble1(Double.parseDouble(h5PercentEdit.getText().toString()) / 100);
                }
                if (StringUtil.isEmpty(gmPercentEdit.getText().toString())) {
                    gmContent = "0";
                } else {
                    gmContent = StringUtil.getSingleDouble1(Double.parseDouble(gmPercentEdit.getText().toString()) / 100);
                }

                // All four commission values are put as strings, and allow_view_commission is put
                // as an int.
                JSONObject result = new JSONObject();
                try {
                    result.put("username", userName);
                    result.put("password", pwd);
                    result.put("mobile", mobile);
                    result.put("qq", qq);
                    result.put("payReceiver", payReceiver);
                    result.put("accountTypeId", accountTypeId);
                    result.put("accountNumber", accountNumber);
                    result.put("btParentCommissionPercent", btContent);
                    result.put("discountParentCommissionPercent", disContent);
                    result.put("h5ParentCommissionPercent", h5Content);
                    result.put("gmParentCommissionPercent", gmContent);
                    result.put("allow_view_commission", allow_view_commission);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // On success the callback sets RESULT_OK before finish so the startAction caller
                // sees it, then posts the Integer 1001 to EventBus subscribers.
                DataRequestUtil.getInstance(mContext).addChild(result, new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        showShortToast("新增子代理成功");
                        setResult(RESULT_OK);
                        finish();
                        EventBus.getDefault().post(1001);
                    }
                });


                break;
        }
    }

    private void showAccountListData() {
        // Requires the cached list to exist and be non-empty, otherwise the user only gets a
        // toast.
        if (accountTypeInfo != null && accountTypeInfo.getList().size() > 0) {
            DialogUtil.showAccountListDialogView(mContext, accountTypeInfo.getList(), new AccountTypeInfoCallBack() {
                @Override
                public void getCallBack(AccountTypeInfo.ListBean accountTypeInfo) {
                    // Stores the chosen id for the submit payload and shows the chosen name in the
                    // form.
                    accountTypeId = accountTypeInfo.getId();
                    accountTypeText.setText(accountTypeInfo.getName());
                }
            });
        } else {
            showShortToast("暂无可选账户列表");
        }
    }
}
