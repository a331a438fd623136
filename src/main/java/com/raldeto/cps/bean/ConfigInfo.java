/*
 * Holds the company phone, website, email and GM-option flag as strings; there are getters but no
 * setters, so nothing in this class fills the fields.
 */
package com.raldeto.cps.bean;

/**
 * 开屏/关于我们配置（getConfig）
 */
public class ConfigInfo {

    private String companyTel;
    private String companyWebSite;
    private String companyEmail;
    private String is_show_gm_view;//"1" 显示GM选项

    public String getCompanyTel() {
        return companyTel;
    }

    public String getCompanyWebSite() {
        return companyWebSite;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public String getIs_show_gm_view() {
        return is_show_gm_view;
    }
}
