/*
 * Runs the withdrawal request screen, where the user enters an amount, checks it live, and submits
 * it behind a withdrawal password. afterTextChanged checks each edit against the user's
 * withdrawable balance and the 100 minimum, shows the fee and net amount when a withdrawal rate is
 * set, and turns the confirm button on or off. The confirm click checks the read-instructions
 * preference, the bound mobile and whether a password is set. It then opens PayFragment with this
 * activity as callback. onInputFinish sends the amount saved at that click together with the
 * entered password, and on success opens PropertySuccessActivity.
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
import com.gznb.common.commonutils.TimeUtil;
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

/**
 * Acts as TextWatcher so every amount edit is checked, and as PayPwdView.InputCallBack so
 * PayFragment hands the typed password back to onInputFinish.
 */
public class PropertyActivity extends BaseActivity implements TextWatcher, PayPwdView.InputCallBack {

    @BindView(R.id.card_text)
    TextView cardText;
    @BindView(R.id.money_edit)
    EditText moneyEdit;
    @BindView(R.id.all_money_text)
    TextView allMoneyText;
    @BindView(R.id.extract_money_text)
    TextView extractMoneyText;
    @BindView(R.id.tv_shouxuf)
    TextView tv_shouxuf;
    @BindView(R.id.tv_daozhang)
    TextView tv_daozhang;
    @BindView(R.id.tv_wangji)
    TextView tv_wangji;
    @BindView(R.id.ensure_btn)
    Button ensureBtn;
    @BindView(R.id.look_text)
    TextView lookText;
    @BindView(R.id.remember_text)
    TextView remeberText;
    @BindView(R.id.remember_img)
    ImageView remeberImg;
    @BindView(R.id.card_parent)
    LinearLayout cardParent;
    @BindView(R.id.ll_jine)
    LinearLayout ll_jine;

    private final int BOND = 1;
    /**
     * User snapshot that every check reads; showData and the onResume callback replace it, and
     * initView calls showData before the user can type.
     */
    UserInfo currentUserInfo;
    GuideView guideView;
    /**
     * Saved on the confirm click and read later in onInputFinish, so the amount submitted is the
     * one on screen when the password dialog opened.
     */
    String money;
    String password;
    /**
     * Copied from the user info in showData and onResume; the confirm click opens the password
     * dialog only when this is true.
     */
    boolean isSetWithdrawPassword;

    @Override
    public int getLayoutId() {
        return R.layout.act_property;
    }

