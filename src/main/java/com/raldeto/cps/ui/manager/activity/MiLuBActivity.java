/*
 * Lets the user exchange an amount from their balance. The typed amount is checked against the
 * cached user info, fee and received values are shown when an exchange rate is set, and the
 * confirm button is enabled only for a valid amount. Confirming requires the instructions flag
 * stored in SharedPreferences, a bound mobile and a withdraw password, then opens PayFragment. Its
 * password result comes back through onInputFinish, which submits the amount saved on confirm.
 * currentUserInfo is re-read from DataUtil on start, after each user config fetch and on resume.
 */
package com.raldeto.cps.ui.manager.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.raldeto.cps.util.DeviceUtil;
import com.raldeto.cps.widget.GuideView;
import com.raldeto.cps.widget.PayPwdView;

import de.greenrobot.event.EventBus;

public class MiLuBActivity extends BaseActivity implements TextWatcher, PayPwdView.InputCallBack {
    @BindView(R.id.money_edit)
    EditText moneyEdit;
    @BindView(R.id.look_text)
    TextView lookText;
    @BindView(R.id.ensure_btn)
    Button ensureBtn;
    @BindView(R.id.all_money_text)
    TextView allMoneyText;
    @BindView(R.id.remember_img)
    ImageView remeberImg;
    @BindView(R.id.extract_money_text)
    TextView extractMoneyText;

    @BindView(R.id.remember_text)
    TextView remeberText;
    /**
     * Set when confirm is tapped and read later by onInputFinish, so the amount sent is the
     * confirmed one, not whatever the field holds when the password is entered.
     */
    String money;
    @BindView(R.id.ll_jine)
    LinearLayout ll_jine;

    GuideView guideView;
    @BindView(R.id.tv_shouxuf)
    TextView tv_shouxuf;
    @BindView(R.id.tv_daozhang)
    TextView tv_daozhang;
    @BindView(R.id.tv_wangji)
    TextView tv_wangji;

    String password;
    UserInfo currentUserInfo;
    private final int BOND = 1;
    String cintext = "";

    /**
     * Read at confirm to choose between opening PayFragment and sending the user to set a
     * password; it is refreshed in showData and onResume.
     */
    boolean isSetWithdrawPassword;

    @Override
    public int getLayoutId() {
        return R.layout.act_milubi;
    }

