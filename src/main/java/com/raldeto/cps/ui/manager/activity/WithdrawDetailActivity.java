/*
 * Shows the details of one record, fetched by id, in four variants chosen by the "type" extra: "1"
 * withdrawal in 元, "2" exchange, "3" consignment, "4" top-up. initView reads the extras, relabels
 * and shows or hides rows for the type, sets the title, marks a linked message read if a msgId was
 * passed, and then calls loadDetail. loadDetail picks one of three DataRequestUtil requests by
 * type, and its callback fills the bound views. The views come from the ButterKnife fields, so
 * they must be bound before initView runs. The layout set-up must also come before the callback,
 * because the callback changes some of the same visibilities again.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.ImageLoaderUtils;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.TimeUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.RxtractInfo;
import com.raldeto.cps.bean.WithdrawDetailInfo;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.interfaces.WithdrawInfoCallBack;
import com.raldeto.cps.util.DataRequestUtil;
import com.tencent.bugly.crashreport.inner.InnerAPI;

import java.util.ArrayList;

public class WithdrawDetailActivity extends BaseActivity {

    @BindView(R.id.withdraw_order_text)
    TextView withdrawOrderText;
    @BindView(R.id.el_sqsj)
    RelativeLayout    el_sqsj;
    @BindView(R.id.withdraw_apply_time_text)
    TextView withdrawApplyTimeText;
    @BindView(R.id.withdraw_finish_hint_text)
    TextView withdrawFinishHintText;
    @BindView(R.id.withdraw_finish_time_text)
    TextView withdrawFinishTimeText;
    @BindView(R.id.withdraw_amount_text)
    TextView withdrawAmountText;
    @BindView(R.id.withdraw_card_text)
    TextView withdrawCardText;
    @BindView(R.id.withdraw_status_text)
    TextView withdrawStatusText;
    @BindView(R.id.withdraw_remark_text)
    TextView withdrawRemarkText;
    RxtractInfo.ListBean rxtractInfo;
    @BindView(R.id.tv_feilv)
    TextView          tv_feilv;
    @BindView(R.id.tv_daozhang)
    TextView          tv_daozhang;
    @BindView(R.id.rl_daozhang)
    RelativeLayout    rl_daozhang;
    @BindView(R.id.tv_extraAmount)
    TextView tvExtraAmount;
    @BindView(R.id.tv_kouchu)
    TextView tv_kouchu;
    @BindView(R.id.rl_liushui)
    RelativeLayout    rl_liushui;
    @BindView(R.id.rl_extraAmount)
    RelativeLayout    rlExtraAmount;
    @BindView(R.id.rl_kouchu)
    RelativeLayout    rl_kouchu;
    @BindView(R.id.rl_zzjt)
    RelativeLayout    rl_zzjt;
    @BindView(R.id.tv_jine)
    TextView          tv_jine;
    @BindView(R.id.tv_zhuangtai)
    TextView          tv_zhuangtai;
    @BindView(R.id.tv_budian)
    TextView          tv_budian;
    @BindView(R.id.ll_jine)
    LinearLayout      ll_jine;
    @BindView(R.id.vw_budian)
    View              vwBudian;
    @BindView(R.id.avatar_image)
    ImageView         avatar_image;
    /**
     * Record id sent to every detail request. It stays "" until initView reads the extra.
     */
    String rxtractId = "";
    /**
     * Selects the layout variant and the request. It is null when the two-argument startAction was
     * used, because that overload puts no "type" extra.
     */
    String type      = "";

    /**
     * Starts the screen with only an id. The type is then null, so no case in initView's switch
     * matches, the title is "", and loadDetail takes its final branch (getWithdrawDetail).
     */
    public static void startAction(Context mContext, String rxtractId) {
        Intent intent = new Intent(mContext, WithdrawDetailActivity.class);
        intent.putExtra("rxtractId", rxtractId);
        mContext.startActivity(intent);
    }

    /**
     * 跳到这个页面 要把消息详情标记为已读状态 可以从这个页面来 则可以直接调用这里的方法
     *
     * @param mContext
     * @param rxtractId
     */
    public static void startAction(Context mContext, String rxtractId, String msgId, String type) {
        Intent intent = new Intent(mContext, WithdrawDetailActivity.class);
        intent.putExtra("rxtractId", rxtractId);
        // Both extras are optional on the reading side. An empty msgId skips the mark-read call,
        // and a null type is treated as "".
        intent.putExtra("msgId", msgId);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_withdraw_detail;
    }

    @Override
    public void initView() {
        // Both extras are read here, before anything in loadDetail uses them, so the fields hold
        // the values for this launch.
        rxtractId = getIntent().getStringExtra("rxtractId");
        type = getIntent().getStringExtra("type");
        String title = "";
        // Maps null to "" because switching on a null String throws. Any value other than "1" to
        // "4" changes no label or visibility and leaves an empty title.
        switch (type == null ? "" : type) {
            case "1":
                title = "提现详情";
                withdrawFinishHintText.setText("打款时间");
                tv_jine.setText("提现金额");
                tv_zhuangtai.setText("提现状态");
                tv_budian.setText("补点金额");
                rl_daozhang.setVisibility(View.VISIBLE);
                vwBudian.setVisibility(View.VISIBLE);
                rl_liushui.setVisibility(View.VISIBLE);
                el_sqsj.setVisibility(View.VISIBLE);
                ll_jine.setVisibility(View.VISIBLE);

                // The withdrawal variant hides the transfer-screenshot row and the deduction row.
                // It shows the received-amount, extra, flow, apply-time and amount-breakdown rows.
                rl_zzjt.setVisibility(View.GONE);
                rl_kouchu.setVisibility(View.GONE);
                break;
            case "2":
                title = "兑换详情";
                withdrawFinishHintText.setText("兑换时间");
                tv_jine.setText("兑换数量");
                tv_zhuangtai.setText("兑换状态");
                tv_budian.setText("补点金额");
                rl_daozhang.setVisibility(View.GONE);
                vwBudian.setVisibility(View.GONE);
                rl_liushui.setVisibility(View.VISIBLE);
                el_sqsj.setVisibility(View.VISIBLE);
                ll_jine.setVisibility(View.GONE);
                rl_zzjt.setVisibility(View.GONE);
                rl_kouchu.setVisibility(View.GONE);
                break;
            case "3":
                title = "寄售详情";
                withdrawFinishHintText.setText("寄售时间");
                tv_jine.setText("寄售数量");
                tv_zhuangtai.setText("寄售状态");
                tv_budian.setText("补点金额");
                rl_daozhang.setVisibility(View.GONE);
                vwBudian.setVisibility(View.GONE);
                rl_liushui.setVisibility(View.VISIBLE);
                el_sqsj.setVisibility(View.VISIBLE);
                ll_jine.setVisibility(View.GONE);
                rl_zzjt.setVisibility(View.GONE);
                rl_kouchu.setVisibility(View.GONE);
                break;
            // The top-up variant reuses rows under new labels: the status row holds the game name
            // and the extra row holds the user name. rl_zzjt is not changed here, so it keeps its
            // layout default.
            case "4":
                title = "代充详情";
                withdrawFinishHintText.setText("代充时间");
                tv_jine.setText("代充金额");
                tv_zhuangtai.setText("游戏名称");
                tv_budian.setText("用户名称");
                rl_daozhang.setVisibility(View.GONE);
                vwBudian.setVisibility(View.GONE);
                rl_liushui.setVisibility(View.GONE);
                el_sqsj.setVisibility(View.GONE);
                ll_jine.setVisibility(View.GONE);
                rl_kouchu.setVisibility(View.VISIBLE);
                break;
        }
        // The title's back action only closes this screen.
        showTitle(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String msgId = getIntent().getStringExtra("msgId");
        // When a message opened this screen, it is marked read. The callback is empty, so the
        // screen neither waits for the result nor reacts to it.
        if (!StringUtil.isEmpty(msgId)) {
            //标记消息已读
            DataRequestUtil.getInstance(mContext).opetateMessageById(false, 2, msgId, 1, new CommonCallBack() {
                @Override
                public void getCallBack() {

                }
            });
        }

        // Called last, so the labels and visibilities above are set before any response callback
        // writes values or changes rows again.
        loadDetail();
    }

    /**
     * Sends one request per type. "3" goes to getTradeMoneyDetail and "4" to
     * getRechargeVoucherDetail, and every other value, null included, goes to getWithdrawDetail.
     * All three fill views in a callback and do nothing when the result is null.
     */
    private void loadDetail() {
        if ("3".equals(type) || "4".equals(type)) {
            if ("3".equals(type)) {
                DataRequestUtil.getInstance(mContext).getTradeMoneyDetail(rxtractId, new WithdrawInfoCallBack() {
                    @Override
                    public void getCallBack(WithdrawDetailInfo withdrawDetailInfo) {
                        if (withdrawDetailInfo != null) {
                            // The transfer-screenshot row shows only when there is an image URL.
                            // Otherwise it is hidden, so the image cannot be tapped.
                            if (withdrawDetailInfo.getPayImg() != null && !TextUtils.isEmpty(withdrawDetailInfo.getPayImg())) {
                                rl_zzjt.setVisibility(View.VISIBLE);
                                ImageLoaderUtils.displayCorners(mContext, avatar_image, withdrawDetailInfo.getPayImg(), R.drawable.game_icon_default);
                            } else {
                                rl_zzjt.setVisibility(View.GONE);
                            }
                            // The tap handler is attached in both cases. Tapping opens the photo
                            // viewer on a list holding only this image, starting at index 0.
                            avatar_image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ArrayList<String> picList = new ArrayList<>();
                                    picList.add(withdrawDetailInfo.getPayImg());
                                    PhotosShowActivity.startAction(InnerAPI.context, picList, 0, "");
                                }
                            });




                            withdrawOrderText.setText(withdrawDetailInfo.getOrderId());
                            // The timestamp is parsed as whole seconds and multiplied by 1000 to
                            // get the milliseconds that TimeUtil formats. For example,
                            // "1600000000" becomes 1600000000000.
                            withdrawApplyTimeText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS, Long.decode(withdrawDetailInfo.getSubmittedTime()) * 1000));
                            //完成时间
                            Log.e("aaaaa", "getCallBack: "+withdrawDetailInfo.getFinishTime());
                            // An empty value or "0" means not finished yet and shows "--". Only
                            // other values are parsed as a timestamp.
                            withdrawFinishTimeText.setText(StringUtil.isEmpty(withdrawDetailInfo.getFinishedTime()) || "0".equals(withdrawDetailInfo.getFinishedTime()) ? "--" : TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS, Long.decode(withdrawDetailInfo.getFinishedTime()) * 1000));
                            // Consignment amounts are counts, so the unit is 个 rather than 元.
                            withdrawAmountText.setText(withdrawDetailInfo.getAmount() + "个");
                            //补点
                            if (!TextUtils.isEmpty(withdrawDetailInfo.getExtraAmount()) && withdrawDetailInfo.getExtraAmount() != null) {
                                rlExtraAmount.setVisibility(View.VISIBLE);
                                vwBudian.setVisibility(View.VISIBLE);
                                tvExtraAmount.setText(withdrawDetailInfo.getExtraAmount() + "个");
                            } else {
                                rlExtraAmount.setVisibility(View.GONE);
                                vwBudian.setVisibility(View.GONE);
                            }
                            String accountNumber = withdrawDetailInfo.getAccountId();
                            // Only the last four characters of the account are kept.
                            // "6222021234567890" shows as "(尾号7890)". Values of four characters or
                            // fewer are shown whole.
                            if (!StringUtil.isEmpty(accountNumber) && accountNumber.length() > 4) {
                                accountNumber = accountNumber.substring(accountNumber.length() - 4);
                            }
                            withdrawCardText.setText(withdrawDetailInfo.getAccountTypeName() + "(尾号" + accountNumber + ")");
                            // "-1" is rejected, "0" submitted and "1" completed, each with its own
                            // color. Any other status leaves the text and color as they were.
                            switch (withdrawDetailInfo.getStatus()) {
                                case "-1":
                                    // For a rejected record, the finish-time label changes to read
                                    // as a rejection time.
                                    withdrawFinishHintText.setText("驳回时间");
                                    withdrawStatusText.setText("被驳回");
                                    withdrawStatusText.setTextColor(mContext.getResources().getColor(R.color.red_text_color));
                                    break;
                                case "0":
                                    withdrawStatusText.setText("已提交");
                                    withdrawStatusText.setTextColor(mContext.getResources().getColor(R.color.main_green_color));
                                    break;
                                case "1":
                                    withdrawStatusText.setText("交易完成");
                                    withdrawStatusText.setTextColor(mContext.getResources().getColor(R.color.gray_color));
                                    break;
                            }
                            withdrawRemarkText.setText(StringUtil.isEmpty(withdrawDetailInfo.getRemark()) ? "--" : withdrawDetailInfo.getRemark());
                        }
                    }
                });
            } else if ("4".equals(type)) {
                // Top-up details use a different time field, getTime, and fill only the rows that
                // initView left visible for type "4".
                DataRequestUtil.getInstance(mContext).getRechargeVoucherDetail(rxtractId, new WithdrawInfoCallBack() {
                    @Override
                    public void getCallBack(WithdrawDetailInfo withdrawDetailInfo) {

                        if (withdrawDetailInfo != null) {
                            //代充时间
                            withdrawFinishTimeText.setText(StringUtil.isEmpty(withdrawDetailInfo.getTime()) || "0".equals(withdrawDetailInfo.getTime()) ? "--" : TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS, Long.decode(withdrawDetailInfo.getTime()) * 1000));
                            // In the top-up layout this row is labeled as the user name (tv_budian
                            // at the type "4" case), so it holds the user name, not an extra
                            // amount.
                            tvExtraAmount.setText(withdrawDetailInfo.getUsername());
                            // Goes into the deduction row, which initView made visible only for
                            // type "4".
                            tv_kouchu.setText(withdrawDetailInfo.getMoney() + "个");
                            // The status row is labeled as the game name for this type, so it
                            // shows getGameName and gets no status color.
                            withdrawStatusText.setText(withdrawDetailInfo.getGameName());
                            withdrawAmountText.setText(withdrawDetailInfo.getAmount() + "元");
                            // The extra row is always shown here because it carries the user name,
                            // while its divider stays hidden.
                            rlExtraAmount.setVisibility(View.VISIBLE);
                            vwBudian.setVisibility(View.GONE);
                            withdrawRemarkText.setText(StringUtil.isEmpty(withdrawDetailInfo.getRemark()) ? "--" : withdrawDetailInfo.getRemark());
                        }
                    }
                });

            }


        } else {
            // Handles type "1", type "2", and any other value including null. Here the status
            // comes from extractType rather than from a separate status field.
            DataRequestUtil.getInstance(mContext).getWithdrawDetail(rxtractId, new WithdrawInfoCallBack() {
                @Override
                public void getCallBack(WithdrawDetailInfo withdrawDetailInfo) {

                    if (withdrawDetailInfo != null) {
                        withdrawOrderText.setText(withdrawDetailInfo.getOrderId());
                        withdrawApplyTimeText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS, Long.decode(withdrawDetailInfo.getApplyTime()) * 1000));
                        // An extractType of "0" means only submitted, so the finish time is "--"
                        // even if a time field is present.
                        if (!"0".equals(withdrawDetailInfo.getExtractType())) {
                            withdrawFinishTimeText.setText(StringUtil.isEmpty(withdrawDetailInfo.getFinishTime()) || "0".equals(withdrawDetailInfo.getFinishTime()) ? "--" : TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS, Long.decode(withdrawDetailInfo.getFinishTime()) * 1000));
                        } else {
                            withdrawFinishTimeText.setText("--");

                        }

                        // Only type "1" shows money. Fee, received amount and real amount are all
                        // in 元. Every other type shows the amount as a count in 个 and leaves the
                        // fee and received rows untouched.
                        if (!"1".equals(type)) {
                            withdrawAmountText.setText(withdrawDetailInfo.getAmount() + "个");
                        } else {
                            tv_feilv.setText(withdrawDetailInfo.getFeeAmount() + "元");
                            tv_daozhang.setText(withdrawDetailInfo.getAmount() + "元");
                            withdrawAmountText.setText(withdrawDetailInfo.getRealAmount() + "元");
                        }
                        //补点
                        if (!TextUtils.isEmpty(withdrawDetailInfo.getExtraAmount()) && withdrawDetailInfo.getExtraAmount() != null) {
                            rlExtraAmount.setVisibility(View.VISIBLE);
                            vwBudian.setVisibility(View.VISIBLE);
                            // The unit follows the same rule as the amount: 元 for type "1", 个
                            // otherwise.
                            if (!"1".equals(type)) {
                                tvExtraAmount.setText(withdrawDetailInfo.getExtraAmount() + "个");

                            } else {
                                tvExtraAmount.setText(withdrawDetailInfo.getExtraAmount() + "元");

                            }
                        } else {
                            rlExtraAmount.setVisibility(View.GONE);
                            vwBudian.setVisibility(View.GONE);
                        }
                        String accountNumber = withdrawDetailInfo.getAccountId();
                        // Unlike the consignment branch, this keeps the first four characters and
                        // masks the rest. "6222021234567890" shows as "(6222******)".
                        if (!StringUtil.isEmpty(accountNumber) && accountNumber.length() > 4) {
                            accountNumber = accountNumber.substring(0, 4);
                        }
                        withdrawCardText.setText(withdrawDetailInfo.getAccountTypeName() + "(" + accountNumber + "******)");
                        if (!"4".equals(type)) {
                            // The same codes as the consignment branch, except that "1" reads as
                            // 已完成.
                            switch (withdrawDetailInfo.getExtractType()) {
                                case "-1":
                                    withdrawFinishHintText.setText("驳回时间");
                                    withdrawStatusText.setText("被驳回");
                                    withdrawStatusText.setTextColor(mContext.getResources().getColor(R.color.red_text_color));
                                    break;
                                case "0":
                                    withdrawStatusText.setText("已提交");
                                    withdrawStatusText.setTextColor(mContext.getResources().getColor(R.color.main_green_color));
                                    break;
                                case "1":
                                    withdrawStatusText.setText("已完成");
                                    withdrawStatusText.setTextColor(mContext.getResources().getColor(R.color.gray_color));
                                    break;
                            }
                        } else {
                            withdrawStatusText.setText("已到账");
                            withdrawStatusText.setTextColor(mContext.getResources().getColor(R.color.gray_color));
                        }
                        // An empty remark shows "--" so the row never appears blank.
                        withdrawRemarkText.setText(StringUtil.isEmpty(withdrawDetailInfo.getRemark()) ? "--" : withdrawDetailInfo.getRemark());
                    }
                }
            });
        }
    }
}
