/*
 * Runs the screen where the user tops up vouchers for a player: it takes a player account, a game,
 * an amount and a note, then starts payment. Picking a game opens GameListActivity with request
 * code 1003, and onActivityResult stores the game id and commission ratio (fenzheng).
 * afterTextChanged turns the typed amount into dz, the amount after commission, and decides
 * whether the confirm button is clickable. The confirm click checks the inputs, the read-notice
 * flag, the bound phone and the sell password, then shows PayFragment. PayFragment calls
 * onInputFinish with the entered password, which sends the request using the values captured at
 * that confirm click.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Intent;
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
import com.raldeto.cps.bean.GameInfo;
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

public class ReplaceMiLuBActivity extends BaseActivity implements TextWatcher, PayPwdView.InputCallBack {

    @BindView(R.id.money_edit)
    EditText moneyEdit;//充值数量
    /**
     * Shows the available balance as "(可用N个)"; showData fills it from currentUserInfo.getMoney().
     */
    @BindView(R.id.extract_money_text)
    TextView extractMoneyText;

    @BindView(R.id.ll_selgame)
    LinearLayout ll_selgame;//选择游戏

    @BindView(R.id.ed_name)
    EditText ed_name;//玩家账号
    @BindView(R.id.tv_beizhu)
    EditText tv_beizhu;//备注

    @BindView(R.id.tv_game)
    TextView tv_game;//选择游戏
    @BindView(R.id.tv_gamezk)
    TextView tv_gamezk;//游戏折扣

    @BindView(R.id.tv_gamefc)
    TextView tv_gamefc;//平台分成

    @BindView(R.id.tv_daozhang)
    TextView tv_daozhang;//实际到账

    /**
     * Opens the explanation page (WebViewActivity page 4); the image next to it toggles the stored
     * read flag.
     */
    @BindView(R.id.remember_text)
    TextView remeberText;
    @BindView(R.id.remember_img)
    ImageView remeberImg;

    GuideView guideView;
    @BindView(R.id.tv_wangji)
    TextView tv_wangji;
    @BindView(R.id.look_text)
    TextView lookText;
    @BindView(R.id.ensure_btn)
    Button ensureBtn;

    String password;//出售密码

    private final int BOND = 1;

    /**
     * Refreshed from DataUtil by showData and by the onResume callback; it supplies the balance
     * that afterTextChanged compares dz against and the phone state that the confirm click checks.
     */
    UserInfo currentUserInfo;

    /**
     * These three are captured only when the confirm button is clicked and are read later by
     * onInputFinish, so that click must come before payment.
     */
    String money;//充值数量
    String str_name;//玩家账号
    String str_beizhu = "";//备注

    /**
     * Refreshed by showData and onResume; on confirm it picks between showing the pay dialog and
     * sending the user to set a sell password.
     */
    boolean isSetWithdrawPassword;

    /**
     * Null until a game comes back in onActivityResult; the confirm click refuses to continue
     * while it is empty.
     */
    String gameid;
    /**
     * Commission ratio of the chosen game as text. It stays empty until a game is picked, and
     * while it is empty no amount after commission is worked out.
     */
    String fenzheng = "";

    /**
     * Last trimmed amount text, recorded by afterTextChanged and read again by onActivityResult
     * when a game is chosen after an amount was typed.
     */
    String content1 = "";
    /**
     * Amount after commission: amount minus amount times ratio, e.g. 100 with ratio 0.25 gives 100
     * - 25 = 75.0. It is passed to PayFragment as "extra_content".
     */
    Double dz = 0.0;

    @Override
    public int getLayoutId() {
        return R.layout.act_replacemlb;
    }

    @Override
    public void initView() {

        // Keeps the keyboard hidden when the screen opens and resizes the window when the keyboard
        // appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Every edit to the amount passes through CashierInputFilter and then reaches
        // afterTextChanged, which recomputes dz and the button state.
        InputFilter[] filters = {new CashierInputFilter()};
        moneyEdit.setFilters(filters);
        moneyEdit.addTextChangedListener(this);

        // The button stays inert until afterTextChanged finds an amount between 1 and the balance.
        ensureBtn.setClickable(false);

        password = getIntent().getStringExtra("password");

        // 标题栏
        showTitle("代充代金券", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReplaceMiLuBActivity.this.finish();
            }
        });
        showRightBtn("代充记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the record list with type "4", the same type string this screen passes to
                // PayFragment.
                WithdrawListActivity.startAction(mContext, "4");
            }
        });
        initGuideView();
        // Shows the cached user data at once, then shows it again when fresh config arrives; the
        // callback ignores its argument because showData reads DataUtil itself.
        showData();

        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo userInfo) {
                showData();
            }
        });

        moneyEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Touching the amount field before a game is chosen disables it. Only
                // onActivityResult turns it back on, when a game comes back.
                if (TextUtils.isEmpty(fenzheng)) {
                    moneyEdit.setEnabled(false);
                    showShortToast("请先选择游戏");
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back into view, for example from PhoneInputActivity, so
        // the confirm checks use the current phone and password state.
        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo userInfo) {
                currentUserInfo = DataUtil.getCurrentUserInfo(mContext);
                isSetWithdrawPassword = currentUserInfo.isSetWithdrawPassword();
            }
        });
    }

    private void initGuideView() {
        // The tick icon reflects the stored "sp_key_first_milubi" flag, which the confirm click
        // requires to be true.
        boolean isread = SPUtils.getSharedBooleanData(mContext, "sp_key_first_milubi", false);
        if (isread) {
            remeberImg.setImageResource(R.mipmap.personal14);
        } else {
            remeberImg.setImageResource(R.mipmap.personal13);
        }
    }

    /**
     * Shows up to the first 4 characters of getMoney_zfb() followed by "******". A value of 8
     * characters keeps its first 4, and a value of 4 or fewer is kept whole.
     */
    private void showData() {
        currentUserInfo = DataUtil.getCurrentUserInfo(mContext);
        String money_zfb = currentUserInfo.getMoney_zfb();
        String carNum = "";
        if (!StringUtil.isEmpty(money_zfb) && money_zfb.length() > 4) {
            carNum = money_zfb.substring(0, 4);
        } else {
            carNum = money_zfb;
        }
        // Resets the received amount, since no amount has been computed yet.
        tv_daozhang.setText(0 + "个");
        cintext = currentUserInfo.getAccountTypeName() + "(" + carNum + "******)";
        extractMoneyText.setText("(可用" + currentUserInfo.getMoney() + "个)");
        isSetWithdrawPassword = currentUserInfo.isSetWithdrawPassword();
    }

    @OnClick({R.id.look_text, R.id.ensure_btn, R.id.remember_text, R.id.remember_img,
            R.id.tv_wangji, R.id.ll_selgame})
    public void onViewClicked(View view) {
        // The confirm branch checks in order: player account, game, read notice, bound phone, sell
        // password. Only when all of them pass is the pay dialog shown.
        switch (view.getId()) {
            case R.id.ensure_btn:
                money = moneyEdit.getText().toString().trim();
                str_name = ed_name.getText().toString().trim();
                str_beizhu = tv_beizhu.getText().toString().trim();
                if (TextUtils.isEmpty(str_name)) {
                    showShortToast("请输入玩家账号");
                } else if (TextUtils.isEmpty(gameid)) {
                    showShortToast("请选择充值游戏");
                } else {
                    boolean isread = SPUtils.getSharedBooleanData(mContext, "sp_key_first_milubi", false);
                    if (!isread) {
                        showShortToast("请务必阅读代充说明！");
                    } else {
                        // A phone counts as bound only when the flag is 1 and the mobile number is
                        // non-empty.
                        if (currentUserInfo.getIsBindMobile() == 1 && !StringUtil.isEmpty(currentUserInfo.getMobile())) {
                            if (isSetWithdrawPassword) {
                                // This activity is registered as the pay callback, so the entered
                                // password arrives in onInputFinish.
                                Bundle bundle = new Bundle();
                                bundle.putString("extra_content", String.valueOf(dz));
                                bundle.putString("type", "4");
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
                    }
                }

                break;

            case R.id.look_text:
                WebViewActivity.startAction(mContext, 3);
                break;

            case R.id.tv_wangji:
                PhoneInputActivity.startAction(mContext, "setWithdrawPassword", "验证绑定手机");
                break;
            //代充说明
            case R.id.remember_text:
                WebViewActivity.startAction(mContext, 4);
                break;
            case R.id.remember_img:
                // Flips the stored flag and swaps the icon to match its new value.
                boolean isread = SPUtils.getSharedBooleanData(mContext, "sp_key_first_milubi", false);
                if (isread) {
                    remeberImg.setImageResource(R.mipmap.personal13);
                } else {
                    remeberImg.setImageResource(R.mipmap.personal14);
                }
                SPUtils.setSharedBooleanData(mContext, "sp_key_first_milubi", !isread);
                break;

            case R.id.ll_selgame:
                // Request code 1003 is the only one that onActivityResult handles.
                GameListActivity.startAction(this, "ReplaceMiLuBActivity", 1003);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other code, or cancelled results, leave the chosen game unchanged.
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            GameInfo.ListBean gameInfo = (GameInfo.ListBean) data.getSerializableExtra("GameInfo");
            gameid = gameInfo.getGameId();
            tv_game.setText(gameInfo.getGameName());
            // A ratio below 1 is shown in tenths, e.g. 0.5 becomes "5.0折"; a ratio of 1 or more
            // shows "无".
            if (gameInfo.getDiscountRatio() < 1) {
                tv_gamezk.setText(gameInfo.getDiscountRatio() * 10 + "折");
            } else {
                tv_gamezk.setText("无");
            }

            // A non-zero ratio becomes fenzheng and re-enables the amount field; the percentage
            // shown is the ratio times 100, e.g. 0.25 gives 25.0 before DeviceUtil formats it.
            if (gameInfo.getCommissionedRatio() != 0) {
                if (0d == gameInfo.getCommissionedRatio()) {
                    tv_gamefc.setText("0%");
                } else {
                    fenzheng = String.valueOf(gameInfo.getCommissionedRatio());
                    if (!TextUtils.isEmpty(fenzheng)) {
                        moneyEdit.setEnabled(true);
                    }
                    if (!TextUtils.isEmpty(content1) && !TextUtils.isEmpty(fenzheng)) {
                        dz = Double.parseDouble(content1) - (Double.parseDouble(content1) * Double.parseDouble(fenzheng));
                        tv_daozhang.setText(dz + "个");
                    }

                    tv_gamefc.setText(DeviceUtil.getSingleDouble1(String.valueOf(gameInfo.getCommissionedRatio() * 100)) + "%");
                }
            } else {
                // With a zero ratio fenzheng becomes "0.0", which is non-empty, so the amount
                // field unlocks and dz equals the typed amount.
                fenzheng = String.valueOf(gameInfo.getCommissionedRatio());
                moneyEdit.setEnabled(true);
                tv_gamefc.setText("无");
            }
            // Re-runs the amount logic so that dz and the button reflect the newly chosen game.
            afterTextChanged(moneyEdit.getText());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable editable) {

        // When fenzheng is still empty, a non-empty amount leaves dz at its previous value; an
        // empty amount resets dz to 0.0.
        String cont = editable.toString().trim();
        content1 = cont;

        if (!TextUtils.isEmpty(cont)) {

            if (!TextUtils.isEmpty(fenzheng)) {
                // For example, 100 with fenzheng "0.25" gives 100 - 25 = 75.0.
                dz = Double.parseDouble(content1) - (Double.parseDouble(content1) * Double.parseDouble(fenzheng));
                tv_daozhang.setText(DeviceUtil.getSingleDoubles(String.valueOf(dz)) + "个");
            }

        } else {
            dz = 0.0;
            tv_daozhang.setText("0.0个");
        }

        // The button becomes clickable only when 1 <= dz <= balance. For example, dz 75.0 against
        // a balance of "60" leaves it disabled, and dz 0.5 is also rejected.
        String trade_count = String.valueOf(dz);
        if (!StringUtil.isEmpty(trade_count) && Double.parseDouble(trade_count) > 0) {
            currentUserInfo.getIs_free_amount();
            if (Double.parseDouble(trade_count) < 1) {
                ensureBtn.setClickable(false);
                ensureBtn.setBackgroundResource(R.drawable.login_normal_btn_bg);
            } else if (Double.parseDouble(trade_count) > Double.parseDouble(currentUserInfo.getMoney())) {
                ensureBtn.setClickable(false);
                ensureBtn.setBackgroundResource(R.drawable.login_normal_btn_bg);
            } else {
                ensureBtn.setClickable(true);
                ensureBtn.setBackgroundResource(R.drawable.login_btn_bg);
            }
        } else {
            ensureBtn.setClickable(false);
            ensureBtn.setBackgroundResource(R.drawable.login_normal_btn_bg);
        }

    }

    /**
     * Masked account label built by showData from the account type name and the shortened account
     * value.
     */
    String cintext = "";

    @Override
    public void onInputFinish(String pwd) {
        DataRequestUtil.getInstance(mContext).rechargeVoucher(str_name, money, gameid, pwd, str_beizhu, new CommonCallBack() {
            @Override
            public void getCallBack() {
                finish();
                EventBus.getDefault().post("MainActivity");
                showShortToast("充值成功");
            }
        });
    }
}
