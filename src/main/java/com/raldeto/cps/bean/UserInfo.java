/*
 * Holds one user's account profile as a serializable value object: display and payout identity
 * settings, balances and rates kept as text, integer switches for app entries, per-channel
 * commission percentages, contact details and a nested service-contact record in KeFuBean. Every
 * field is private and is read or written only through a plain getter and setter that store and
 * return the value unchanged, with no validation, parsing or derived values. Three string fields
 * start with non-null defaults; every other field starts as null, 0 or false until its setter
 * runs.
 */
package com.raldeto.cps.bean;

import java.io.Serializable;

/**
 * Fields sit beside their accessors instead of in one block, so a field may be declared after the
 * methods that use it, which Java permits for instance fields.
 */
public class UserInfo implements Serializable {

    /**
     * Starts as an empty string, so getTop_recharge returns "" rather than null when nothing was
     * set; setTop_recharge(null) still stores null.
     */
    private String top_recharge = "";
    /**
     * No initializer, so getMessage_num returns null until set; the value is text, and a caller
     * that needs a count must parse it.
     */
    private String message_num;

    /**
     * Returns the show flag as a string exactly as stored; deciding which strings mean shown is
     * left to the caller.
     */
    public String getShow_id_number() {
        return show_id_number;
    }

    public void setShow_id_number(String show_id_number) {
        this.show_id_number = show_id_number;
    }

    public String getShow_real_name() {
        return show_real_name;
    }

    public void setShow_real_name(String show_real_name) {
        this.show_real_name = show_real_name;
    }

    public String getMoney_id_number() {
        return money_id_number;
    }

    /**
     * Stores the value as given, with no format check on the identity number; the other payout
     * fields behave the same way.
     */
    public void setMoney_id_number(String money_id_number) {
        this.money_id_number = money_id_number;
    }

    public String getMoney_real_name() {
        return money_real_name;
    }

    public void setMoney_real_name(String money_real_name) {
        this.money_real_name = money_real_name;
    }

    public String getMoney_zfb() {
        return money_zfb;
    }

    public void setMoney_zfb(String money_zfb) {
        this.money_zfb = money_zfb;
    }

    /**
     * Unlike the int is_open_* switches below, these two show flags are strings, so comparisons
     * against them must use string equality rather than ==.
     */
    private String show_real_name;//是否显示真实姓名
    private String show_id_number;//是否显示身份证号码
    //用户提现设置
    private String money_zfb;//支付宝账户
    private String money_real_name;//用户真实姓名
    private String money_id_number;//用户身份证号码

    private String kefu_weixin;//微信用户
    private String wechat_ggh;//微信公众号
    private String start_time;//开始时间
    private String end_time;//结束时间
    /**
     * The four grade fields are set independently; nothing here requires gradeBond or gradeTime to
     * be filled when grade is.
     */
    private String gradeType;//这个判断标志是标准备案还是押金开通备案
    private String grade;//是否是会员
    private String gradeBond;//保证金
    private String gradeTime;//有效时间
    private int is_open_gm;//是否开启官方客服
    /**
     * Primitive boolean, false until set; its accessors are isSetWithdrawPassword() and
     * setSetWithdrawPassword(), and both act on this one field.
     */
    private boolean isSetWithdrawPassword;//是否设置过提现密码

    /**
     * Starts as "0" so the balance reads as zero rather than null before a value arrives; being a
     * string, it must be parsed before any arithmetic.
     */
    private String settlement_amount = "0";//可待提余额

    /**
     * These int switches, like is_open_gm above, default to 0 when never set; no constants here
     * name the values they accept.
     */
    private int is_free_amount;//是否显示可代提金额
    private int is_set_paypwd;//是否设置过支付密码。
    private int allow_view_commission;//是否允许查看返利入口
    private int is_open_recharge_push;//充值到账提醒
    private int is_open_push;//是否显示 推广入口
    private int is_open_discount;//是否显示 折扣入口
    private int is_open_h5;//是否显示 h5入口

