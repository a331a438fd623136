/*
 * Shows the detail of one recharge order. startAction passes the order id and an optional message
 * id as Intent extras, and initView reads them and requests the detail through DataRequestUtil;
 * when the callback delivers it, showData fills the bound views. A title-bar button copies the
 * visible fields to the clipboard. Once the detail has arrived, the channel row opens
 * AgentDetailActivity. The loaded detail is kept in rechargeDetailInfo, which showData and the
 * click handler both read.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.TimeUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.RechargeDetailInfo;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.interfaces.RechargeDetailCallBack;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DataUtil;

/**
 * 充值详情
 */
public class RechargeDetailActivity extends BaseActivity {


    @BindView(R.id.ddh_text)
    TextView ddhText;
    @BindView(R.id.czzh_text)
    TextView czzhText;
    @BindView(R.id.czsj_text)
    TextView czsjText;
    @BindView(R.id.ffje_text)
    TextView ffjeText;
    @BindView(R.id.fcje_text)
    TextView fcjeText;
    @BindView(R.id.yxmc_text)
    TextView yxmcText;
    @BindView(R.id.qfjs_text)
    TextView qfjsText;
    @BindView(R.id.yxlx_text)
    TextView yxlxText;
    @BindView(R.id.sb_text)
    TextView sbText;
    @BindView(R.id.zffs_text)
    TextView zffsText;
    @BindView(R.id.agent_text)
    TextView agentText;
    @BindView(R.id.ccje_parent)
    LinearLayout ccjeParent;
    @BindView(R.id.fcje_parent)
    LinearLayout fcjeParent;
    @BindView(R.id.ccje_text)
    TextView ccjeText;
    @BindView(R.id.ll_deductionAmount)
    LinearLayout ll_deductionAmount;
    @BindView(R.id.tv_deductionAmount)
    TextView tv_deductionAmount;
    @BindView(R.id.tv_actualPayment)
    TextView tv_actualPayment;
    // 数据
    private String rechargeId = "";
    /**
     * Stays null until the detail callback fires, so onViewClicked checks it before opening the
     * channel screen.
     */
    RechargeDetailInfo rechargeDetailInfo;

    /**
     * initView reads both extras back under the same keys; a null or empty msgId only skips the
     * message request there.
     */
    public static void startAction(Context mContext, String rechargeId, String msgId) {
        Intent intent = new Intent(mContext, RechargeDetailActivity.class);
        intent.putExtra("rechargeId", rechargeId);
        intent.putExtra("msgId", msgId);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_recharge_detail;
    }

