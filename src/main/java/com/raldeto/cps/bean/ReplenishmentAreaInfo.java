/*
 * Holds a list of game entries, each describing a game's id, type, name, icon, status, platforms,
 * download links, release time, commission and discount ratios, rebate settings and classification
 * tags. The outer class only wraps that list; ListBean is the per-game store, with plain getters
 * and setters and no checks. Both classes implement Serializable, and Java serialization walks
 * into the list, so every object reachable from it must be serializable as well.
 */
package com.raldeto.cps.bean;

import java.io.Serializable;
import java.util.List;

public class ReplenishmentAreaInfo implements Serializable {

    /**
     * Null until set, so an unset list and an empty list are different states for callers.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable{

        /**
         * gameId : 35
         * gameType : 1
         * gameName : 傲世单机版
         * gameStatus : 已上架
         * deviceType : 安卓+ios
         * commissionedRatio : 0.2
         * releaseTime : 2017-07-07 10:20:19
         * discountRatio : 0.2
         * is_rebate : 1
         * rebate_percentage : 1
         * gameClassType : [{"id":"1234","tagname":"角色扮演"},{"id":"5655","tagname":"单机轻度"},{"id":"8091","tagname":"魔幻修仙"}]
         */

        private String gameId;
        private String gameType;
        private String gameName;
        /**
         * gameIcon, iosDownUrl and androidDownUrl are absent from the sample block, so they stay
         * null unless set explicitly.
         */
        private String gameIcon;
        private String gameStatus;
        private String deviceType;
        private String iosDownUrl;
        private String androidDownUrl;
        /**
         * The ratios are primitive floats (sample 0.2), so an unset ratio reads 0 and cannot be
         * told apart from a real zero. A float holds 0.2 only approximately, so amounts computed
         * from it may show rounding.
         */
        private float commissionedRatio;
        private String releaseTime;
        private float discountRatio;
        /**
         * A String flag with sample value "1", while rebate_percentage beside it is a float.
         * Compare is_rebate as text, not as a number or a boolean.
         */
        private String is_rebate;
        private float rebate_percentage;
        /**
         * The element type comes from GameInfo.ListBean, not from GameDetailInfo's own
         * GameClassifyNameBean, so the two tag types are not interchangeable. Serializing a
         * ListBean whose gameClassType has elements requires that element type to be Serializable
         * too.
         */
        private List<GameInfo.ListBean.GameClassifyNameBean> gameClassType;

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getGameType() {
            return gameType;
        }

        public void setGameType(String gameType) {
            this.gameType = gameType;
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

        public String getGameStatus() {
            return gameStatus;
        }

        public void setGameStatus(String gameStatus) {
            this.gameStatus = gameStatus;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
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

        public String getIs_rebate() {
            return is_rebate;
        }

        public void setIs_rebate(String is_rebate) {
            this.is_rebate = is_rebate;
        }

        public float getRebate_percentage() {
            return rebate_percentage;
        }

        public String getIosDownUrl() {
            return iosDownUrl;
        }

        public void setIosDownUrl(String iosDownUrl) {
            this.iosDownUrl = iosDownUrl;
        }

        public void setRebate_percentage(float rebate_percentage) {
            this.rebate_percentage = rebate_percentage;
        }

        public String getAndroidDownUrl() {
            return androidDownUrl;
        }

        public void setAndroidDownUrl(String androidDownUrl) {
            this.androidDownUrl = androidDownUrl;
        }

        public List<GameInfo.ListBean.GameClassifyNameBean> getGameClassType() {
            return gameClassType;
        }

        public void setGameClassType(List<GameInfo.ListBean.GameClassifyNameBean> gameClassType) {
            this.gameClassType = gameClassType;
        }

    }
}
