/*
 * Serves as one shared result shape for several responses: a money-out detail, a list of payment
 * types, and a general prompt with an optional review link. Each response fills only its own
 * subset of fields and leaves the rest null or false, so a reader must know which request produced
 * the object before trusting any getter. The nested types paytypes and AlertBean model the list
 * items and the prompt, and AlertBean in turn holds its buttons.
 */
package com.raldeto.cps.bean;

import java.util.List;

/**
 * 提现/兑换、寄售、代充详情（getWithdrawDetail / getTradeMoneyDetail / getRechargeVoucherDetail），
 * 支付方式列表（getPayTypes 的 list）与通用弹窗信息（general 的 alert、needAssess、assessUrl）共用此类
 */
public class WithdrawDetailInfo {

    /**
     * Amounts and times here are all strings, so display code must parse or format them itself;
     * for example, DeviceUtil.getSingleDoubles("190.0") gives "190.00".
     */
    private String orderId;
    private String username;
    private String gameName;
    private String amount;
    private String money;
    private String realAmount;
    private String feeAmount;
    private String extraAmount;//补点
    /**
     * Fields with near-identical names, such as applyTime and submittedTime or finishTime and
     * finishedTime, are distinct. Each stays null unless something fills exactly that field.
     */
    private String applyTime;//秒
    private String submittedTime;//秒
    private String finishTime;//秒
    private String finishedTime;//秒
    private String time;//秒
    private String extractType;//"0"已提交 "1"已完成 "-1"被驳回
    private String status;//同上（寄售）
    private String remark;
    private String accountId;
    private String accountTypeName;
    private String payImg;
    /**
     * The payment-type list. It is null when the response carries none, so check it before
     * iterating.
     */
    private List<paytypes> list;
    private AlertBean alert;
    /**
     * A primitive boolean, so it reads false rather than null when it is never set; an absent
     * value and an explicit false look the same.
     */
    private boolean needAssess;//是否需要评价客服
    private String assessUrl;

    public String getOrderId() {
        return orderId;
    }

    public String getUsername() {
        return username;
    }

    public String getGameName() {
        return gameName;
    }

    public String getAmount() {
        return amount;
    }

    public String getMoney() {
        return money;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public String getExtraAmount() {
        return extraAmount;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getSubmittedTime() {
        return submittedTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getFinishedTime() {
        return finishedTime;
    }

    public String getTime() {
        return time;
    }

    public String getExtractType() {
        return extractType;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountTypeName() {
        return accountTypeName;
    }

    public String getPayImg() {
        return payImg;
    }

    public List<paytypes> getList() {
        return list;
    }

    public AlertBean getAlert() {
        return alert;
    }

    public boolean isNeedAssess() {
        return needAssess;
    }

    public String getAssessUrl() {
        return assessUrl;
    }

    /**
     * 支付方式
     */
    public static class paytypes {
        /**
         * The setters let a payment type be built locally as well as parsed.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 通用弹窗：type 为 "text" 或 "img"，btns 的 url 经过 URL 编码
     */
    public static class AlertBean {
        /**
         * Values are stored as received, and the button urls are still URL-encoded, so they must
         * be decoded, for example with URLDecoder, before they are opened.
         */
        private String id;
        private String type;
        private String title;
        private String text;
        private String img;
        private List<BtnsBean> btns;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getImg() {
            return img;
        }

        public List<BtnsBean> getBtns() {
            return btns;
        }

        /**
         * One button label with its link; either may be null if it is never set.
         */
        public static class BtnsBean {
            private String text;
            private String url;

            public String getText() {
                return text;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
