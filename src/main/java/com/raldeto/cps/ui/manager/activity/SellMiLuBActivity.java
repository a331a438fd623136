/*
 * Lets the user consign part of their balance. An amount is typed into a filtered field or filled
 * from the whole balance, then checked against the stored user info, and the confirm button is
 * enabled only while the amount passes. Pressing confirm checks the notes-read flag, the bound
 * phone and the sale password, then opens PayFragment to take the password. PayFragment hands the
 * password back through onInputFinish, which submits the trade with the amount captured at confirm
 * time. currentUserInfo and isSetWithdrawPassword are shared by these steps and are refreshed from
 * the server in initView and in onResume.
 */
package com.raldeto.cps.ui.manager.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.SPUtils;
import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.interfaces.UserInfoCallBack;
import com.raldeto.cps.ui.main.activity.PayFragment;
import com.raldeto.cps.ui.user.activity.PhoneInputActivity;
import com.raldeto.cps.util.CashierInputFilter;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.widget.GuideView;
import com.raldeto.cps.widget.PayPwdView;

import de.greenrobot.event.EventBus;

/**
 * Acts as the TextWatcher on the amount field and as the PayPwdView.InputCallBack given to
 * PayFragment, so both validation and the finished password come back to this instance.
 */
public class SellMiLuBActivity extends BaseActivity implements TextWatcher, PayPwdView.InputCallBack {

    @BindView(R.id.remember_img)
    ImageView remeberImg;
    @BindView(R.id.look_text)
    TextView lookText;
    @BindView(R.id.remember_text)
    TextView remeberText;
    @BindView(R.id.all_money_text)
    TextView allMoneyText;
    @BindView(R.id.extract_money_text)
    TextView extractMoneyText;
    @BindView(R.id.ensure_btn)
    Button ensureBtn;
    @BindView(R.id.money_edit)
    EditText moneyEdit;
    GuideView guideView;
    /**
     * Copy of the locally stored user info, reloaded by showData and by the onResume refresh.
     * Validation reads the balance and is_free_amount from it, and confirm reads the phone-binding
     * fields.
     */
    UserInfo currentUserInfo;
    @BindView(R.id.tv_wangji)
    TextView tv_wangji;

    @Override
    public int getLayoutId() {
        return R.layout.act_selmilub;
    }

    private final int BOND = 1;

    String password;
    /**
     * Trimmed amount text taken when confirm is pressed. onInputFinish submits this value, so the
     * amount sent is the one that opened the password dialog.
     */
    String money;

