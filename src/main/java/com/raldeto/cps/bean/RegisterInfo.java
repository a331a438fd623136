/*
 * Holds a registration query result: a total count and a list of player rows. Only ListBean has
 * setters and is Serializable, so rows can be built or edited in code and passed between screens,
 * while the totals are read-only.
 */
package com.raldeto.cps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 注册明细（getRegisterList）：合计 total 与列表 list
 */
public class RegisterInfo {

    private TotalBean total;
    private List<ListBean> list;

    public TotalBean getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class TotalBean {
        /**
         * A count kept as text; parse it before comparing or adding.
         */
        private String registeredCount;

        public String getRegisteredCount() {
            return registeredCount;
        }
    }

    /**
     * 经 Intent 传给 RegisterDetailActivity，需可序列化；id 为玩家 uid
     */
    public static class ListBean implements Serializable {
        /**
         * Also writable through setId and setUsername, so a row can be built in code with just an
         * id and a name before it is passed on.
         */
        private String id;
        private String username;
        private String time;//秒
        private String loginTime;//秒
        private String gameName;
        private String gameType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getTime() {
            return time;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGameType() {
            return gameType;
        }
    }
}
