/*
 * Holds one page of money-out records: totals for finished and pending amounts, plus a list of
 * rows. Each row has several time and status fields, and the request that produced the list
 * decides which of them are filled, so screens read only the fields they need.
 */
package com.raldeto.cps.bean;

import java.util.List;

/**
 * 提现/兑换、寄售、代充记录列表（extractedAmountList / getTradeMoneyList / getRechargeVoucherList）
 */
public class RxtractInfo {

    private TotalBean total;
    private List<ListBean> list;

    public TotalBean getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class TotalBean {
        private String extractedAmount;//已完成
        private String extractingAmount;//处理中

        public String getExtractedAmount() {
            return extractedAmount;
        }

        public String getExtractingAmount() {
            return extractingAmount;
        }
    }

    /**
     * One record. Every value is a string, so status checks should compare text such as "1" with
     * equals rather than compare numbers. Fields left unfilled stay null.
     */
    public static class ListBean {
        private String id;
        private String applyTime;//秒
        private String submittedTime;//秒
        private String time;//秒
        private String extractType;//"0"已提交 "1"已完成 "-1"被驳回
        private String status;//同上（寄售）
        private String amount;
        private String realAmount;
        private String money;

        public String getId() {
            return id;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getSubmittedTime() {
            return submittedTime;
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

        public String getAmount() {
            return amount;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public String getMoney() {
            return money;
        }
    }
}