    @Override
    public void initView() {
        // Keeps the keyboard hidden when the screen opens and resizes the window when the keyboard
        // appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        CashierInputFilter cashierInputFilter = new CashierInputFilter();
        InputFilter[] filters = {cashierInputFilter};
        // setFilters replaces the field's filter array, so CashierInputFilter is the only filter
        // on the amount field.
        moneyEdit.setFilters(filters);

        moneyEdit.addTextChangedListener(this);
        // The button starts disabled. It is enabled again only by afterTextChanged or by the
        // fill-all action once an amount passes their checks.
        ensureBtn.setClickable(false);
        password = getIntent().getStringExtra("password");
        showTitle("寄售咪噜币", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        remeberText.setText("阅读寄售说明");
        initGuideView();
        // Renders from stored data at once, then renders again when getUserConfig calls back.
        // showData re-reads DataUtil's stored copy rather than using the callback argument.
        showData();
        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo userInfo) {
                showData();
            }
        });

    }

    /**
     * 根据是否已阅读寄售说明设置勾选图标
     */
    private void initGuideView() {
        // The "sp_key_first_milubi" flag records whether the notes checkbox is ticked: personal14
        // is shown when it is set, personal13 when it is not.
        if (SPUtils.getSharedBooleanData(mContext, "sp_key_first_milubi", false)) {
            remeberImg.setImageResource(R.mipmap.personal14);
        } else {
            remeberImg.setImageResource(R.mipmap.personal13);
        }
    }

    /**
     * Account label built in showData from the account type name, the first four characters of the
     * account number, and asterisks.
     */
    String cintext = "";

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a sale password set in PhoneInputActivity is seen
        // before the next confirm press.
        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo userInfo) {
                currentUserInfo = DataUtil.getCurrentUserInfo(mContext);
                isSetWithdrawPassword = currentUserInfo.isSetWithdrawPassword();
            }
        });
    }

    private void showData() {
        currentUserInfo = DataUtil.getCurrentUserInfo(mContext);
        String accountNumber = currentUserInfo.getMoney_zfb();
        String cardNum;
        // Keeps at most the first four characters, and shorter or empty numbers are used as they
        // are. For example, 6222021234 gives 6222 and a label like Name(6222******).
        if (!StringUtil.isEmpty(accountNumber) && accountNumber.length() > 4)
            cardNum = accountNumber.substring(0, 4);
        else cardNum = accountNumber;

        cintext = currentUserInfo.getAccountTypeName() + "(" + cardNum + "******)";
        extractMoneyText.setText("可寄售" + currentUserInfo.getMoney() + "个");
        isSetWithdrawPassword = currentUserInfo.isSetWithdrawPassword();
    }


    @OnClick({R.id.remember_text,R.id.ensure_btn,R.id.all_money_text,R.id.remember_img,R.id.look_text,R.id.tv_wangji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ensure_btn:
                money = moneyEdit.getText().toString().trim();

                // Confirm is refused until the notes flag is set. It is the same flag that
                // remember_img toggles.
                boolean isWapZhifuClick = SPUtils.getSharedBooleanData(mContext, "sp_key_first_milubi", false);
                if (!isWapZhifuClick) {
                    showShortToast("请务必阅读寄售说明！");
                    return;
                }


                // Needs both a bind flag of 1 and a non-empty mobile number; otherwise the user is
                // sent to bind a phone.
                int bindPhoneState = currentUserInfo.getIsBindMobile();
                if (bindPhoneState == 1 && !StringUtil.isEmpty(currentUserInfo.getMobile())) {
                    // With a sale password set, PayFragment opens with the amount as
                    // extra_content, type "3", and this activity as its callback. Without one, the
                    // user is sent to phone verification to set the password.
                    if (isSetWithdrawPassword) {
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_content", money);
                        bundle.putString("type","3");
                        PayFragment payFragment = new PayFragment();
                        payFragment.setArguments(bundle);
                        payFragment.setPaySuccessCallBack(this);
                        payFragment.show(getFragmentManager(), "Pay");
                    } else {
                        showLongToast("请先设置出售密码");
                        PhoneInputActivity.startAction(mContext, "setWithdrawPassword", "验证绑定手机");
                    }
                } else {

                    showShortToast("请先绑定手机号！");
                    PhoneInputActivity.startAction(mContext, "bind", "绑定手机号", true);
                }


                break;
            case R.id.remember_img:
                // Flips the stored flag and swaps the icon to match the new value, using the same
                // icon mapping as initGuideView.
                boolean isChecked = SPUtils.getSharedBooleanData(mContext, "sp_key_first_milubi", false);
                if (isChecked) {
                    remeberImg.setImageResource(R.mipmap.personal13);
                } else {
                    remeberImg.setImageResource(R.mipmap.personal14);
                }
                SPUtils.setSharedBooleanData(mContext, "sp_key_first_milubi", !isChecked);

                break;
            case R.id.all_money_text:
                String content = currentUserInfo.getMoney();
                // Checks the whole balance regardless of is_free_amount. Empty or non-positive
                // disables the button; below 100 shows a red warning and disables it; otherwise
                // the field is filled and the button enabled. For example, a balance of 250 fills
                // 250, while a balance of 80 leaves the field unchanged.
                if (StringUtil.isEmpty(content) || !(Double.parseDouble(content) > 0)) {
                    ensureBtn.setClickable(false);
                    ensureBtn.setBackgroundResource(R.drawable.login_normal_btn_bg);
                }
                else if (Double.parseDouble(content) < 100) {
                    extractMoneyText.setTextColor(getResources().getColor(R.color.red));
                    extractMoneyText.setText("寄售数量不能少于100个！");

                    ensureBtn.setClickable(false);
                    ensureBtn.setBackgroundResource(R.drawable.login_normal_btn_bg);
                }
                else {
                    // setText also fires afterTextChanged. A balance of at least 100 passes those
                    // checks too, so the button stays enabled.
                    moneyEdit.setText(content);
                    // Puts the cursor after the filled amount.
                    moneyEdit.setSelection(content.length());
                    extractMoneyText.setTextColor(getResources().getColor(R.color.gray_color));
                    extractMoneyText.setText("可寄售" + currentUserInfo.getMoney() + "个");

                    ensureBtn.setClickable(true);
                    ensureBtn.setBackgroundResource(R.drawable.login_btn_bg);
                }

                break;
            case R.id.remember_text:
                // The number passed to WebViewActivity picks the page: 4 for the consignment notes
                // behind remember_text, 3 for look_text.
                WebViewActivity.startAction(mContext, 4);

                break;
            case R.id.look_text:
                WebViewActivity.startAction(mContext, 3);
                break;
            case R.id.tv_wangji:
                // Opens the same phone-verification flow as the no-password branch of confirm.
                PhoneInputActivity.startAction(mContext, "setWithdrawPassword", "验证绑定手机");
                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString().trim();
        // Checks run in order. Empty or non-positive disables the button silently; above the
        // balance, or with no balance, shows the red over-limit message; below 100 when
        // is_free_amount is 1 shows the red minimum message; anything else restores the gray
        // available label and enables the button. For example, with a balance of 500 and the flag
        // at 1, 50 fails, 600 fails and 200 passes; with the flag at 0, 50 passes.
        if (StringUtil.isEmpty(content) || !(Double.parseDouble(content) > 0)) {

            ensureBtn.setClickable(false);
            ensureBtn.setBackgroundResource(R.drawable.login_normal_btn_bg);
        } else {
            int isFreeAmount = currentUserInfo.getIs_free_amount();
            if (StringUtil.isEmpty(currentUserInfo.getMoney()) || Double.parseDouble(content) > Double.parseDouble(currentUserInfo.getMoney())) {
                extractMoneyText.setTextColor(getResources().getColor(R.color.red));
                extractMoneyText.setText("输入个数不可超过可寄售总数！");

                ensureBtn.setClickable(false);
                ensureBtn.setBackgroundResource(R.drawable.login_normal_btn_bg);
            } else if(isFreeAmount==1&&Double.parseDouble(content)<100){
                extractMoneyText.setTextColor(getResources().getColor(R.color.red));
                extractMoneyText.setText("寄售个数不能少于100个！");

                ensureBtn.setClickable(false);
                ensureBtn.setBackgroundResource(R.drawable.login_normal_btn_bg);
            } else {
                extractMoneyText.setTextColor(getResources().getColor(R.color.gray_color));
                extractMoneyText.setText("可寄售" + currentUserInfo.getMoney() + "个");
                ensureBtn.setClickable(true);
                ensureBtn.setBackgroundResource(R.drawable.login_btn_bg);
            }
        }
    }

    /**
     * Copied from the user info in showData and in the onResume refresh. It decides whether
     * confirm opens the password dialog.
     */
    boolean isSetWithdrawPassword;//标记出售密码

    @Override
    public void onInputFinish(String passwordText) {

        // Called by PayFragment once the password is entered, and submits the amount captured at
        // confirm with that password. When tradeMoney calls back, it sets RESULT_OK, closes the
        // screen and posts the string "MainActivity" on the default EventBus.
        DataRequestUtil.getInstance(mContext).tradeMoney(money, passwordText, new CommonCallBack() {
            @Override
            public void getCallBack() {
                setResult(RESULT_OK);
                finish();
                EventBus.getDefault().post("MainActivity");
                showShortToast("寄售成功");
            }
        });

    }
}
