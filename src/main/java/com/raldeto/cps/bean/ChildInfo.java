/*
 * Holds the sub-channel list. Each ListBean carries one channel's profile, login times, account
 * details, lock flag and commission rates. The no-argument constructor suits a JSON deserializer,
 * while the three-argument one builds an entry by hand. ListBean is passed whole between screens,
 * so every field it holds must stay serializable.
 */
package com.raldeto.cps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 下级渠道列表（getChilds）
 */
public class ChildInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 经 Intent 在页面间传递，需可序列化
     */
    public static class ListBean implements Serializable {
        private String username;
        private String agent;//渠道号，"" 表示自己
        private String realName;
        private String regUsername;
        private String email;
        private String qq;
        private String mobile;
        /**
         * Both times are strings of seconds, so they need multiplying by 1000 for a millisecond
         * date; for example "60" becomes 60000.
         */
        private String createTime;//秒
        private String loginTime;//秒
        private String accountTypeId;
        private String accountTypeName;
        private String accountNumber;
        private int isLock;//1 冻结
        private int agentLevel;
        private int allow_view_commission;
        /**
         * Eight rates in a grid: prefixes bt, discount, h5 and gm, each with a Parent and a Float
         * kind. Getters return them unchanged, with no scaling.
         */
        private double btParentCommissionPercent;
        private double discountParentCommissionPercent;
        private double h5ParentCommissionPercent;
        private double gmParentCommissionPercent;
        private double btFloatCommissionPercent;
        private double discountFloatCommissionPercent;
        private double h5FloatCommissionPercent;
        private double gmFloatCommissionPercent;

        /**
         * Leaves every field at its default: null strings, 0 ints and 0.0 doubles.
         */
        public ListBean() {
        }

        /**
         * All other fields keep their defaults, so an entry made here has isLock 0 and every
         * commission percent 0.0.
         */
        public ListBean(String username, String agent, String realName) {
            this.username = username;
            this.agent = agent;
            this.realName = realName;
        }

        public String getUsername() {
            return username;
        }

        public String getAgent() {
            return agent;
        }

        public String getRealName() {
            return realName;
        }

        public String getRegUsername() {
            return regUsername;
        }

        public String getEmail() {
            return email;
        }

        public String getQq() {
            return qq;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public String getAccountTypeId() {
            return accountTypeId;
        }

        public String getAccountTypeName() {
            return accountTypeName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public int getIsLock() {
            return isLock;
        }

        public int getAgentLevel() {
            return agentLevel;
        }

        public int getAllow_view_commission() {
            return allow_view_commission;
        }

        public double getBtParentCommissionPercent() {
            return btParentCommissionPercent;
        }

        public double getDiscountParentCommissionPercent() {
            return discountParentCommissionPercent;
        }

        public double getH5ParentCommissionPercent() {
            return h5ParentCommissionPercent;
        }

        public double getGmParentCommissionPercent() {
            return gmParentCommissionPercent;
        }

        public double getBtFloatCommissionPercent() {
            return btFloatCommissionPercent;
        }

        public double getDiscountFloatCommissionPercent() {
            return discountFloatCommissionPercent;
        }

        public double getH5FloatCommissionPercent() {
            return h5FloatCommissionPercent;
        }

        public double getGmFloatCommissionPercent() {
            return gmFloatCommissionPercent;
        }
    }
}
