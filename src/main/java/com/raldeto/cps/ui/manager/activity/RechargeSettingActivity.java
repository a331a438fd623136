/*
 * Lets the user switch recharge notifications on or off and set a whole-number threshold amount,
 * either by typing it or with buttons that step it by 100. initView first shows the locally cached
 * user info, then asks the server for fresh config and renders again through showData. Every
 * amount change goes through modifyAmountData, which rejects zero or anything below 100. It sends
 * the value only when it differs from the cached one, and on success updates and saves the cached
 * user info. The needFinish flag, set by whichever button was pressed, decides whether that
 * success callback closes the screen.
 */
package com.raldeto.cps.ui.manager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.SPUtils;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.interfaces.UserInfoCallBack;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DataUtil;

/**
 * 充值上限设置
 */
public class RechargeSettingActivity extends BaseActivity {

    @BindView(R.id.jia_img)
    ImageView jiaImg;
    @BindView(R.id.jian_img)
    ImageView jianImg;
    @BindView(R.id.amount_parent)
    LinearLayout amountParent;
    @BindView(R.id.message_img)
    ImageView messageImg;
    @BindView(R.id.content_text)
    EditText contentText;
    /**
     * Null until a cached or server copy exists; showData skips rendering while it is null, and
     * modifyAmountData reaches it inside its try, so a null here ends in the failure toast.
     */
    UserInfo currentUserInfo;
    private int isOpenMessage;
    /**
     * True only after the save button; the +/- buttons reset it, so the callback sees whichever
     * button was clicked most recently.
     */
    private boolean needFinish = false;

    @Override
    public int getLayoutId() {
        return R.layout.act_recharge_setting;
    }

    @Override
    public void initView() {
        showTitle("充值上限设置", v -> finish());
        currentUserInfo = DataUtil.getCurrentUserInfo(mContext);
        showData();
        // Server reply replaces the cached copy, so showData runs twice: once with local data and
        // once with fresh data.
        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo userInfo) {
                currentUserInfo = userInfo;
                showData();
            }
        });
    }

    private void showData() {
        if (currentUserInfo != null) {
            isOpenMessage = currentUserInfo.getIs_open_recharge_push(); //0是关闭 1是打开
            messageImg.setImageResource(isOpenMessage == 1 ? R.mipmap.open : R.mipmap.not_open);
            amountParent.setVisibility(isOpenMessage == 1 ? View.VISIBLE : View.GONE);
            try {
                // The stored amount is a string that may carry decimals; it is cut to an int, so
                // "500.75" shows as "500". If parsing fails, the field keeps its current text.
                float amountF = Float.parseFloat(currentUserInfo.getTop_recharge());
                contentText.setText("" + (int) amountF);
            } catch (Exception e) {
            }
        }
    }

    @OnClick({R.id.tv_save, R.id.message_img, R.id.jia_img, R.id.jian_img,R.id.content_text})
    public void onViewClicked(View view) {
        // Stays 0 when the typed text cannot be parsed, which is what the catch branches below
        // build on.
        int currentData = 0;
        switch (view.getId()) {
            case R.id.tv_save:
                //保存
                needFinish = true;
                try {
                    //当前充值金额数
                    currentData = (int) Float.parseFloat(contentText.getText().toString().trim());
                    modifyAmountData("" + currentData);
                } catch (Exception e) {
                    modifyAmountData("" + currentData);
                }
                break;
            case R.id.jia_img:
                needFinish = false;
                //当前充值金额数
                try {
                    // "250" becomes 350. If the text is not a number, the catch starts from 0 and
                    // gives 100.
                    currentData = (int) Float.parseFloat(contentText.getText().toString().trim()) + 100;
                    contentText.setText("" + currentData);
                    modifyAmountData("" + currentData);
                } catch (Exception e) {
                    currentData += 100;
                    contentText.setText("" + currentData);
                    modifyAmountData("" + currentData);
                }
                break;
            case R.id.jian_img:
                needFinish = false;
                //当前充值金额数
                try {
                    currentData = (int) Float.parseFloat(contentText.getText().toString().trim());
                    // Clamps at zero: 150 becomes 50 and 80 becomes 0. Both are then rejected by
                    // modifyAmountData's checks, though the field already shows the new text.
                    if (currentData - 100 <= 0) {
                        currentData = 0;
                    } else {
                        currentData -= 100;
                    }
                    contentText.setText("" + currentData);
                    modifyAmountData("" + currentData);
                } catch (Exception e) {
                    currentData = 0;
                    contentText.setText("" + currentData);
                    modifyAmountData("" + currentData);
                }
                break;
            case R.id.message_img:
                if (currentUserInfo == null) {
                    break;
                }
                // Any value other than 1 turns the switch on, and 1 turns it off. Local state and
                // the view change only after the server call succeeds.
                int isOpen = currentUserInfo.getIs_open_recharge_push() != 1 ? 1 : 0;
                DataRequestUtil.getInstance(mContext).setUserConfig(10, isOpen+"", new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        currentUserInfo.setIs_open_recharge_push(isOpen);
                        showData();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 修改充值金额数量
     */
    private void modifyAmountData(String content) {
        try {
            // Zero is checked before the lower bound, so 0 gets its own message, while a negative
            // such as -5 gets the below-100 message.
            if (0 == Float.parseFloat(content)) {
                showShortToast("充值提醒金额不能为零");
            } else if (100 > Float.parseFloat(content)) {
                showShortToast("充值提醒金额不能低于100");
            } else if (!content.equals(currentUserInfo.getTop_recharge())) {
                DataRequestUtil.getInstance(mContext).setUserConfig(5, content, new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        currentUserInfo.setTop_recharge(content);
                        // Saves the updated user info under "sp_key_user_info" so the new amount
                        // survives beyond this screen.
                        SPUtils.setSharedObjectData(mContext, "sp_key_user_info", currentUserInfo);
                        if (needFinish) {
                            finish();
                        }
                    }
                });
            }
        } catch (Exception e) {
            showShortToast("操作执行失败");
        }
    }
}