    /**
     * Null until setKefu_info runs, so a chained read such as getKefu_info().getQq() needs a null
     * check first.
     */
    private KeFuBean kefu_info;

    public KeFuBean getKefu_info() {
        return kefu_info;
    }

    public void setKefu_info(KeFuBean kefu_info) {
        this.kefu_info = kefu_info;
    }

    /**
     * Static, so it can be built without an enclosing UserInfo. It implements Serializable because
     * UserInfo holds it in kefu_info: serializing a UserInfo whose kefu_info is non-null would
     * otherwise throw NotSerializableException.
     */
    public static class KeFuBean implements Serializable {

        private String agment;
        private String name;
        private String qq;
        private String work_time;

        /**
         * All four KeFuBean fields are strings with no defaults, so each getter returns null until
         * its setter runs.
         */
        public String getAgment() {
            return agment;
        }

        public void setAgment(String agment) {
            this.agment = agment;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getWork_time() {
            return work_time;
        }

        public void setWork_time(String work_time) {
            this.work_time = work_time;
        }
    }

    public String getWithdrawalRate() {
        return withdrawalRate;
    }

    public void setWithdrawalRate(String withdrawalRate) {
        this.withdrawalRate = withdrawalRate;
    }

    /**
     * Rates are kept as the text received; no conversion to a number happens in this class.
     */
    private String withdrawalRate;//提现费率

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    private String exchangeRate;//平台充值汇率

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Plain string with no default; null until setIdentifier runs.
     */
    private String identifier;

    public String getWithdrawal() {
        return withdrawal;
    }

    public void setWithdrawal(String withdrawal) {
        this.withdrawal = withdrawal;
    }

    private String withdrawal;

    /**
     * String-typed and separate from the int is_set_paypwd and the boolean isSetWithdrawPassword;
     * setting one leaves the others unchanged.
     */
    public String getIsSetPayPassword() {
        return isSetPayPassword;
    }

    public void setIsSetPayPassword(String isSetPayPassword) {
        this.isSetPayPassword = isSetPayPassword;
    }

    private String isSetPayPassword;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Held as text; the class keeps no link between money, settlement_amount and extract_amount.
     */
    private String money;

    public String getGradeType() {
        return gradeType;
    }

