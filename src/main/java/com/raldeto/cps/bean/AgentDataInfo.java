/*
 * Holds the channel data response: one TotalBean with summed counts and amounts, and one ListBean
 * per game. Each ListBean repeats those figures for its game and adds payer count and two extra
 * turnovers. Every figure is a string, so callers must parse it before doing arithmetic.
 */
package com.raldeto.cps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 渠道数据（getUserGameData）：合计 total 与按游戏的列表 list，数值均为字符串
 */
public class AgentDataInfo {

    private TotalBean total;
    private List<ListBean> list;

    public TotalBean getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Not Serializable, unlike ListBean, so it cannot be put in an Intent extra as it is.
     */
    public static class TotalBean {
        private String registeredCount;
        private String activeCount;
        private String rechargedAmount;

        public String getRegisteredCount() {
            return registeredCount;
        }

        public String getActiveCount() {
            return activeCount;
        }

        public String getRechargedAmount() {
            return rechargedAmount;
        }
    }

    /**
     * 经 Intent 传给 AgentDataDetailActivity，需可序列化
     */
    public static class ListBean implements Serializable {
        private String username;
        private String gameName;
        private String gameType;
        /**
         * These three fields match TotalBean's fields name for name, so a row's registered, active
         * and recharged figures line up with the totals.
         */
        private String registeredCount;
        private String activeCount;
        private String rechargedCount;//付费人数
        private String rechargedAmount;
        private String platformAmount;//平台币流水
        private String balanceAmount;//金币流水

        public String getUsername() {
            return username;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGameType() {
            return gameType;
        }

        public String getRegisteredCount() {
            return registeredCount;
        }

        public String getActiveCount() {
            return activeCount;
        }

        public String getRechargedCount() {
            return rechargedCount;
        }

        public String getRechargedAmount() {
            return rechargedAmount;
        }

        public String getPlatformAmount() {
            return platformAmount;
        }

        public String getBalanceAmount() {
            return balanceAmount;
        }
    }
}