    @Override
    public void initView() {
        // Resizing keeps the amount field and button visible above the keyboard, and the keyboard
        // starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        InputFilter[] filters = {new CashierInputFilter()};
        moneyEdit.setFilters(filters);
        moneyEdit.addTextChangedListener(this);
        // The button starts disabled; only afterTextChanged or the full-amount click turn it on.
        ensureBtn.setClickable(false);
        password = getIntent().getStringExtra("password");
        showTitle("提现申请", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initGuideView();
        // Fills the screen from stored user info at once, then again when getUserConfig answers;
        // the callback re-reads DataUtil and ignores its argument.
        showData();
        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo userInfo) {
                showData();
            }
        });
    }



    /**
     * The image shows the stored read flag: personal14 when read, personal13 when not, the same
     * mapping the remember_img toggle uses.
     */
    private void initGuideView() {
        if (SPUtils.getSharedBooleanData(mContext, "sp_key_first_withdraw", false)) {
            remeberImg.setImageResource(R.mipmap.personal14);
        } else {
            remeberImg.setImageResource(R.mipmap.personal13);
        }
    }

    private void showData() {
        currentUserInfo = DataUtil.getCurrentUserInfo(mContext);

        String accountNumber = currentUserInfo.getMoney_zfb();
        String cardNum = null;
        // Shows only the first four characters, e.g. "12345678" gives "1234******"; an account of
        // four characters or fewer is shown whole before the mask.
        if(!StringUtil.isEmpty(accountNumber) && accountNumber.length()>4){
            cardNum = accountNumber.substring(0,4);
        }else{
            cardNum = accountNumber;
        }
        cardText.setText(currentUserInfo.getAccountTypeName()+"(" + cardNum + "******)");
        extractMoneyText.setText("可提现金额" + currentUserInfo.getExtract_amount() + "元");
        // The fee and net rows appear only for a non-empty, nonzero rate and start at 0.00 until
        // afterTextChanged fills them.
        if(!TextUtils.isEmpty(currentUserInfo.getWithdrawalRate()) && Double.parseDouble(currentUserInfo.getWithdrawalRate()) != 0){
            ll_jine.setVisibility(View.VISIBLE);
            tv_shouxuf.setText("0.00元");
            tv_daozhang.setText("0.00元");
        }else{
            ll_jine.setVisibility(View.GONE);
        }
        isSetWithdrawPassword = currentUserInfo.isSetWithdrawPassword();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, e.g. after setting a password in PhoneInputActivity,
        // and also right after initView on first start; it refreshes the info and password flag
        // but not the labels.
        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo userInfo) {
                currentUserInfo = DataUtil.getCurrentUserInfo(mContext);
                isSetWithdrawPassword = currentUserInfo.isSetWithdrawPassword();
            }
        });
    }

    @OnClick({R.id.all_money_text, R.id.look_text, R.id.ensure_btn, R.id.remember_text, R.id.remember_img,R.id.tv_wangji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wangji:
                PhoneInputActivity.startAction(mContext,"setWithdrawPassword","验证绑定手机");
                break;
            case R.id.ensure_btn:
                // Saved before the checks so a later onInputFinish sends this value even if the
                // field changes.
                money = moneyEdit.getText().toString().trim();
                // Nothing proceeds until the remember toggle has stored true under this key.
                if(!SPUtils.getSharedBooleanData(mContext, "sp_key_first_withdraw", false)){
                    showShortToast("请务必阅读提现说明！");
                    return;
                }
                // The checks run in order: a bound mobile with a non-empty number, then a set
                // password, then the dialog. A user without a mobile is sent to bind one; a user
                // without a password is sent to verify the phone.
                if(currentUserInfo.getIsBindMobile() == 1 && !StringUtil.isEmpty(currentUserInfo.getMobile())){
                    if (!isSetWithdrawPassword) {
                        showLongToast("请先设置提现密码");
                        PhoneInputActivity.startAction(mContext,"setWithdrawPassword","验证绑定手机");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_content",money);
                    bundle.putString("type","1");
                    PayFragment passwordFragment = new PayFragment();
                    passwordFragment.setArguments(bundle);
                    // PayFragment calls back into onInputFinish with the password it collected.
                    passwordFragment.setPaySuccessCallBack(this);
                    passwordFragment.show(getFragmentManager(), "Pay");
                }else{
                    showShortToast("请先绑定手机号！");
                    PhoneInputActivity.startAction(mContext,"bind","绑定手机号",true);
                }

                break;
            case R.id.remember_img:
                // Flips the stored flag and the image together, so the next launch's initGuideView
                // shows the same state.
                boolean isRead = SPUtils.getSharedBooleanData(mContext, "sp_key_first_withdraw", false);
                remeberImg.setImageResource(isRead ?R.mipmap.personal13 : R.mipmap.personal14);
                SPUtils.setSharedBooleanData(mContext, "sp_key_first_withdraw", !isRead);
                break;
            case R.id.all_money_text:
                // Fills the field with the whole withdrawable amount; setText fires
                // afterTextChanged, which recalculates the fee and checks again.
                String content = currentUserInfo.getExtract_amount();
                if(StringUtil.isEmpty(content) || Double.parseDouble(content) <= 0){
                    ensureBtn.setClickable(false);
                    ensureBtn.setBackgroundResource(R.drawable.login_normal_btn_bg);
                    return;
                }
                int is_free_amount = currentUserInfo.getIs_free_amount();
                // An is_free_amount of 1 sets a 100 floor, e.g. a balance of 80 is refused here
                // and the amount is never filled in.
                if(is_free_amount == 1 && Double.parseDouble(content) < 100){
                    extractMoneyText.setTextColor(getResources().getColor(R.color.red));
                    extractMoneyText.setText("免金额限制机会已用完，提现金额不能少于100元！");
                    ensureBtn.setClickable(false);
                    ensureBtn.setBackgroundResource(R.drawable.login_normal_btn_bg);
                    return;
                }
                moneyEdit.setText(content);
                // Puts the cursor after the inserted amount.
                moneyEdit.setSelection(content.length());
                extractMoneyText.setTextColor(getResources().getColor(R.color.gray_color));
                extractMoneyText.setText("可提现金额" + currentUserInfo.getExtract_amount() + "元");
                ensureBtn.setClickable(true);
                ensureBtn.setBackgroundResource(R.drawable.login_btn_bg);
                break;
            case R.id.remember_text:
                // Both the remember text and the look link open WebViewActivity with the same
                // argument.
                WebViewActivity.startAction(mContext, 3);
                break;
            case R.id.look_text:
                WebViewActivity.startAction(mContext, 3);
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
         //手续：
        if (!TextUtils.isEmpty(content)){
            // The fee rows change only when a nonzero rate is set; otherwise the hidden rows keep
            // whatever they held.
            if (!TextUtils.isEmpty(currentUserInfo.getWithdrawalRate())&&Double.parseDouble(currentUserInfo.getWithdrawalRate()) != 0){
                //手续费计算
                Double dd = Double.parseDouble(content) * Double.parseDouble(currentUserInfo.getWithdrawalRate());
                tv_shouxuf.setText(DeviceUtil.getSingleDoubles(String.valueOf(dd))+"元");
                //实际到账：
                Double dz = Double.parseDouble(content)-(Double.parseDouble(content) *Double.parseDouble(currentUserInfo.getWithdrawalRate()));
                tv_daozhang.setText(DeviceUtil.getSingleDoubles(String.valueOf(dz))+"元");
            }

        }else{
            // Emptying the field resets both rows to zero.
            tv_daozhang.setText("0.0元");
            tv_shouxuf.setText("0.0元");
        }


        // Checks run in order: an empty or non-positive amount disables the button with no
        // message; then over the balance, or an empty balance, shows an error; then the 100 floor
        // applies when is_free_amount is 1. E.g. with a balance of 150 and the flag set, 160 fails
        // the first check, 80 the second, and 120 enables the button.
        if (StringUtil.isEmpty(content) || Double.parseDouble(content) <= 0) {
            ensureBtn.setClickable(false);
            ensureBtn.setBackgroundResource(R.drawable.login_normal_btn_bg);
            return;
        }
        int is_free_amount = currentUserInfo.getIs_free_amount();
        if (StringUtil.isEmpty(currentUserInfo.getExtract_amount()) || Double.parseDouble(content) > Double.parseDouble(currentUserInfo.getExtract_amount())) {
            extractMoneyText.setTextColor(getResources().getColor(R.color.red));
            extractMoneyText.setText("输入金额不可超过可提现金额！");
            ensureBtn.setClickable(false);
            ensureBtn.setBackgroundResource(R.drawable.login_normal_btn_bg);
        } else if (is_free_amount == 1 && Double.parseDouble(content) < 100) {
            extractMoneyText.setTextColor(getResources().getColor(R.color.red));
            extractMoneyText.setText("免金额限制机会已用完，提现金额不能少于100元！");
            ensureBtn.setClickable(false);
            ensureBtn.setBackgroundResource(R.drawable.login_normal_btn_bg);
        } else {
            extractMoneyText.setTextColor(getResources().getColor(R.color.gray_color));
            extractMoneyText.setText("可提现金额" + currentUserInfo.getExtract_amount() + "元");
            ensureBtn.setClickable(true);
            ensureBtn.setBackgroundResource(R.drawable.login_btn_bg);
        }
    }

    @Override
    public void onInputFinish(String result) {
        // Sends the amount saved on the confirm click, the password from PayFragment and an empty
        // third argument; nothing here handles a failed request.
        DataRequestUtil.getInstance(mContext).extractAmount(money, result, "", new CommonCallBack() {
            @Override
            public void getCallBack() {
                // Reports RESULT_OK to the caller, closes this screen, then opens the result
                // screen with the amount, the masked account label and the callback time.
                setResult(RESULT_OK);
                finish();
                PropertySuccessActivity.startAction(mContext, money, cardText.getText().toString(), TimeUtil.formatData(TimeUtil.dateFormatYMDHM, System.currentTimeMillis()));
            }
        });


    }
}