    @Override
    public void initView() {
        // Without an order id the screen keeps its layout text: no request is made, and neither
        // the copy button nor the message request is set up.
        rechargeId = getIntent().getStringExtra("rechargeId");
        if (StringUtil.isEmpty(rechargeId)) {
            return;
        }
        // The callback stores the delivered detail and then renders it; showData returns at once
        // if that detail is null.
        DataRequestUtil.getInstance(mContext).getRechargeDetail(rechargeId, new RechargeDetailCallBack() {
            @Override
            public void getCallBack(RechargeDetailInfo data) {
                rechargeDetailInfo = data;
                showData();
            }
        });
        // The copy text is built from the TextViews at tap time, so it reflects whatever they show
        // then. Each label and value ends with a newline except the last, which ends with two
        // spaces.
        showRightBtn("一键复制", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("订单号：");
                stringBuffer.append(ddhText.getText().toString() + "\n");
                stringBuffer.append("游戏名称：");
                stringBuffer.append(yxmcText.getText().toString() + "\n");
                stringBuffer.append("区服角色：");
                stringBuffer.append(qfjsText.getText().toString() + "\n");
                stringBuffer.append("充值账号：");
                stringBuffer.append(czzhText.getText().toString() + "\n");
                stringBuffer.append("充值金额：");
                stringBuffer.append(ffjeText.getText().toString() + "\n");
                stringBuffer.append("充值时间：");
                stringBuffer.append(czsjText.getText().toString() + "\n");
                stringBuffer.append("设备：");
                stringBuffer.append(sbText.getText().toString() + "\n");
                stringBuffer.append("支付方式：");
                stringBuffer.append(zffsText.getText().toString() + "  ");
                StringUtil.copyContent(mContext, stringBuffer.toString());
                showShortToast("已复制到粘贴板");
            }
        });
        String msgId = getIntent().getStringExtra("msgId");
        if (!StringUtil.isEmpty(msgId)) {
            // Sent only when a message id came in; the callback is empty, so nothing on this
            // screen depends on the result.
            DataRequestUtil.getInstance(mContext).opetateMessageById(false, 2, msgId, 1, new CommonCallBack() {
                @Override
                public void getCallBack() {

                }
            });
        }

    }

    private void showData() {
        if (rechargeDetailInfo == null) {
            return;
        }
        ddhText.setText(rechargeDetailInfo.getOrderId());
        czzhText.setText(rechargeDetailInfo.getUsername());
        // The time string is parsed with Long.decode and multiplied by 1000 before formatting,
        // e.g. "120" becomes 120000.
        czsjText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS, Long.decode(rechargeDetailInfo.getTime()) * 1000));
        ffjeText.setText(rechargeDetailInfo.getRechargedAmount());
        fcjeText.setText(rechargeDetailInfo.getCommissionedAmount());
        DataUtil.getCurrentUserInfo(mContext).getAgentLevel();
        // Agent level 3 hides both commission rows; any other level shows the fcje row and decides
        // the ccje row below.
        if (DataUtil.getCurrentUserInfo(mContext) != null && DataUtil.getCurrentUserInfo(mContext).getAgentLevel() == 3) {
            fcjeParent.setVisibility(View.GONE);
            ccjeParent.setVisibility(View.GONE);
        } else {
            fcjeParent.setVisibility(View.VISIBLE);
            // The ccje row appears only when the parent amount is non-empty and parses above zero,
            // e.g. "1.50" shows it and "0" hides it; a non-numeric value makes Double.parseDouble
            // throw.
            if (!StringUtil.isEmpty(rechargeDetailInfo.getParentCommissionedAmount()) && Double.parseDouble(rechargeDetailInfo.getParentCommissionedAmount()) > 0 && DataUtil.getCurrentUserInfo(mContext).getAgentLevel() != 3) {
                ccjeParent.setVisibility(View.VISIBLE);
                ccjeText.setText(rechargeDetailInfo.getParentCommissionedAmount());
            } else {
                ccjeParent.setVisibility(View.GONE);
            }
        }
        yxmcText.setText(rechargeDetailInfo.getGameName());
        // An empty agent name leaves only the bracketed agent, e.g. name "" and agent "12" give
        // "（12）".
        agentText.setText((StringUtil.isEmpty(rechargeDetailInfo.getAgentName()) ? "" : rechargeDetailInfo.getAgentName()) + "（" + rechargeDetailInfo.getAgent() + "）");
        showTitle(rechargeDetailInfo.getGameName(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        qfjsText.setText(rechargeDetailInfo.getServer() + "-" + rechargeDetailInfo.getRole());
        //代金券，抵扣金额
       if("0.00".equals(rechargeDetailInfo.getDeduct_amount())) {
                ll_deductionAmount.setVisibility(View.GONE);
            } else {
               ll_deductionAmount.setVisibility(View.VISIBLE);
            }
        // The amount is always written with a leading minus, e.g. "5.00" shows as "-5.00", even
        // when its row is hidden.
        tv_deductionAmount.setText("-"+rechargeDetailInfo.getDeduct_amount());
        tv_actualPayment.setText(rechargeDetailInfo.getPay_amount());

        // Device type values other than "0", "1" and "2" leave sbText with its previous text.
        switch (rechargeDetailInfo.getDeviceType()) {
            case "0":
                sbText.setText("未知");
                break;
            case "1":
                sbText.setText("安卓");
                break;
            case "2":
                sbText.setText("苹果");
                break;
        }
        zffsText.setText(rechargeDetailInfo.getPayWay());
    }


    @OnClick({R.id.img_questionMark, R.id.rl_channel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_questionMark:
                showShortToast("代金券支付金额不参与结算");
                break;
            case R.id.rl_channel: //查看渠道信息
                // The channel screen needs the loaded detail, so taps before the callback do
                // nothing.
                if (rechargeDetailInfo == null) {
                    break;
                }
                AgentDetailActivity.startAction(mContext, rechargeDetailInfo.getAgent_info());
                break;
        }
    }
}
