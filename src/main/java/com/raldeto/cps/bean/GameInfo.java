/*
 * Holds the game list response in two lists: regular games and rebate-area games. Entries in both
 * lists share one field set because RebateListBean extends ListBean. ListBean is Serializable and
 * has setters for most fields, so an entry can be filled or edited in code and sent whole through
 * an Intent; RebateListBean inherits both. Category tags are nested GameClassifyNameBean objects
 * that accept either of two JSON keys.
 */
package com.raldeto.cps.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 游戏列表（getGameList）：list 为游戏，rebate_list 为补量区游戏
 */
public class GameInfo {

    /**
     * With Gson, a key missing from the response leaves its list null, so check before iterating.
     */
    private List<ListBean> list;
    private List<RebateListBean> rebate_list;

    public List<ListBean> getList() {
        return list;
    }

    public List<RebateListBean> getRebate_list() {
        return rebate_list;
    }

    /**
     * 经 Intent 传给 GameDetailActivity，需可序列化
     */
    public static class ListBean implements Serializable {
        private String gameId;
        private String gameName;
        private String gameIcon;
        private int gameType;//1 BT 2 折扣 3 H5
        private int gameStatus;
        private int deviceType;//0 双端 1 安卓 2 苹果
        private String iosDownUrl;
        private String androidDownUrl;
        /**
         * A missing ratio reads as 0.0, the same as a zero sent by the server.
         */
        private float commissionedRatio;
        /**
         * Being text, the "0" check is a string comparison; any other value is seconds and needs
         * multiplying by 1000 for a millisecond date.
         */
        private String releaseTime;//秒，"0" 不显示
        private float discountRatio;
        /**
         * Read-only: unlike the fields above it has no setter, so its value comes only from the
         * response.
         */
        private float rebate_percentage;
        private List<GameClassifyNameBean> gameClassType;

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }

        public int getGameType() {
            return gameType;
        }

        public void setGameType(int gameType) {
            this.gameType = gameType;
        }

        public int getGameStatus() {
            return gameStatus;
        }

        public void setGameStatus(int gameStatus) {
            this.gameStatus = gameStatus;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public String getIosDownUrl() {
            return iosDownUrl;
        }

        public void setIosDownUrl(String iosDownUrl) {
            this.iosDownUrl = iosDownUrl;
        }

        public String getAndroidDownUrl() {
            return androidDownUrl;
        }

        public void setAndroidDownUrl(String androidDownUrl) {
            this.androidDownUrl = androidDownUrl;
        }

        public float getCommissionedRatio() {
            return commissionedRatio;
        }

        public void setCommissionedRatio(float commissionedRatio) {
            this.commissionedRatio = commissionedRatio;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public float getDiscountRatio() {
            return discountRatio;
        }

        public void setDiscountRatio(float discountRatio) {
            this.discountRatio = discountRatio;
        }

        public float getRebate_percentage() {
            return rebate_percentage;
        }

        public List<GameClassifyNameBean> getGameClassType() {
            return gameClassType;
        }

        public void setGameClassType(List<GameClassifyNameBean> gameClassType) {
            this.gameClassType = gameClassType;
        }

        /**
         * 游戏分类标签。接口样例的键为 tagname（见 ReplenishmentAreaInfo），也接受 name
         */
        public static class GameClassifyNameBean implements Serializable {
            /**
             * Gson fills name from "name" or "tagname". If both appear in one object, the last one
             * read wins, and serializing writes "name".
             */
            @SerializedName(value = "name", alternate = {"tagname"})
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    /**
     * 补量区游戏，字段与 ListBean 相同
     */
    public static class RebateListBean extends ListBean {
    }
}
