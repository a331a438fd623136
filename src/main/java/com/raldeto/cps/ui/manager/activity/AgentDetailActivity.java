/*
 * Shows the full profile of one downline agent passed in through the "info" extra. A popup menu
 * offers to edit, lock or unlock, or view the agent's data. initView reads the row, sets the title
 * and right-hand icon, fills the views in showData and then builds the popup, whose lock label
 * depends on the isLock value that showData sets. Locking sends the flipped flag through
 * DataRequestUtil.modifyChild, updates the local flag, badge and label only in its callback, then
 * posts 1001 on EventBus. A successful return from the edit screen closes this page.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.DisplayUtil;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.TimeUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.ChildInfo;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.util.DataRequestUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：下线代理详情
 */
public class AgentDetailActivity extends BaseActivity {
    @BindView(R.id.dlzh_text)
    TextView dlzhText;//代理账号
    @BindView(R.id.contact_text)
    TextView contactText;//联系人
    @BindView(R.id.qdh_text)
    TextView qdhText;//渠道号
    @BindView(R.id.email_text)
    TextView emailText;//邮箱
    @BindView(R.id.qq_text)
    TextView qqText;//QQ
    @BindView(R.id.mobile_text)
    TextView mobileText;//手机号
    @BindView(R.id.cjsj_text)
    TextView cjsjText;//创建时间
    @BindView(R.id.zhdlsj_text)
    TextView zhdlsjText;//最后登录时间
    @BindView(R.id.account_type_text)
    TextView accountTypeText;//收款方式
    @BindView(R.id.account_number_text)
    TextView accountNumberText;//收款账号
    @BindView(R.id.agent_level_text)
    TextView agentLevelText;//代理级别
    @BindView(R.id.bt_hint_text)
    TextView btHintText;//BT游戏浮动/抽成比例
    @BindView(R.id.bt_percent_text)
    TextView btPercentText;
    @BindView(R.id.dis_hint_text)
    TextView disHintText;//折扣游戏浮动/抽成比例
    @BindView(R.id.dis_percent_text)
    TextView disPercentText;
    @BindView(R.id.h5_hint_text)
    TextView h5HintText;//H5游戏浮动/抽成比例
    @BindView(R.id.h5_percent_text)
    TextView h5PercentText;
    @BindView(R.id.gm_hint_text)
    TextView gmHintText;//GM游戏浮动/抽成比例
    @BindView(R.id.gm_percent_text)
    TextView gmPercentText;
    @BindView(R.id.img_canSeeShare)
    ImageView img_canSeeShare;//是否允许上级查看分成数据
    /**
     * Despite its name this is a TextView; it is shown only while the agent is locked.
     */
    @BindView(R.id.lock_img)
    TextView lockImg;


    /**
     * Row handed over through the intent; everything on the page and every popup action reads from
     * it.
     */
    private ChildInfo.ListBean item;

    /**
     * Built once in initPopWindow and null until then, which the right icon's handler checks.
     */
    private PopupWindow operatePopupWindow;
    /**
     * Kept as a field so the lock request's callback can relabel it after the popup has been
     * dismissed.
     */
    TextView lockText;
    int isLock;//是否被冻结 1:冻结 0:正常

    /**
     * The key "info" must match the one initView reads.
     */
    public static void startAction(Context mContext, ChildInfo.ListBean item) {
        Intent intent = new Intent(mContext, AgentDetailActivity.class);
        intent.putExtra("info",item);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_agent_detail;
    }

    @Override
    public void initView() {
        // Requires the "info" extra; without it item is null and the next call throws.
        item = (ChildInfo.ListBean) getIntent().getSerializableExtra("info");

        showTitle(item.getUsername(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The click shows the popup below the right icon only once initPopWindow has created it.
        showRightImageView(R.mipmap.operate_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operatePopupWindow!=null) {
                    operatePopupWindow.showAsDropDown(getRightImage());
                }
            }
        });

