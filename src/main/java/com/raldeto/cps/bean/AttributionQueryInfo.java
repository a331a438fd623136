/*
 * Holds the result of an attribution lookup for one account: whether it exists, its agent, phone,
 * registration and last-login details, total paid amount, a self flag and a numeric uid. It is a
 * plain holder whose fields are filled through setters and read through getters, with no logic or
 * validation between them.
 */
package com.raldeto.cps.bean;

public class AttributionQueryInfo {

    /**
     * exists : true
     * reg_time : 2019-07-24 10:31:11
     * last_login_time : 2019-07-24 10:31:35
     * last_login_game : 999
     * amount_total : 0.00
     * is_self : false
     */

    private boolean exists;
    /**
     * agent, username_agent, mobile and uid are absent from the sample block above; until they are
     * set, the strings read null and uid reads 0.
     */
    private String agent;
    private String username_agent;
    private String mobile;
    private String reg_time;
    private String last_login_time;
    private String last_login_game;
    /**
     * Kept as text, as the sample "0.00" shows, so the caller must parse it before doing any
     * arithmetic.
     */
    private String amount_total;
    private boolean is_self;
    private int uid;

    public boolean isExists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getUsername_agent() {
        return username_agent;
    }

    public void setUsername_agent(String username_agent) {
        this.username_agent = username_agent;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getLast_login_game() {
        return last_login_game;
    }

    public void setLast_login_game(String last_login_game) {
        this.last_login_game = last_login_game;
    }

    public String getAmount_total() {
        return amount_total;
    }

    public void setAmount_total(String amount_total) {
        this.amount_total = amount_total;
    }

    /**
     * Bean-style boolean getter, so the is_self field yields the doubled prefix in isIs_self.
     */
    public boolean isIs_self() {
        return is_self;
    }

    public void setIs_self(boolean is_self) {
        this.is_self = is_self;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
