/*
 * Holds one recharge order's detail: order and player, game, server and role, the amounts, device
 * type and payment way, plus the full channel record as a nested ChildInfo.ListBean. Every amount
 * and time is a string, read only through getters.
 */
package com.raldeto.cps.bean;

/**
 * 充值详情（getRechargeDetail）
 */
public class RechargeDetailInfo {

    private String orderId;
    private String username;
    private String time;//秒
    private String rechargedAmount;
    private String commissionedAmount;
    private String parentCommissionedAmount;
    private String gameName;
    private String agent;
    private String agentName;
    private String server;
    private String role;
    private String deduct_amount;
    private String pay_amount;
    /**
     * Compare as text, for example "2".equals(deviceType) for Apple.
     */
    private String deviceType;//"0"未知 "1"安卓 "2"苹果
    private String payWay;
    /**
     * A nested object of the sub-channel type; if the key is missing it stays null, so check it
     * before reading its fields.
     */
    private ChildInfo.ListBean agent_info;

    public String getOrderId() {
        return orderId;
    }

    public String getUsername() {
        return username;
    }

    public String getTime() {
        return time;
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

    public String getGameName() {
        return gameName;
    }

    public String getAgent() {
        return agent;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getServer() {
        return server;
    }

    public String getRole() {
        return role;
    }

    public String getDeduct_amount() {
        return deduct_amount;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getPayWay() {
        return payWay;
    }

    public ChildInfo.ListBean getAgent_info() {
        return agent_info;
    }
}