        // Order matters: showData copies the lock flag into isLock, and initPopWindow reads it for
        // the lock label. Swapped, the label would use the default 0 and show "锁定" even for a
        // locked agent.
        showData();
        initPopWindow();
    }

    private void initPopWindow() {
        View type1View = LayoutInflater.from(mContext).inflate(R.layout.pop_operate_view, null, false);

        // Width is 130 dp converted to pixels and the height wraps the menu; the last argument
        // makes the popup focusable, so with outside touch enabled a tap elsewhere dismisses it.
        operatePopupWindow = new PopupWindow(type1View, DisplayUtil.dip2px(130),WindowManager.LayoutParams.WRAP_CONTENT,true);
        operatePopupWindow.setOutsideTouchable(true);
        operatePopupWindow.setTouchable(true);
        TextView editText = type1View.findViewById(R.id.edit_text);
        lockText = type1View.findViewById(R.id.lock_text);
        TextView dataText = type1View.findViewById(R.id.data_text);
        // 1 shows the unlock label; any other value shows the lock label.
        lockText.setText(isLock == 1 ? "解锁":"锁定");

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatePopupWindow.dismiss();
                // Request code 100 is the one onActivityResult watches to close this page after
                // the edit succeeds.
                AgentEditActivity.startAction(AgentDetailActivity.this,item,100);
            }
        });

        lockText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatePopupWindow.dismiss();
                JSONObject result = new JSONObject();
                try {
                    result.put("username", item.getUsername());
                    // Sends the opposite of the current state, 1 becomes 0 and 0 becomes 1; the
                    // local state is untouched until the callback.
                    result.put("isLock", isLock == 1?0:1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DataRequestUtil.getInstance(mContext).modifyChild(result, new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        // Flips the same way the request did, keeping flag, badge and label in
                        // step. For example, a locked agent (1) goes to 0, which hides the badge
                        // and shows the lock label.
                        isLock = isLock == 1?0:1;
                        lockImg.setVisibility(isLock == 1?View.VISIBLE:View.GONE);
                        lockText.setText(isLock == 1?"解锁":"锁定");
                        // Posts the integer 1001 on the default bus for any subscriber that
                        // listens for it.
                        EventBus.getDefault().post(1001);
                    }
                });
            }
        });

        dataText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatePopupWindow.dismiss();
                // Opens the data list for this agent using the same row.
                AgentDataListActivity.startAction(mContext, item);
            }
        });

    }



    /**
     * Fills every profile field from item and sets isLock; it must run before initPopWindow.
     */
    private void showData() {
        dlzhText.setText(item.getUsername());//代理账号
        contactText.setText(item.getRealName());//联系人
        qdhText.setText(item.getAgent());//渠道号
        emailText.setText(item.getEmail());//邮箱
        qqText.setText(item.getQq());//QQ
        mobileText.setText(item.getMobile());//手机号
        // Empty timestamps are skipped, leaving the layout's text. Otherwise the string is read as
        // seconds and multiplied by 1000 to get milliseconds, for example "60" becomes 60000.
        if (!StringUtil.isEmpty(item.getCreateTime())) {
            cjsjText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS,Long.decode(item.getCreateTime()) * 1000));//创建时间
        }
        if (!StringUtil.isEmpty(item.getLoginTime())) {
            zhdlsjText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS,Long.decode(item.getLoginTime()) * 1000));//最后登录时间
        }
        accountTypeText.setText(item.getAccountTypeName());//收款方式
        accountNumberText.setText(item.getAccountNumber());//收款账号
        isLock = item.getIsLock();
        lockImg.setVisibility(isLock == 1?View.VISIBLE:View.GONE);
        // Shows the level followed by the registering username in brackets; for example, level 2
        // with "abc" shows "2(abc)".
        agentLevelText.setText(item.getAgentLevel() + "(" + item.getRegUsername() + ")");//代理级别
        // Level 3 and above shows the parent commission rates under the 抽成 labels; lower levels
        // show the float rates under the 浮动 labels.
        if (item.getAgentLevel() >= 3) {
            btHintText.setText("BT游戏抽成比例");//BT游戏抽成比例
            disHintText.setText("折扣游戏抽成比例");//折扣游戏抽成比例
            h5HintText.setText("H5游戏抽成比例");//H5游戏抽成比例
            gmHintText.setText("GM游戏抽成比例");//GM游戏抽成比例
            // Rates are fractions scaled by 100 before StringUtil.getSingleZero formats them and
            // "%" is appended; for example, 0.25 goes in as 25.0.
            btPercentText.setText(StringUtil.getSingleZero(item.getBtParentCommissionPercent() * 100) + "%");
            disPercentText.setText(StringUtil.getSingleZero(item.getDiscountParentCommissionPercent() * 100) + "%");
            h5PercentText.setText(StringUtil.getSingleZero(item.getH5ParentCommissionPercent() * 100) + "%");
            gmPercentText.setText(StringUtil.getSingleZero(item.getGmParentCommissionPercent() * 100) + "%");
        } else {
            btHintText.setText("BT游戏浮动比例");//BT游戏浮动比例
            disHintText.setText("折扣游戏浮动比例");//折扣游戏浮动比例
            h5HintText.setText("H5游戏浮动比例");//H5游戏浮动比例
            gmHintText.setText("GM游戏浮动比例");//GM游戏浮动比例
            btPercentText.setText(StringUtil.getSingleZero(item.getBtFloatCommissionPercent() * 100) + "%");
            disPercentText.setText(StringUtil.getSingleZero(item.getDiscountFloatCommissionPercent() * 100) + "%");
            h5PercentText.setText(StringUtil.getSingleZero(item.getH5FloatCommissionPercent() * 100) + "%");
            gmPercentText.setText(StringUtil.getSingleZero(item.getGmFloatCommissionPercent() * 100) + "%");
        }
        // 0 shows the not-open icon; any other value shows the open one.
        if (item.getAllow_view_commission() == 0) {
            img_canSeeShare.setImageResource(R.mipmap.not_open);
        } else {
            img_canSeeShare.setImageResource(R.mipmap.open);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Finishes only when the screen started with code 100 returns RESULT_OK; any other result
        // leaves this page open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