    @Override
    public void initView() {
        // Keeps the keyboard hidden on entry and resizes the layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        InputFilter[] filters = new InputFilter[]{new CashierInputFilter()};
        // Input passes through CashierInputFilter before afterTextChanged parses it as a double.
        moneyEdit.setFilters(filters);
        moneyEdit.addTextChangedListener(this);
        // The button starts disabled; only afterTextChanged or the all-amount action enable it,
        // and only after checking the amount.
        ensureBtn.setClickable(false);
        password = getIntent().getStringExtra("password");
        showTitle("兑换咪噜币", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initGuideView();
        // Shows the cached values at once, then again after getUserConfig returns. showData
        // re-reads DataUtil rather than using the callback's argument.
        showData();
        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo userInfo) {
                showData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume lets a withdraw password set on PhoneInputActivity count when the
        // user comes back and confirms again.
        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo userInfo) {
                currentUserInfo = DataUtil.getCurrentUserInfo(mContext);
                isSetWithdrawPassword = currentUserInfo.isSetWithdrawPassword();
            }
        });
    }

    private void initGuideView() {
        // The same key gates the confirm button, and the remember_img click flips it; personal14
        // shows it as read and personal13 as unread.
        if (SPUtils.getSharedBooleanData(mContext, "sp_key_first_milubi", false)) {
            remeberImg.setImageResource(R.mipmap.personal14);
        } else {
            remeberImg.setImageResource(R.mipmap.personal13);
        }
    }

    private void showData() {
        currentUserInfo = DataUtil.getCurrentUserInfo(mContext);
        String accountNumber = currentUserInfo.getMoney_zfb();
        // Only the last four characters are kept when the account is longer than four, so
        // 1234567890 becomes 7890; shorter values are kept whole.
        if (!StringUtil.isEmpty(accountNumber) && accountNumber.length() > 4) {
            accountNumber = accountNumber.substring(accountNumber.length() - 4);
        }
        // The fee and received row appears only for a non-empty, non-zero rate, and it starts at
        // zero. The empty check comes first, so an empty rate is never parsed.
        if (!TextUtils.isEmpty(currentUserInfo.getExchangeRate()) && Double.parseDouble(currentUserInfo.getExchangeRate()) != 0) {
            ll_jine.setVisibility(View.VISIBLE);
            tv_shouxuf.setText("0.00元");
            tv_daozhang.setText("0.00个");
        } else {
            ll_jine.setVisibility(View.GONE);
        }
        // With a type name of Bank and account 7890, this gives Bank(7890******).
        cintext = (currentUserInfo.getAccountTypeName() + "(" + accountNumber + "******)");
        extractMoneyText.setText("可兑换" + currentUserInfo.getExtract_amount() + "个");

        isSetWithdrawPassword = currentUserInfo.isSetWithdrawPassword();
    }


    @OnClick({R.id.ensure_btn, R.id.all_money_text, R.id.remember_text, R.id.look_text, R.id.remember_img, R.id.tv_wangji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ensure_btn:
                money = moneyEdit.getText().toString().trim();
                // The checks run in order: instructions flag, bound mobile with a non-empty
                // number, then withdraw password. Each failure shows a message, and the last two
                // open PhoneInputActivity instead of paying.
                if (!SPUtils.getSharedBooleanData(mContext, "sp_key_first_milubi", false)) {
                    showShortToast("请务必阅读兑换说明！");
                    return;
                }
                if (currentUserInfo.getIsBindMobile() == 1 && !StringUtil.isEmpty(currentUserInfo.getMobile())) {
                    if (isSetWithdrawPassword) {
                        //已设置提现密码
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_content", money);
                        bundle.putString("type", "2");
                        PayFragment payFragment = new PayFragment();
                        payFragment.setArguments(bundle);
                        // PayFragment hands the entered password back to this activity through
                        // onInputFinish.
                        payFragment.setPaySuccessCallBack(this);
                        payFragment.show(getFragmentManager(), "Pay");
                    } else {
                        //未设置提现密码
                        showLongToast("请先设置提现密码");
                        PhoneInputActivity.startAction(mContext, "setWithdrawPassword", "验证绑定手机");
                    }
                } else {
                    showShortToast("请先绑定手机号！");
                    PhoneInputActivity.startAction(mContext, "bind", "绑定手机号", true);
                }
                break;
            case R.id.remember_img:
                boolean isRead = SPUtils.getSharedBooleanData(mContext, "sp_key_first_milubi", false);
                // Flips the stored flag and its image together, so the picture matches what the
                // confirm check will read.
                remeberImg.setImageResource(isRead ? R.mipmap.personal13 : R.mipmap.personal14);
                SPUtils.setSharedBooleanData(mContext, "sp_key_first_milubi", !isRead);
                break;
            case R.id.all_money_text:
                String content = currentUserInfo.getExtract_amount();
                // Uses the whole available amount only when it is positive and at least 100. For
                // example, 80 shows the minimum message and keeps the button disabled, while 250
                // fills the field with 250.
                if (StringUtil.isEmpty(content) || Double.parseDouble(content) <= 0) {
                    ensureBtn.setClickable(false);
                    ensureBtn.setBackgroundResource(R.drawable.login_normal_btn_bg);
                    return;
                }
                if (Double.parseDouble(content) < 100) {
                    extractMoneyText.setTextColor(getResources().getColor(R.color.red));
                    extractMoneyText.setText("兑换金额不能少于100元！");
                    ensureBtn.setClickable(false);
                    ensureBtn.setBackgroundResource(R.drawable.login_normal_btn_bg);
                    return;
                }
                // Setting the text also fires afterTextChanged, which recomputes the fee row and
                // checks the amount again.
                moneyEdit.setText(content);
                moneyEdit.setSelection(content.length());
                extractMoneyText.setTextColor(getResources().getColor(R.color.gray_color));
                extractMoneyText.setText("可兑换" + currentUserInfo.getExtract_amount() + "个");
                ensureBtn.setClickable(true);
                ensureBtn.setBackgroundResource(R.drawable.login_btn_bg);
                break;
            case R.id.remember_text:
                WebViewActivity.startAction(mContext, 4);
                break;
            case R.id.look_text:
                WebViewActivity.startAction(mContext, 3);
                break;
            case R.id.tv_wangji:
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
    public void afterTextChanged(Editable editable) {
        String content = editable.toString().trim();
        if (!TextUtils.isEmpty(content)) {
            // The fee is amount times rate and the received value is the rest. For 200 at a rate
            // of 0.05 that gives 10 and 190, both formatted by DeviceUtil.getSingleDoubles.
            if (!TextUtils.isEmpty(currentUserInfo.getExchangeRate()) && Double.parseDouble(currentUserInfo.getExchangeRate()) != 0) {
                Double dd = Double.parseDouble(content) * Double.parseDouble(currentUserInfo.getExchangeRate());
                tv_shouxuf.setText(DeviceUtil.getSingleDoubles(String.valueOf(dd)) + "元");


                Double dz = Double.parseDouble(content) - Double.parseDouble(content) * Double.parseDouble(currentUserInfo.getExchangeRate());
                tv_daozhang.setText(DeviceUtil.getSingleDoubles(String.valueOf(dz)) + "元");
            }
        } else {
            tv_daozhang.setText("0.0元");
            tv_shouxuf.setText("0.0元");
        }

        // Empty or non-positive input disables confirm and returns before the limit checks.
        if (StringUtil.isEmpty(content) || Double.parseDouble(content) <= 0) {
            ensureBtn.setClickable(false);
            ensureBtn.setBackgroundResource(R.drawable.login_normal_btn_bg);
            return;
        }
        int is_free_amount = currentUserInfo.getIs_free_amount();
        // An amount over the available amount, or no available amount at all, disables confirm.
        // Otherwise the minimum of 100 applies only when is_free_amount is 1. With 500 available
        // and is_free_amount 1, 50 is rejected and 150 enables confirm; with is_free_amount 0, 50
        // is accepted.
        if (StringUtil.isEmpty(currentUserInfo.getExtract_amount()) || Double.parseDouble(content) > Double.parseDouble(currentUserInfo.getExtract_amount())) {
            extractMoneyText.setTextColor(getResources().getColor(R.color.red));
            extractMoneyText.setText("输入金额不可超过可兑换金额！");
            ensureBtn.setClickable(false);
            ensureBtn.setBackgroundResource(R.drawable.login_normal_btn_bg);
        } else {
            if (is_free_amount == 1) {
                if (Double.parseDouble(content) < 100) {
                    extractMoneyText.setTextColor(getResources().getColor(R.color.red));
                    extractMoneyText.setText("兑换金额不能少于100元！");
                    ensureBtn.setClickable(false);
                    ensureBtn.setBackgroundResource(R.drawable.login_normal_btn_bg);
                } else {
                    extractMoneyText.setTextColor(getResources().getColor(R.color.gray_color));
                    extractMoneyText.setText("可兑换" + currentUserInfo.getExtract_amount() + "个");
                    ensureBtn.setClickable(true);
                    ensureBtn.setBackgroundResource(R.drawable.login_btn_bg);
                }
            } else {
                extractMoneyText.setTextColor(getResources().getColor(R.color.gray_color));
                extractMoneyText.setText("可兑换" + currentUserInfo.getExtract_amount() + "个");
                ensureBtn.setClickable(true);
                ensureBtn.setBackgroundResource(R.drawable.login_btn_bg);
            }

        }

    }

    @Override
    public void onInputFinish(String result) {
        // result is the password typed in PayFragment; it is sent with the amount saved at confirm
        // and the type "money".
        DataRequestUtil.getInstance(mContext).extractAmount(money, result, "money", new CommonCallBack() {
            @Override
            public void getCallBack() {
                // On success the caller gets RESULT_OK, this screen closes, and the string event
                // "MainActivi" is posted on the default EventBus.
                setResult(RESULT_OK);
                finish();
                EventBus.getDefault().post("MainActivi");
                showShortToast("兑换成功");
            }
        });
    }
}
