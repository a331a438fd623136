/*
 * Holds the parsed result of a recharge query: one totals object and a list of rows, each row
 * naming a game and a player and carrying three amounts. Both classes expose getters only, so
 * nothing in this code fills or changes the fields once they are set.
 */
package com.raldeto.cps.bean;

import java.util.List;

/**
 * 充值明细（getRechargeList）：合计 total 与列表 list
 */
public class RechargeInfo {

    /**
     * Nothing in the class sets this, so it stays null unless filled from outside; check it before
     * reading totals.
     */
    private TotalBean total;
    private List<ListBean> list;

    public TotalBean getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class TotalBean {
        private String rechargedAmount;
        private String commissionedAmount;
        private String parentCommissionedAmount;

        public String getRechargedAmount() {
            return rechargedAmount;
        }

        public String getCommissionedAmount() {
            return commissionedAmount;
        }

        public String getParentCommissionedAmount() {
            return parentCommissionedAmount;
        }
    }

    /**
     * One recharge row. Its three amount fields match those in TotalBean and are kept as text, so
     * any arithmetic or formatting must parse them first.
     */
    public static class ListBean {
        private String id;
        private String time;//秒
        private String gameName;
        private String gameType;
        private String rechargedAmount;
        private String commissionedAmount;
        private String parentCommissionedAmount;
        private String username;

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGameType() {
            return gameType;
        }

        public String getRechargedAmount() {
            return rechargedAmount;
        }

        public String getCommissionedAmount() {
            return commissionedAmount;
        }

        public String getParentCommissionedAmount() {
            return parentCommissionedAmount;
        }

        public String getUsername() {
            return username;
        }
    }
}
