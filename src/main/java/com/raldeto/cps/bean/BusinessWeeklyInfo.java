/*
 * Carries one weekly business summary: totals for business, registrations, active users, paying
 * users and per-person price, each paired with a field holding its ratio text. Every value, counts
 * included, is a String, so formatting, parsing and comparison are left to whoever reads it; the
 * class only stores and returns them. It implements Serializable so an instance can be passed
 * where a serializable object is required.
 */
package com.raldeto.cps.bean;

import java.io.Serializable;

public class BusinessWeeklyInfo implements Serializable{

    /**
     * business_total : 2523
     * business_bfb : 23.51%
     * reg_total : 986
     * reg_total_bfb : 18.66%
     * active_total : 1875
     * active_total_bfb : 483.60%
     * pay_people_total : 397
     * pay_people_bfb : 30.32%
     * people_price : 6.36
     * people_price_bfb : 6.41+
     */

    private String business_total;
    /**
     * Each *_bfb field follows its total and holds ready-formatted text. In the sample most of
     * these end in a percent sign, but people_price_bfb ends in a plus sign, so code that strips a
     * trailing "%" before parsing must not assume it is there.
     */
    private String business_bfb;
    private String reg_total;
    private String reg_total_bfb;
    private String active_total;
    private String active_total_bfb;
    private String pay_people_total;
    private String pay_people_bfb;
    /**
     * The sample value here is a decimal, unlike the integer-looking totals, so parse it as a
     * decimal rather than an int.
     */
    private String people_price;
    private String people_price_bfb;

    public String getBusiness_total() {
        return business_total;
    }

    public void setBusiness_total(String business_total) {
        this.business_total = business_total;
    }

    public String getBusiness_bfb() {
        return business_bfb;
    }

    public void setBusiness_bfb(String business_bfb) {
        this.business_bfb = business_bfb;
    }

    public String getReg_total() {
        return reg_total;
    }

    public void setReg_total(String reg_total) {
        this.reg_total = reg_total;
    }

    public String getReg_total_bfb() {
        return reg_total_bfb;
    }

    public void setReg_total_bfb(String reg_total_bfb) {
        this.reg_total_bfb = reg_total_bfb;
    }

    public String getActive_total() {
        return active_total;
    }

    public void setActive_total(String active_total) {
        this.active_total = active_total;
    }

    public String getActive_total_bfb() {
        return active_total_bfb;
    }

    public void setActive_total_bfb(String active_total_bfb) {
        this.active_total_bfb = active_total_bfb;
    }

    public String getPay_people_total() {
        return pay_people_total;
    }

    public void setPay_people_total(String pay_people_total) {
        this.pay_people_total = pay_people_total;
    }

    public String getPay_people_bfb() {
        return pay_people_bfb;
    }

    public void setPay_people_bfb(String pay_people_bfb) {
        this.pay_people_bfb = pay_people_bfb;
    }

    public String getPeople_price() {
        return people_price;
    }

    public void setPeople_price(String people_price) {
        this.people_price = people_price;
    }

    public String getPeople_price_bfb() {
        return people_price_bfb;
    }

    public void setPeople_price_bfb(String people_price_bfb) {
        this.people_price_bfb = people_price_bfb;
    }
}