    public void setGradeType(String gradeType) {
        this.gradeType = gradeType;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGradeBond() {
        return gradeBond;
    }

    public void setGradeBond(String gradeBond) {
        this.gradeBond = gradeBond;
    }

    public String getGradeTime() {
        return gradeTime;
    }

    public void setGradeTime(String gradeTime) {
        this.gradeTime = gradeTime;
    }

    public int getIs_open_gm() {
        return is_open_gm;
    }

    public void setIs_open_gm(int is_open_gm) {
        this.is_open_gm = is_open_gm;
    }

    /**
     * Returns the accountName field declared further down; like accountNumber, it is a string set
     * only through its setter.
     */
    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public boolean isSetWithdrawPassword() {
        return isSetWithdrawPassword;
    }

    /**
     * Plain assignment without this works because the parameter name differs from the field name.
     */
    public void setSetWithdrawPassword(boolean setWithdrawPassword) {
        isSetWithdrawPassword = setWithdrawPassword;
    }

    public String getSettlement_amount() {
        return settlement_amount;
    }

    public void setSettlement_amount(String settlement_amount) {
        this.settlement_amount = settlement_amount;
    }

    public int getIs_free_amount() {
        return is_free_amount;
    }

    public void setIs_free_amount(int is_free_amount) {
        this.is_free_amount = is_free_amount;
    }

    public int getIs_set_paypwd() {
        return is_set_paypwd;
    }

    public void setIs_set_paypwd(int is_set_paypwd) {
        this.is_set_paypwd = is_set_paypwd;
    }

    public String getExtract_amount() {
        return extract_amount;
    }

    public void setExtract_amount(String extract_amount) {
        this.extract_amount = extract_amount;
    }

    /**
     * Defaults to "0" like settlement_amount, and is unrelated to the withdrawal field; each is
     * updated only through its own setter.
     */
    private String extract_amount = "0";//提现金额

    /**
     * Six percentages as strings, a parent share and a float share for each of the three channels;
     * each is set on its own, and nothing checks that a pair sums to any total.
     */
    private String btParentCommissionPercent; //大厅房主返利比例
    private String btFloatCommissionPercent;  //大厅上级返利比例
    private String discountParentCommissionPercent;//折扣房主返利比例
    private String discountFloatCommissionPercent;//折扣上级返利比例
    private String h5ParentCommissionPercent;//h5房主返利比例
    private String h5FloatCommissionPercent;//h5上级返利比例

    public String getBtParentCommissionPercent() {
        return btParentCommissionPercent;
    }

    public void setBtParentCommissionPercent(String btParentCommissionPercent) {
        this.btParentCommissionPercent = btParentCommissionPercent;
    }

    public String getBtFloatCommissionPercent() {
        return btFloatCommissionPercent;
    }

    public void setBtFloatCommissionPercent(String btFloatCommissionPercent) {
        this.btFloatCommissionPercent = btFloatCommissionPercent;
    }

    public String getDiscountParentCommissionPercent() {
        return discountParentCommissionPercent;
    }

    public void setDiscountParentCommissionPercent(String discountParentCommissionPercent) {
        this.discountParentCommissionPercent = discountParentCommissionPercent;
    }

    public String getDiscountFloatCommissionPercent() {
        return discountFloatCommissionPercent;
    }

    public void setDiscountFloatCommissionPercent(String discountFloatCommissionPercent) {
        this.discountFloatCommissionPercent = discountFloatCommissionPercent;
    }

    public String getH5ParentCommissionPercent() {
        return h5ParentCommissionPercent;
    }

    public void setH5ParentCommissionPercent(String h5ParentCommissionPercent) {
        this.h5ParentCommissionPercent = h5ParentCommissionPercent;
    }

    public String getH5FloatCommissionPercent() {
        return h5FloatCommissionPercent;
    }

    public void setH5FloatCommissionPercent(String h5FloatCommissionPercent) {
        this.h5FloatCommissionPercent = h5FloatCommissionPercent;
    }

    public int getIs_open_recharge_push() {
        return is_open_recharge_push;
    }

    public void setIs_open_recharge_push(int is_open_recharge_push) {
        this.is_open_recharge_push = is_open_recharge_push;
    }

    public String getContact_qq() {
        return contact_qq;
    }

    public void setContact_qq(String contact_qq) {
        this.contact_qq = contact_qq;
    }

    /**
     * contact_qq, qq, qq_group and KeFuBean's qq are four separate fields; nothing copies a value
     * between them.
     */
    private String contact_qq;//qq群号
    private String accountTypeId;//类型id
    private String accountTypeName;//类型名称

    public String getAccountTypeId() {
        return accountTypeId;
    }

    public void setAccountTypeId(String accountTypeId) {
        this.accountTypeId = accountTypeId;
    }

    public String getAccountTypeName() {
        return accountTypeName;
    }

    public void setAccountTypeName(String accountTypeName) {
        this.accountTypeName = accountTypeName;
    }

    public int getIs_open_push() {
        return is_open_push;
    }

    public void setIs_open_push(int is_open_push) {
        this.is_open_push = is_open_push;
    }

    private String accountName;
    private String avatar;//头像
    private String agent;//业务员

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    private String accountNumber;//账号
    /**
     * Primitive int, so it reads 0 until setAgentLevel runs; no level values are defined in this
     * class.
     */
    private int agentLevel;//登录账号所属身份


    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public int getAgentLevel() {
        return agentLevel;
    }

    public void setAgentLevel(int agentLevel) {
        this.agentLevel = agentLevel;
    }

    public int getIsBindMobile() {
        return isBindMobile;
    }

    public void setIsBindMobile(int isBindMobile) {
        this.isBindMobile = isBindMobile;
    }

    /**
     * An int rather than a boolean; it is 0 until set.
     */
    private int isBindMobile;//是否绑定手机

    /**
     * contact and mobile are separate from kefu_weixin and from the fields in kefu_info; each has
     * its own setter.
     */
    private String contact;//客服微信
    private String mobile;//客服电话
    private String qq;//qq群号

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQq_group() {
        return qq_group;
    }

    public void setQq_group(String qq_group) {
        this.qq_group = qq_group;
    }

    public String getAndroid_qq_group_key() {
        return android_qq_group_key;
    }

    public void setAndroid_qq_group_key(String android_qq_group_key) {
        this.android_qq_group_key = android_qq_group_key;
    }

    public String getIos_qq_group_key() {
        return ios_qq_group_key;
    }

    public void setIos_qq_group_key(String ios_qq_group_key) {
        this.ios_qq_group_key = ios_qq_group_key;
    }

    private String qq_group;//qq群号码
    /**
     * The two group keys are stored per platform and are not derived from qq_group.
     */
    private String android_qq_group_key;//安卓qq群密钥
    private String ios_qq_group_key;//苹果qq群密钥

    public String getBox_name() {
        return box_name;
    }

    public void setBox_name(String box_name) {
        this.box_name = box_name;
    }

    /**
     * Stored separately from box_name_is_check_wait; changing the name does not reset that flag.
     */
    private String box_name;//盒子名称

    public int getIs_open_discount() {
        return is_open_discount;
    }

    public void setIs_open_discount(int is_open_discount) {
        this.is_open_discount = is_open_discount;
    }

    public int getIs_open_h5() {
        return is_open_h5;
    }

    public void setIs_open_h5(int is_open_h5) {
        this.is_open_h5 = is_open_h5;
    }

    public int getPriority_game_type() {
        return priority_game_type;
    }

    public void setPriority_game_type(int priority_game_type) {
        this.priority_game_type = priority_game_type;
    }

    /**
     * Primitive int, 0 until set.
     */
    private int priority_game_type;//优先游戏类型

    public String getTop_recharge() {
        return top_recharge;
    }

    public void setTop_recharge(String top_recharge) {
        this.top_recharge = top_recharge;
    }

    public String getMessage_num() {
        return message_num;
    }

    public void setMessage_num(String message_num) {
        this.message_num = message_num;
    }

    public String getKefu_weixin() {
        return kefu_weixin;
    }

    public void setKefu_weixin(String kefu_weixin) {
        this.kefu_weixin = kefu_weixin;
    }

    public String getWechat_ggh() {
        return wechat_ggh;
    }

    public void setWechat_ggh(String wechat_ggh) {
        this.wechat_ggh = wechat_ggh;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getAllow_view_commission() {
        return allow_view_commission;
    }

    public void setAllow_view_commission(int allow_view_commission) {
        this.allow_view_commission = allow_view_commission;
    }

    /**
     * Boolean getter in the is form; returns false until setBox_name_is_check_wait(true) is
     * called.
     */
    public boolean isBox_name_is_check_wait() {
        return box_name_is_check_wait;
    }

    public void setBox_name_is_check_wait(boolean box_name_is_check_wait) {
        this.box_name_is_check_wait = box_name_is_check_wait;
    }

    public boolean isAuthentication() {
        return isAuthentication;
    }

    /**
     * Writes isAuthentication; its getter is isAuthentication(), so the JavaBean property name is
     * authentication.
     */
    public void setAuthentication(boolean authentication) {
        isAuthentication = authentication;
    }

    /**
     * Both primitive booleans, false until their setters run.
     */
    private boolean box_name_is_check_wait;//盒子名字是否审核中
    private boolean isAuthentication;//是否已经同意开户了

}
