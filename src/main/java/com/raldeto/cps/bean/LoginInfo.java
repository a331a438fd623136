/*
 * Holder for the login result: user id, token, channel number, username and an optional post-login
 * notice. Being Serializable lets the whole object be saved and restored in one piece.
 */
package com.raldeto.cps.bean;

import java.io.Serializable;

/**
 * 登录返回（login），以 sp_key_login_info 保存，需可序列化
 */
public class LoginInfo implements Serializable {

    private String userid;
    private String token;
    private String agent;//渠道号
    private String username;
    /**
     * This is a text flag, so test it with "1".equals(is_simple), which also copes with null.
     */
    private String is_simple;//"1" 登录后弹出 simple_content
    private String simple_content;

    public String getUserid() {
        return userid;
    }

    public String getToken() {
        return token;
    }

    public String getAgent() {
        return agent;
    }

    public String getUsername() {
        return username;
    }

    public String getIs_simple() {
        return is_simple;
    }

    public String getSimple_content() {
        return simple_content;
    }
}
