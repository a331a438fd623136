/*
 * Carries the details of one registered player: account, phone, game, last login, login count,
 * agent and device type, all as strings with read-only getters.
 */
package com.raldeto.cps.bean;

/**
 * 注册详情（getRegisterDetail）
 */
public class RegisterDetailInfo {

    private String time;//秒
    private String username;
    private String mobile;
    private String gameName;
    private String loginTime;//秒
    private String loginTimes;//登录次数
    private String agent;
    private String agentName;
    /**
     * Compare as text, e.g. "1".equals(getDeviceType()), because the value is a string and stays
     * null when unset.
     */
    private String deviceType;//"0"未知 "1"安卓 "2"苹果

    public String getTime() {
        return time;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGameName() {
        return gameName;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getLoginTimes() {
        return loginTimes;
    }

    public String getAgent() {
        return agent;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getDeviceType() {
        return deviceType;
    }
}
