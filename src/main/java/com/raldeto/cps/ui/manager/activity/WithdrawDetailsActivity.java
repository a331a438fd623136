/*
 * Shows one withdrawal (exchange) record on a detail screen. startAction puts the record id and an
 * optional message id into the launch intent. initView reads both, first fires a message operation
 * when a message id is present, then calls loadDetail. loadDetail fetches the record by id and
 * fills the bound text views from its callback.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.TimeUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.RxtractInfo;
import com.raldeto.cps.bean.WithdrawDetailInfo;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.interfaces.WithdrawInfoCallBack;
import com.raldeto.cps.util.DataRequestUtil;

public class WithdrawDetailsActivity extends BaseActivity {

    @BindView(R.id.withdraw_order_text)
    TextView withdrawOrderText;
    @BindView(R.id.withdraw_apply_time_text)
    TextView withdrawApplyTimeText;
    @BindView(R.id.withdraw_finish_hint_text)
    TextView withdrawFinishHintText;
    @BindView(R.id.withdraw_finish_time_text)
    TextView withdrawFinishTimeText;
    @BindView(R.id.withdraw_amount_text)
    TextView withdrawAmountText;
    @BindView(R.id.withdraw_status_text)
    TextView withdrawStatusText;
    @BindView(R.id.withdraw_remark_text)
    TextView withdrawRemarkText;

    /**
     * Empty until initView copies the intent's "rxtractId" extra into it; loadDetail sends this
     * value as the key of the detail request.
     */
    String rxtractId = "";

    RxtractInfo.ListBean rxtractInfo;

    /**
     * Callers may pass a null or empty msgId; initView then skips the message operation and only
     * loads the detail.
     */
    public static void startAction(Context mContext, String rxtractId, String msgId) {
        Intent intent = new Intent(mContext, WithdrawDetailsActivity.class);
        intent.putExtra("rxtractId", rxtractId);
        intent.putExtra("msgId", msgId);
        intent.putExtra("msgId", msgId);

        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_withdraw_details;
    }
    @Override
    public void initView() {
        rxtractId = getIntent().getStringExtra("rxtractId");
        showTitle("兑换详情",v -> finish());

        String msgId = getIntent().getStringExtra("msgId");
        // The message operation runs with the fixed arguments shown and a callback that does
        // nothing, so its result never changes this screen; loadDetail below runs straight after
        // it and does not wait for it.
        if(!StringUtil.isEmpty(msgId)) {
            DataRequestUtil.getInstance(mContext).opetateMessageById(false, 2, msgId,1, new CommonCallBack() {
                @Override
                public void getCallBack() {
                }
            });
        }

        loadDetail();
    }

    private void loadDetail(){
        DataRequestUtil.getInstance(mContext).getWithdrawDetail(rxtractId, new WithdrawInfoCallBack() {
            @Override
            public void getCallBack(WithdrawDetailInfo withdrawDetailInfo) {
                // A null result leaves every text view with the text the layout gave it.
                if(withdrawDetailInfo != null){
                    withdrawOrderText.setText(withdrawDetailInfo.getOrderId());

                    // The apply time arrives as seconds and is multiplied by 1000 to get
                    // milliseconds, e.g. "1600000000" becomes 1600000000000; a missing or
                    // non-numeric value throws here.
                    withdrawApplyTimeText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS, Long.decode(withdrawDetailInfo.getApplyTime())* 1000));

                    // Type "0" always shows "--" as finish time; any other type shows "--" only
                    // when the finish time is empty or "0", and otherwise formats it like the
                    // apply time.
                    if("0".equals(withdrawDetailInfo.getExtractType())) {
                        withdrawFinishTimeText.setText("--");
                    }else{
                        withdrawFinishTimeText.setText(StringUtil.isEmpty(withdrawDetailInfo.getFinishTime()) || "0".equals(withdrawDetailInfo.getFinishTime()) ? "--" : TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS, Long.decode(withdrawDetailInfo.getFinishTime()) * 1000));
                    }
                    // The unit suffix is appended to whatever the amount string holds, including
                    // null.
                    withdrawAmountText.setText(withdrawDetailInfo.getAmount() +"个");

                    // A type outside "0", "1" and "-1" leaves the status text and colour as the
                    // layout set them.
                    switch (withdrawDetailInfo.getExtractType()){
                        case "0":
                            withdrawStatusText.setText("已提交");
                            withdrawStatusText.setTextColor(mContext.getResources().getColor(R.color.main_green_color));
                            break;
                        case "1":
                            withdrawStatusText.setText("已兑换");
                            withdrawStatusText.setTextColor(mContext.getResources().getColor(R.color.gray_color));

                            break;
                        case "-1":    // 驳回
                            // Only the rejected case relabels the finish-time row, so the time
                            // shown under it reads as the rejection time.
                            withdrawFinishHintText.setText("驳回时间");
                            withdrawStatusText.setText("被驳回");
                            withdrawStatusText.setTextColor(mContext.getResources().getColor(R.color.red_text_color));
                            break;
                        default:
                            break;
                    }
                    // An empty remark is shown as "--" so the row never appears blank.
                    withdrawRemarkText.setText( StringUtil.isEmpty(withdrawDetailInfo.getRemark())? "--" :  withdrawDetailInfo.getRemark());
                }
            }
        });
    }





}
